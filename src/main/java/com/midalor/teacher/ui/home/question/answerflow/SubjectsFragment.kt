/*
 * Shows a curriculum's subjects as a selectable list and stores the user's pick in the view model.
 * onCreate reads the curriculum id from the arguments. onViewCreated then sets up the list and
 * buttons, starts observing, and requests the curriculum. Each emission rebuilds the list in
 * locale-aware name order, reapplies the stored selection, and enables the select button only when
 * a subject is selected.
 */
package com.midalor.teacher.ui.home.question.answerflow

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.data.remote.model.response.SubjectResponse
import com.midalor.ext.onClick
import com.midalor.teacher.databinding.FragmentSubjectsBinding
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerSubjectsViewModel
import com.midalor.ui.component.SelectableRecyclerAdapter
import com.midalor.ui.component.SelectableRecyclerItem
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.LocaleManager
import java.text.Collator
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubjectsFragment : BindingFragment<FragmentSubjectsBinding>() {

    private val viewModel by viewModel<QuestionAnswerSubjectsViewModel>()
    private val questionAnswerSubjectAdapter by lazy {
        SelectableRecyclerAdapter<SubjectResponse>().apply {
            setOnItemClickListener {
                // Items with null data are ignored. The view model holds the selection, and its
                // next emission redraws the list and the button state.
                it.data?.run(viewModel::setSelectedSubject)
            }
        }
    }

    private var curriculumId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments this stays null. If the arguments lack the key, getInt returns 0
        // instead.
        curriculumId = arguments?.getInt("CURRENT_COURSE_ID")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView(binding)
        initializeObservers()

        // When there is no id, no request is made, and the loading dialog shown in initializeView
        // stays up, because only setupRecyclerView hides it.
        viewModel.getCurriculum(curriculumId ?: return)
    }

    private fun initializeObservers() {
        viewModel.subjectLiveData.observe(viewLifecycleOwner) { result ->
            result?.data?.run {
                // Collator orders names by the current locale's rules rather than by raw character
                // codes.
                setupRecyclerView(
                    subjects.sortedWith { first, second ->
                        Collator.getInstance(LocaleManager.getLocale(resources))
                            .compare(first.name, second.name)
                    },
                    selectedSubject
                )
            }

            // A null result also lands here and disables the button.
            if (result.data?.selectedSubject != null) {
                enableButton()
            } else {
                disableButton()
            }
        }
    }

    private fun initializeView(binding: FragmentSubjectsBinding) {
        showLoadingDialog(requireContext())
        disableButton()

        binding.rvSubjects.run {
            layoutManager = LinearLayoutManager(context)
            adapter = questionAnswerSubjectAdapter
        }

        setStatusColor()

        // Selecting only navigates back, because the choice is already stored in the view model.
        binding.btnSelect.onClick {
            ActionManager.fire(Action.Back)
        }

        binding.ivBack.setOnClickListener {
            ActionManager.fire(Action.Back)
        }
    }

    private fun setupRecyclerView(subjects: List<SubjectResponse>, selectedSubject: SubjectResponse?) {
        hideLoadingDialog()

        questionAnswerSubjectAdapter.resetItems(subjects.map {
            SelectableRecyclerItem(
                id = it.id,
                title = it.name.orEmpty(),
                description = null,
                data = it,
            )
        })

        if (selectedSubject != null) {
            // The selection is a freshly built item, so whether it matches a list row depends on
            // how the adapter compares items.
            questionAnswerSubjectAdapter.selectItem(SelectableRecyclerItem(
                id = selectedSubject.id,
                title = selectedSubject.name.orEmpty(),
                description = null,
                data = selectedSubject,
            ))
        }
    }

    private fun disableButton() {
        binding.btnSelect.isEnabled = false
    }

    private fun enableButton() {
        binding.btnSelect.isEnabled = true
    }
}
