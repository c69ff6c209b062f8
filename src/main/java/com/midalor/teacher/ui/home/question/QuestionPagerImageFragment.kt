package com.midalor.teacher.ui.home.question

import android.os.Bundle
import android.view.View
import com.midalor.data.remote.model.response.NewTaskResponse
import com.midalor.teacher.databinding.FragmentImagePreviewBinding
import com.midalor.ui.fragment.BindingFragment

/**
 * The task image tapped in the task screen's pager, full screen and zoomable
 * (fragment_question_pager_image, arguments "new_task_response" and "position"). Back returns to
 * the task.
 */
class QuestionPagerImageFragment : BindingFragment<FragmentImagePreviewBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val task = arguments?.getSerializable("new_task_response") as? NewTaskResponse
        // The same order as the task screen's pager: the question image, then the answer image.
        val images = listOfNotNull(task?.questionImage, task?.answerImage)
        binding.showImage(images.getOrNull(arguments?.getInt("position") ?: 0))
    }
}
