package com.midalor.teacher

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.midalor.teacher.ui.MainActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow

/**
 * Drives the app the way a user would under Robolectric: launches the launcher activity, waits,
 * reads what the screen shows, taps and types. Used by the start command (StartApp) and the tests.
 */
class AppDriver {

    var controller: ActivityController<MainActivity>? = null
    val activity: MainActivity get() = controller!!.get()

    /** Robolectric grants no install-time permission; Segment needs INTERNET before the app is created. */
    fun install() {
        val instrumentation: Any = Shadow.extract(InstrumentationRegistry.getInstrumentation())
        instrumentation.javaClass.getDeclaredMethod("grantPermissions", Array<String>::class.java)
            .apply { isAccessible = true }
            .invoke(instrumentation, arrayOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE))
        // Segment refuses a second client per key in one process; each test's app is a new process on a device.
        val segment = com.segment.analytics.Analytics::class.java
        (segment.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        segment.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    fun launch(): AppDriver {
        // Android installs the manifest's content providers before the app starts; Robolectric
        // installs none. Picasso's provider hands Picasso.get() its context.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.midalor.teacher.com.squareup.picasso")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return this
    }

    fun close() {
        controller?.pause()?.stop()?.destroy()
        idle()
    }

    /** Runs what is due on the main looper, moving its clock on a little (screens post delayed starts). */
    fun idle() = shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    /** Idles the main looper for [ms] of real time, as a user who stays on a screen (background timers run meanwhile). */
    fun stay(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(50) }
    }

    /** Idles the main looper until [done] holds (background calls answer on their own threads). */
    fun waitFor(what: String = "", timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(50)
        }
        idle()
        assertTrue("timed out waiting for $what; at ${nav()?.currentDestination?.label}; screen:\n${screen()}", done())
    }

    fun nav(): NavController? =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavFragment) as NavHostFragment?)?.navController

    fun destination(): Int? = nav()?.currentDestination?.id

    fun waitForDestination(id: Int, timeoutMs: Long = 10_000) =
        waitFor(activity.resources.getResourceEntryName(id), timeoutMs) { destination() == id }

    /** The fragment on top: the shown destination, or a dialog above it. */
    fun shown(): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragment) as NavHostFragment?
        return host?.childFragmentManager?.fragments?.lastOrNull { it.isVisible }
    }

    private fun views(root: View = activity.window.decorView): Sequence<View> = sequence {
        if (!root.isShown) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun idName(view: View) =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** The visible texts and controls, one a line: `[id] Kind "text"`. */
    fun screen(): String = views().filter { it is TextView || (it.isClickable && idName(it) != null) }
        .joinToString("\n") { v ->
            val text = (v as? TextView)?.let { if (it is EditText) "${it.text} (${it.hint})" else it.text }
            "[${idName(v) ?: "-"}] ${v.javaClass.simpleName}" + (text?.let { " \"$it\"" } ?: "")
        }

    /** The shown view with this id name, or else the shown text view with this text. */
    fun find(key: String): View = views().firstOrNull { idName(it) == key }
        ?: views().firstOrNull { it is TextView && it.text.toString() == key }
        ?: throw AssertionError("no view \"$key\" on the screen:\n${screen()}")

    /** Clicks the view, or the nearest clickable view around it (a list row around its text). */
    fun tap(key: String) {
        fun target(): View {
            var view: View = find(key)
            while (!view.isClickable && view.parent is View) view = view.parent as View
            return view
        }
        // A screen may show the view, and set its listeners, a little after it shows (delayed starts, answers).
        waitFor("\"$key\"", 5_000) { runCatching { find(key) }.isSuccess }
        val end = System.currentTimeMillis() + 3_000
        while (!target().hasOnClickListeners() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        val view = target()
        assertTrue("\"$key\" is disabled", view.isEnabled)
        view.performClick()
        idle()
    }

    /** The alert dialog showing on top, if any (a loading dialog is not one). */
    fun dialog(): android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && (it is androidx.appcompat.app.AlertDialog || it is android.app.AlertDialog) }

    /** Waits for an alert dialog and clicks its button (DialogInterface.BUTTON_POSITIVE, ...). */
    fun tapDialog(which: Int) {
        waitFor("a dialog") { dialog() != null }
        val dialog = dialog()
        ((dialog as? androidx.appcompat.app.AlertDialog)?.getButton(which) ?: (dialog as android.app.AlertDialog).getButton(which)).performClick()
        idle()
    }

    fun type(key: String, text: String) {
        (find(key) as EditText).setText(text)
        idle()
    }

    /** Draws the window into a PNG (Robolectric's native graphics draw the real pixels). */
    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
