package com.midalor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Hands the photo taken or picked on the camera screens to the screen that asked for it.
 */
class CameraViewModel : ViewModel() {

    /** Path of the last photo, null when none is waiting. */
    val imagePath: MutableLiveData<String?> = MutableLiveData()

    /** Called once the photo was used, so it is not taken up a second time. */
    fun clearData() {
        imagePath.value = null
    }
}
