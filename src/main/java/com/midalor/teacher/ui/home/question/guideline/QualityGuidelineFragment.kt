/*
 * Shows a guideline screen for the guide held as selectedGuide in QuestionAnswerV3PostViewModel,
 * with its title, tag, description and bullet list. On view creation it binds these values and
 * wires the buttons, then logs a viewed event with the guide tag as the reason. Continue fires a
 * camera action to answer the question, while both cancel buttons fire Back.
 */
package com.midalor.teacher.ui.home.question.guideline

import android.os.Bundle
import android.view.View
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.ext.onClick
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentQualityGuidelineBinding
import com.midalor.teacher.databinding.ItemAnswerGuidelineBinding
import com.midalor.teacher.ui.home.question.v3.viewmodel.QuestionAnswerV3PostViewModel
import com.midalor.ui.component.CommonRecyclerAdapter
import com.midalor.ui.fragment.BindingFragment
import com.midalor.ui.fragment.camera.CameraAction
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel

class QualityGuidelineFragment :
    BindingFragment<FragmentQualityGuidelineBinding>() {

    private val questionAnswerPostViewModel: QuestionAnswerV3PostViewModel by viewModel()

    /**
     * Built on first use, each row binds one bullet string, and the cast holds only while
     * item_answer_guideline inflates to ItemAnswerGuidelineBinding.
     */
    private val guidelineAdapter by lazy {
        CommonRecyclerAdapter<String>(R.layout.item_answer_guideline) { binding, item, _ ->
            (binding as ItemAnswerGuidelineBinding).item = item
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView(binding)

        // With no selected guide, the reason value sent is null.
        trackEventTutorSegment(
            "Tutor Answer Duration Warning Screen Viewed",
            Properties().putValue(
                "reason",
                questionAnswerPostViewModel.selectedGuide?.tag
            )
        )
    }

    private fun initializeView(binding: FragmentQualityGuidelineBinding) = binding.run {
        title =  questionAnswerPostViewModel.selectedGuide?.title
        tag =  questionAnswerPostViewModel.selectedGuide?.tag
        description =  questionAnswerPostViewModel.selectedGuide?.description
        adapter = guidelineAdapter

        // When there is no guide or no bullets, the list keeps its current items.
        questionAnswerPostViewModel.selectedGuide?.bullets?.also {
            guidelineAdapter.resetItems(it)
        }

        btnContinue.onClick {
            ActionManager.fire(Action.Camera, CameraAction.AnswerQuestion)
        }

        btnCancel.onClick {
            ActionManager.fire(Action.Back)
        }
        btnAbusiveCancel.onClick {
            ActionManager.fire(Action.Back)
        }
    }

}
