package com.midalor.teacher.ui.home.question

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.midalor.teacher.databinding.FragmentImagePreviewBinding
import com.midalor.ui.fragment.BindingFragment

/**
 * One image of a task's conversation, full screen and zoomable (fragment_question_image_detail,
 * argument "url"). Back returns to the task.
 */
class QuestionImageDetailFragment : BindingFragment<FragmentImagePreviewBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.showImage(arguments?.getString("url"))
    }
}

/** Loads [url] into the preview; a missing or failed image shows the error placeholder. */
internal fun FragmentImagePreviewBinding.showImage(url: String?) {
    Glide.with(photoView)
        .load(url)
        .error(com.midalor.R.drawable.ic_image_error_placeholder)
        .into(photoView)
}
