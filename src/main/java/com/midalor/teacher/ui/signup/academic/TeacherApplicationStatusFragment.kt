/*
 * Shows a teacher applicant's application progress as a list and lets an accepted applicant
 * activate. The view model is asked for the status on every resume and on pull-to-refresh, using
 * the course name from the fragment's serialized Config argument. Results arrive through
 * applicationStatusLiveData and fill the adapter. The start button calls teacherActivate with the
 * Config's teacherId, and a successful activation fires an action that requests the profile again.
 * Both observers show a loading dialog while loading and an error dialog otherwise.
 */
package com.midalor.teacher.ui.signup.academic

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.ext.safeGet
import com.midalor.ext.showInformativeDialog
import com.midalor.ext.showView
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentTeacherApplicationStatusBinding
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import java.util.ArrayList
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherApplicationStatusFragment : BindingFragment<FragmentTeacherApplicationStatusBinding>() {

    private val viewModel: TeacherApplicationStatusViewModel by viewModel()
    private val statusAdapter = ApplicationStatusAdapter()

    /**
     * Read from the arguments on each access. It is null when the argument is missing or is not a
     * Config, and in that case the start button does nothing.
     */
    private val config: TeacherApplicationStatusViewModel.Config?
        get() = arguments?.getSerializable("arg.application.status")
                as? TeacherApplicationStatusViewModel.Config

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(binding)
        initObservers()
        // This is set before onResume issues the first status request.
        viewModel.mapper.context = requireContext()
        trackEventSegment("Tutor QA Pending Review Screen Viewed", isTutorEvent = true)
    }

    private fun initViews(binding: FragmentTeacherApplicationStatusBinding) {
        binding.recyclerViewStatus.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = statusAdapter
        }

        binding.buttonStart.setOnClickListener {
            trackEventTutorSegment("Tutor Accepted Assessment Screen Start Button Tapped")
            config?.teacherId?.let { teacherId -> viewModel.teacherActivate(teacherId) }
        }

        binding.swipeRefreshLayoutItems.setOnRefreshListener {
            viewModel.getTeacherApplicationStatus(config?.courseName.safeGet())
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume refreshes the list whenever the screen comes back into view.
        viewModel.getTeacherApplicationStatus(config?.courseName.safeGet())
    }

    private fun showApplicationStatusError(message: String) {
        context?.showInformativeDialog(
            getString(R.string.onboarding_error_pop_up_title),
            message,
            getString(R.string.onboarding_error_pop_up_cta_label),
            true
        ) {}
    }

    private fun trackApplicationStatus(items: ArrayList<TeacherApplicationStatusViewModel.Status>) {
        // Each tracking event fires at most once per result, even if several items share the step
        // type, because only the first match is checked.
        items.firstOrNull { it.stepType == TeacherApplicationStatus.ACCEPTED }?.let {
            trackEventSegment("Tutor Accepted Assessment Screen Viewed", isTutorEvent = true)
        }

        items.firstOrNull { it.stepType == TeacherApplicationStatus.REJECTED }?.let {
            trackEventTutorSegment("Tutor Rejected Assessment Screen Viewed")
        }
    }

    private fun initObservers() {
        viewModel.applicationStatusLiveData.observe(
            viewLifecycleOwner, stateObserver {
                // Cleared for every state, including loading, so the swipe spinner gives way to
                // the loading dialog.
                binding.swipeRefreshLayoutItems.isRefreshing = false
                when (status) {
                    Status.LOADING -> showLoadingDialog(requireContext())
                    else -> {
                        hideLoadingDialog()
                        if (status == Status.SUCCESS) {
                            // Button visibility follows isAccepted and is false when data is null.
                            binding.buttonStart.showView(data?.isAccepted ?: false)
                            statusAdapter.setItems(data!!.items)
                            trackApplicationStatus(data!!.items)
                        } else {
                            showApplicationStatusError(errorMessage.safeGet())
                        }
                    }
                }
            })

        viewModel.teacherActivateLiveData.observe(
            viewLifecycleOwner, stateObserver {
                when (status) {
                    Status.LOADING -> showLoadingDialog(requireContext())
                    else -> {
                        hideLoadingDialog()
                        if (status == Status.SUCCESS) {
                            // Success is not shown on this screen. Instead it is broadcast through
                            // ActionManager so that the profile is requested again.
                            ActionManager.fire(Action.RequestProfileAfterTeacherAccepted)
                        } else showApplicationStatusError(errorMessage.safeGet())
                    }
                }
            })
    }
}
