/*
 * Shows a list of either subjects or units for the question answer flow and stores the teacher's
 * pick in the shared view model. The view model's selectedState picks the mode: it decides which
 * adapter is attached, which texts are shown and which local fetch runs. Results come back through
 * subjectLiveData or unitLiveData. Each list is sorted by name for the app locale and loaded into
 * its adapter, with any earlier pick marked. Tapping an item saves it and fires Action.Back at
 * once. The select button is enabled only while a pick exists.
 */
package com.midalor.teacher.ui.home.question.answerflow

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.data.remote.model.response.SubjectResponse
import com.midalor.data.remote.model.response.UnitResponse
import com.midalor.ext.onClick
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentSubjectsBinding
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerUnitViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.State
import com.midalor.ui.component.SelectableRecyclerAdapter
import com.midalor.ui.component.SelectableRecyclerItem
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.LocaleManager

import java.text.Collator

import org.koin.androidx.viewmodel.ext.android.viewModel

class UnitSubjectsFragment : BindingFragment<FragmentSubjectsBinding>() {

    private val viewModel: QuestionAnswerUnitViewModel by viewModel()
    /**
     * A tap saves the subject in the view model and leaves right away, so no extra confirm step is
     * needed. Items with null data are ignored.
     */
    private val questionAnswerSubjectAdapter: SelectableRecyclerAdapter<SubjectResponse> by lazy {
        SelectableRecyclerAdapter<SubjectResponse>().apply {
            setOnItemClickListener { selectableRecyclerItem ->
                selectableRecyclerItem.data?.let {
                    viewModel.setSelectedSubject(it)
                    ActionManager.fire(Action.Back)
                }
            }
        }
    }
    /**
     * Same as the subject adapter, but for units. It is attached only when selectedState is not
     * State.Subject.
     */
    private val questionAnswerUnitAdapter: SelectableRecyclerAdapter<UnitResponse> by lazy {
        SelectableRecyclerAdapter<UnitResponse>().apply {
            setOnItemClickListener { selectableRecyclerItem ->
                selectableRecyclerItem.data?.let {
                    viewModel.setSelectedUnit(it)
                    ActionManager.fire(Action.Back)
                }
            }
        }
    }

    private var courseId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent. courseId stays null only when no arguments
        // bundle was given.
        courseId = arguments?.getInt("CURRENT_COURSE_ID")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is set up first so the adapter is attached, the loading dialog is shown and the
        // fetch has started before the observers begin receiving state.
        initializeView(binding)
        initializeObservers()
    }

    private fun initializeObservers() {
        // The state's data is destructured into the full list and the current pick. The button
        // check runs even when data is null, so a null state disables the button.
        viewModel.subjectLiveData.observe(viewLifecycleOwner) { subjectViewState ->
            subjectViewState?.data?.let { (list, selectedSubject) ->
                hideLoadingDialog()
                // Names are compared with a Collator for the app locale, and a null name counts as
                // empty. So names sort in that language's order rather than raw character order,
                // and unnamed entries come first.
                setupRecyclerView(
                    list = list.sortedWith { o1, o2 ->
                        val collator =
                            Collator.getInstance(LocaleManager.getLocale(resources))
                        collator.compare(o1.name.orEmpty(), o2.name.orEmpty())
                    },
                    selectedSubject = selectedSubject
                )
            }
            if (subjectViewState?.data?.selectedSubject != null) {
                enableButton()
            } else {
                disableButton()
            }
        }
        // Mirrors the subject observer. The lambda's units is shadowed inside by the destructured
        // list.
        viewModel.unitLiveData.observe(viewLifecycleOwner) { units ->
            units?.data?.let { (units, selectedUnit) ->
                hideLoadingDialog()
                setupRecyclerView(
                    list = units.sortedWith { o1, o2 ->
                        val collator =
                            Collator.getInstance(LocaleManager.getLocale(resources))
                        collator.compare(o1.name.orEmpty(), o2.name.orEmpty())
                    },
                    selectedUnit = selectedUnit
                )
            }
            if (units?.data?.selectedUnit != null) {
                enableButton()
            } else {
                disableButton()
            }
        }
    }

    private fun initializeView(binding: FragmentSubjectsBinding) = binding.apply {
        showLoadingDialog(requireContext())
        disableButton()
        rvSubjects.run {
            layoutManager = LinearLayoutManager(context)
            // Every state other than State.Subject counts as unit mode, both here and in the
            // branch below.
            adapter = when (viewModel.selectedState) {
                State.Subject -> questionAnswerSubjectAdapter
                else -> questionAnswerUnitAdapter
            }
        }
        setStatusColor()
        // The select button only goes back. The choice was already saved in the view model when
        // the item was tapped.
        btnSelect.onClick {
            ActionManager.fire(Action.Back)
        }
        ivBack.setOnClickListener {
            ActionManager.fire(Action.Back)
        }
        if (viewModel.selectedState == State.Subject) {
            viewModel.fetchLocalSubjects()
        } else {
            // In unit mode, the title and info texts are swapped for unit-specific strings before
            // the units are fetched.
            tvReportTitle.text = getText(R.string.submit_an_answer_unit_title)
            tvReportInfo.text = getText(R.string.submit_an_answer_unit_modal_info_text)
            viewModel.fetchLocalUnits()
        }
    }

    private fun setupRecyclerView(
        list: List<SubjectResponse>,
        selectedSubject: SubjectResponse?,
    ) {
        hideLoadingDialog()

        // All items are replaced by the given list. Each item is built from the id, the name
        // (empty if null) and the response as its data.
        questionAnswerSubjectAdapter.resetItems(list.map {
            SelectableRecyclerItem(it.id, it.name.orEmpty(), null, it)
        })
        if (selectedSubject != null) {
            // The pick is passed as a newly built item with the same id, name and data, not as one
            // of the list's own instances.
            questionAnswerSubjectAdapter.selectItem(
                SelectableRecyclerItem(
                    selectedSubject.id, selectedSubject.name.orEmpty(), null, selectedSubject
                )
            )
        }
    }

    /**
     * The unit overload of the subject setup. It is chosen by the parameter types from the unit
     * observer.
     */
    private fun setupRecyclerView(list: List<UnitResponse>, selectedUnit: UnitResponse?) {
        hideLoadingDialog()
        questionAnswerUnitAdapter.resetItems(list.map {
            SelectableRecyclerItem(it.id, it.name.orEmpty(), null, it)
        })
        if (selectedUnit != null) {
            questionAnswerUnitAdapter.selectItem(
                SelectableRecyclerItem(
                    selectedUnit.id, selectedUnit.name.orEmpty(), null, selectedUnit
                )
            )
        }
    }

    /**
     * Toggles only isEnabled. The observers call these after every state they receive.
     */
    private fun disableButton() {
        binding.btnSelect.run {
            isEnabled = false
        }
    }

    private fun enableButton() {
        binding.btnSelect.run {
            isEnabled = true
        }
    }
}
