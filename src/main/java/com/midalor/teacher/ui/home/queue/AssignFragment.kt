/*
 * Shows the waiting screen while a tutor is matched to a task, and sends the tutor on once the
 * queue answers. Each resume resets both answer view models. It then goes back, either after the
 * national-ID page was opened or for qa residents, or asks QueueViewModel to assign a task, and
 * then sets up views and back handling. Observers registered in onViewCreated react to the
 * outcome: success opens a chat or the question screen, suspension errors show a warning panel,
 * and no content shows the not-found layout. The timer disposable in QueueViewModel is shared;
 * every path that leaves this screen disposes and clears it first.
 */
package com.midalor.teacher.ui.home.queue

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.TipInstantObject
import com.midalor.data.remote.model.response.NewTaskResponse
import com.midalor.data.remote.model.response.ResidentType
import com.midalor.ext.isNotNull
import com.midalor.ext.onClick
import com.midalor.ext.rotateAnimation
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentAssignBinding
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusViewModel
import com.midalor.teacher.ui.home.instant.InstantInfoAdapter
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerPostViewModel
import com.midalor.teacher.ui.home.question.v3.viewmodel.QuestionAnswerV3PostViewModel
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class AssignFragment : BindingFragment<FragmentAssignBinding>() {

    private val queueViewModel: QueueViewModel by viewModel()
    private val questionAnswerPostViewModel: QuestionAnswerPostViewModel by viewModel()
    private val questionAnswerV3PostViewModel: QuestionAnswerV3PostViewModel by viewModel()
    private val instantInfoAdapter: InstantInfoAdapter by lazy {
        InstantInfoAdapter()
    }

    private var isHome = false

    /**
     * Set to true when the pan button opens national-ID entry, so that the next resume goes back
     * instead of starting another search.
     */
    var isNationalPageOpen = false

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // A missing profile or resident info becomes an empty string, and its mapping is left to
        // ResidentType.getResidentType.
        val (_, residentType) = SessionManager.tutorProfile
            ?.residentInfo?.residentType
            .orEmpty()
            .run { this to ResidentType.getResidentType(this) }

        // Reset before any new assignment, so that no answer from an earlier task stays in either
        // view model.
        questionAnswerPostViewModel.resetAnswer()
        questionAnswerV3PostViewModel.resetAnswer()

        // The national-ID case is checked first, so a qa resident returning from that page also
        // stops the timer before going back.
        if (isNationalPageOpen){
            queueViewModel.timerDisposable.dispose()
            queueViewModel.timerDisposable.clear()
            ActionManager.fire(Action.Back)
        } else if (residentType == ResidentType.qa){
            ActionManager.fire(Action.Back)
        }else{
            queueViewModel.assignTask(false)
        }

        initializeViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            isHome = getBoolean("redirect_from_home",false)
        }
        initializeObservers()
    }

    private fun initializeViews() {
        // The callback is tied to viewLifecycleOwner and routes system back through onBack, which
        // ignores back while the cancel button is disabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })

        binding.cancelButton.onClick { onBack() }
        binding.homeScreenButton.onClick { onBack() }
        // Does nothing without a profile; otherwise it stops the timer before leaving, and hides
        // the not-found panel.
        binding.panButton.onClick {
            SessionManager.tutorProfile?.let {
                isNationalPageOpen = true
                queueViewModel.timerDisposable.dispose()
                queueViewModel.timerDisposable.clear()
                ActionManager.fire(Action.EnterNationalId,
                    TeacherBankAccountStatusViewModel.TeacherNationalId(it.id,it.nationalId))
                binding.layoutNotFound.visibility = View.GONE
            }
        }

        binding.loadingImage.rotateAnimation()

        queueViewModel.getRandomTip(requireContext()) {

        }

        // An icon is only picked when the answer view model has icons to choose from.
        if (questionAnswerPostViewModel.iconList.isNotEmpty())
        queueViewModel.getRandomIcon(questionAnswerPostViewModel.iconList){
            Glide.with(requireContext()).load(it)
                .into(binding.courseIcon)
        }

        setupInstantInfoRecyclerView()
    }

    private fun setupInstantInfoRecyclerView() {
        // Tips come from the remote config key as JSON parsed with Gson. Each tip's type is set to
        // null before the list reaches the adapter. A null tips list leaves the adapter's list as
        // it was.
        val instantInfoRecyclerView = binding.rvInstantInfo
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val residentQATutorTips = remoteConfig.getString("resident_qa_tutor_tips")

        val gson = Gson()
        val tipInstantObject = gson.fromJson(residentQATutorTips,TipInstantObject::class.java)

        val infoList = tipInstantObject.tips

        infoList?.forEach {
            it.type = null
        }

        infoList?.let {
            this.instantInfoAdapter.setList(it)
        }

        instantInfoRecyclerView.adapter = instantInfoAdapter
        instantInfoRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * The timer is stopped only when back leaves this screen; while navigation is blocked the
     * search goes on.
     */
    private fun onBack() {
        // The enabled state comes from enableButtonLiveData. While it is false, neither the cancel
        // button nor system back does anything.
        if (binding.cancelButton.isEnabled){
            queueViewModel.timerDisposable.dispose()
            queueViewModel.timerDisposable.clear()
            // 2 when the suspension screen is shown, 0 otherwise
            val tutorHomeScreenType = run {
                if (binding.layoutNotFound.visibility == View.VISIBLE){
                    2
                } else {
                    0
                }
            }
            // For example, after a suspension error or a no-content result the not-found layout is
            // visible, so TutorHome receives 2.
            ActionManager.fire(Action.TutorHome, tutorHomeScreenType)
        }
    }

    private fun initializeObservers() {
        queueViewModel.assignNewLiveData.observe(viewLifecycleOwner, stateObserver { event ->
            if (event.status == Status.SUCCESS){
                // The not-found panel is hidden before navigating, so it is not left showing if
                // the fragment is shown again.
                binding.layoutNotFound.visibility = View.GONE
                navigateToAnswerV3(event.data)
                // Cleared, not disposed: back on this screen, the next search adds its attempts here.
                queueViewModel.timerDisposable.clear()
                // Handled once: back on this screen, the task just left is not opened again.
                queueViewModel.assignNewLiveData.value = null
            }
            // Only the two suspension keys change the screen; other errors that were not
            // pre-handled leave it as it is.
            if (event.status == Status.ERROR && !event.isPreHandledError){
                val supportedErrors = listOf("teacher_task_assignment_suspended","teacher_task_assignment_pan_suspended")
                if (event.error?.data?.errorKey in supportedErrors){
                    binding.layoutNotFound.visibility = View.VISIBLE
                    binding.assign.visibility = View.GONE
                    binding.errorTitleText.text = getString(R.string.suspension_warning_title)
                    // With no message, errorText keeps whatever text it already had.
                    event.errorMessage?.let {
                        binding.errorText.text = it
                    }
                    // For example, the pan key shows the panel and then swaps the home button for
                    // the pan button, which leads to national-ID entry.
                    if (event.error?.data?.errorKey == "teacher_task_assignment_pan_suspended"){
                        binding.homeScreenButton.visibility = View.INVISIBLE
                        binding.panButton.visibility = View.VISIBLE
                    }
                }
            }
        })

        // This uses the same layout as the suspension warning, so back from here also sends screen
        // type 2.
        queueViewModel.noContentLiveData.observe(viewLifecycleOwner){
            binding.layoutNotFound.visibility = View.VISIBLE
            binding.assign.visibility = View.GONE
        }
        queueViewModel.enableButtonLiveData.observe(viewLifecycleOwner){
            binding.cancelButton.isEnabled = it
        }
        // A successful status replaces and persists the resident info, which the next resume reads
        // to decide whether a qa resident goes back.
        queueViewModel.statusLiveData.observe(viewLifecycleOwner){ event ->
            if (event.status == Status.SUCCESS){
                SessionManager.tutorProfile?.apply {
                    this.residentInfo = event.data
                    SessionManager.persistTutorResidentInfo(this)
                }
            }
        }
    }

    /**
     * Null data does nothing. A channel with status "pending_chat" opens that chat by uuid. Any
     * other task is stored in the V3 view model before the question screen opens.
     */
    private fun navigateToAnswerV3(data: NewTaskResponse?) {
        data?.let {
            if (data.channel.isNotNull() && data.channel?.status == "pending_chat"){
                ActionManager.fire(Action.ChatDetail, data.channel?.uuid)
            } else {
                questionAnswerV3PostViewModel.task = it
                ActionManager.fire(Action.TutorAssignQuestion)
            }
        }
    }

}
