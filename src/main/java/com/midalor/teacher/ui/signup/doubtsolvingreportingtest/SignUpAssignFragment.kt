/*
 * Shows a waiting screen while a question is assigned for a test, and returns to the onboarding
 * status when that fails or the tutor leaves. On view creation it starts the spinner, resets the
 * view model, registers observers, requests an assignment using the test id from the arguments,
 * and fills a tip list from Firebase Remote Config. A successful question is stored on the view
 * model and in SessionManager before SignupQuestions is fired. A no-content result and both
 * buttons go through onBack.
 */
package com.midalor.teacher.ui.signup.doubtsolvingreportingtest

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.TipInstantObject
import com.midalor.ext.onClick
import com.midalor.ext.rotateAnimation
import com.midalor.ext.showView
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentSignupAssignBinding
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import com.midalor.teacher.ui.home.instant.InstantInfoAdapter
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpAssignFragment : BindingFragment<FragmentSignupAssignBinding>() {

    private val viewModel: SignUpQuestionViewModel by viewModel()

    private val instantInfoAdapter by lazy { InstantInfoAdapter() }

    /**
     * Null only when there are no arguments; if the arguments lack the key, Bundle.getInt returns
     * 0 and that is used.
     */
    private val testId: Int?
        get() = arguments?.getInt(ARG_TEST_ID)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
    }

    private fun initView(binding: FragmentSignupAssignBinding) {
        binding.loadingImage.rotateAnimation()
        binding.titleText.text = getString(R.string.onboarding_qa_test_waiting_screen_progress_text)
        binding.layoutNotFound.showView(false)
        // Called before the observers are registered and before assignTask, so the new request
        // starts from a reset view model.
        viewModel.resetData()
        initObservers()
        testId?.let(viewModel::assignTask)
        // The callback is empty, so this screen does not use the tip that is returned.
        viewModel.getRandomTip(requireContext()) {}
        binding.rvInstantInfo.run {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val objectTip = remoteConfig.getString("resident_qa_tutor_tips")
            // Each tip's type is cleared before it goes to the adapter. If tips is null, the
            // adapter keeps its current list.
            val tipCategoryObject =
                Gson().fromJson(objectTip, TipInstantObject::class.java).tips?.onEach {
                    it.type = null
                }
            tipCategoryObject?.let(instantInfoAdapter::setList)
            adapter = instantInfoAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding.run {
            cancelButton.onClick { onBack() }
            homeScreenButton.onClick { onBack() }
        }
    }

    private fun initObservers() {
        viewModel.questionLiveData.observe(viewLifecycleOwner, stateObserver {
            if (status == Status.SUCCESS) {
                // The success payload is expected to be a Question and is cast directly.
                viewModel.question = data as SignUpQuestionViewModel.Question
                viewModel.question?.let {
                    // The event is tracked only when the id differs from the stored one, so the
                    // same question delivered again is not counted twice. The id is then stored
                    // either way.
                    if (SessionManager.onBoardingQuestionId != it.questionId) {
                        if (viewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST) {
                            trackEventTutorSegment("Tutor QA Test New Question Requested")
                        } else if (viewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST) {
                            trackEventTutorSegment("Tutor Reporting Test New Question Requested")
                        }
                    }
                    SessionManager.onBoardingQuestionId = it.questionId
                }
                ActionManager.fire(Action.SignupQuestions)
            }
        })

        // Any non-null value leads back to the onboarding status.
        viewModel.noContentLiveData.observe(viewLifecycleOwner) { state ->
            state?.let {
                onBack()
            }
        }

        viewModel.enableButtonLiveData.observe(viewLifecycleOwner) {
            // The cancel button stays disabled while enableButtonLiveData holds false.
            binding.cancelButton.isEnabled = it
        }
    }

    private fun onBack() {
        // Resets before firing the action, so the view model does not keep this test's data after
        // leaving.
        viewModel.resetData()
        ActionManager.fire(Action.BackTeacherOnBoardingStatus)
    }

    companion object {

        private const val ARG_TEST_ID = "arg.test.id"
    }
}
