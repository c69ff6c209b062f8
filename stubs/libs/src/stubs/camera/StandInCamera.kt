// Stand-in for the device camera, which a host without one (Robolectric, an emulator without a
// camera) cannot give. Not a library: the camera screen (fragment_camera) calls it when the
// shutter is tapped, and it "takes" a picture by writing a small solid PNG into the app's cache
// folder, so the flows that need a photo run to their end.
package stubs.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import java.io.File
import java.io.FileOutputStream

object StandInCamera {

    private const val WIDTH = 320
    private const val HEIGHT = 240

    /** The torch switch of the camera screen; a solid picture looks the same either way. */
    var torch: Boolean = false

    /**
     * Writes a new picture and returns its file (cache/camera/IMG_<time>.png): light grey, or
     * white while the torch is on.
     */
    fun takePicture(context: Context): File {
        val folder = File(context.cacheDir, "camera").apply { mkdirs() }
        val file = File(folder, "IMG_${System.currentTimeMillis()}.png")
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(if (torch) Color.WHITE else Color.LTGRAY)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
        return file
    }
}
