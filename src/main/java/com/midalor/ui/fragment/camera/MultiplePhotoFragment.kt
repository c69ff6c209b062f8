package com.midalor.ui.fragment.camera

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.databinding.FragmentMultiplePhotoBinding
import com.midalor.ext.dp
import com.midalor.ext.onClick
import com.midalor.ui.fragment.BindingFragment
import com.midalor.vm.CameraViewModel
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The photos of one answer (fragment_multiple_photo). Each cropped answer photo comes back here
 * (Action.MultiplePhoto pops back to this screen when it is on the stack); Continue hands the
 * list to the answer screen as "image_uri".
 */
class MultiplePhotoFragment : BindingFragment<FragmentMultiplePhotoBinding>() {

    private val cameraViewModel: CameraViewModel by viewModel()

    /**
     * Held by the fragment, so the list outlives the view while the camera and crop screens are
     * on top.
     */
    private val imagePaths = arrayListOf<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraViewModel.imagePath.value?.let { imagePaths.add(it) }
        cameraViewModel.clearData()

        binding.toolbar.setNavigationOnClickListener { ActionManager.fire(Action.Back) }
        binding.buttonAddPhoto.onClick {
            ActionManager.fire(Action.Camera, CameraAction.AnswerQuestion)
        }
        binding.buttonContinue.isEnabled = imagePaths.isNotEmpty()
        binding.buttonContinue.onClick {
            ActionManager.fire(
                Action.PostQuestionAnswer,
                Bundle().apply {
                    putStringArrayList("image_uri", ArrayList(imagePaths))
                    putString("source", "camera")
                }
            )
        }
        showPhotos()
    }

    private fun showPhotos() {
        val size = dp(96).toInt()
        binding.layoutPhotos.removeAllViews()
        imagePaths.forEach { path ->
            val imageView = ImageView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = dp(8).toInt() }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            binding.layoutPhotos.addView(imageView)
            Glide.with(this).load(File(path)).into(imageView)
        }
    }
}
