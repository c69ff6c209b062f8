/*
 * Shows a resident tutor's session summary: earnings, bonus, likes, follow-up chats and duration
 * arrive as LiveData from ResidentSummaryViewModel. Each observer fills its count and reveals the
 * matching title and detail views. The socket for the activity id is reopened on every resume and
 * closed on destroy or when leaving. The CTA sends a "stop" status update after a two-second
 * delay. The status observer then either saves the returned resident info and navigates back, or
 * restores the button, logs a Segment event and shows an error dialog.
 */
package com.midalor.teacher.ui.home.resident.summary

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.ext.disposable
import com.midalor.ext.formatAmountExt
import com.midalor.ext.isNotNull
import com.midalor.ext.onClick
import com.midalor.ext.showInformativeDialog
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentResidentSummaryBinding
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.StudentDateHelper
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResidentSummaryFragment : BindingFragment<FragmentResidentSummaryBinding>() {
    private val residentSummaryViewModel: ResidentSummaryViewModel by viewModel()
    var activiyId:String = ""

    override fun onResume() {
        // Disconnecting first means a resume never opens a second connection next to an earlier
        // one. activiyId must be set by this point, and onViewCreated does that before the first
        // resume.
        residentSummaryViewModel.disconnectSocket()
        residentSummaryViewModel.connectSocket(activiyId)
        super.onResume()
    }

    override fun onDestroy() {
        // Tears down in the order socket, view model, disposables, and only then calls the
        // superclass.
        residentSummaryViewModel.disconnectSocket()
        residentSummaryViewModel.onCleared()
        disposable.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments.isNotNull()){
            // If arguments exist but lack "activiyId", the !! throws a NullPointerException. With
            // no arguments, the id keeps its default and that default is passed to connectSocket.
            activiyId = requireArguments().getString("activiyId")!!
        }
        initializeViews(binding)
        initializeObservers(binding)
    }

    private fun initializeViews(binding: FragmentResidentSummaryBinding){
        requireActivity()?.let {
            // The callback is registered against viewLifecycleOwner, so it is removed along with
            // the view. While it is active, it replaces default back handling with onBack.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }

            })
        }


        binding.buttonCta.onClick{
            // The button is disabled and the spinner shows at once, so further taps cannot queue
            // extra requests during the two-second wait before tutorStuatusUpdate("stop").
            toggleLoading(binding.buttonCta, binding.progressIndicator, true)
            Handler(Looper.getMainLooper()).postDelayed({
                residentSummaryViewModel.tutorStuatusUpdate("stop")
            }, 2000)
        }
    }
    fun onBack() {
        // Closes the socket and clears the view model, then fires Action.Back twice, stepping back
        // two levels rather than one. It runs from the system back button and after a successful
        // stop.
        residentSummaryViewModel.disconnectSocket()
        residentSummaryViewModel.onCleared()
        ActionManager.fire(Action.Back)
        ActionManager.fire(Action.Back)
    }

    private fun initializeObservers(binding: FragmentResidentSummaryBinding){
        // The dialog is hidden only in the earnings observer, so it stays up until earningModel
        // first emits, whatever the other streams do.
        showLoadingDialog(requireContext())

        residentSummaryViewModel.earningModel.observe(viewLifecycleOwner){
            loadingFinish(binding.tvEarnCount, binding.tvEarnDetail)
            binding.tvEarnCount.text = it.amount.formatAmountExt(0)
            hideLoadingDialog()

        }
        residentSummaryViewModel.bonusEarningModel.observe(viewLifecycleOwner){
           loadingFinish(binding.tvBonusCount, binding.tvBonusDetail)
            binding.tvBonusCount.text = it.amount.formatAmountExt(0)

        }
        residentSummaryViewModel.likeModel.observe(viewLifecycleOwner){
            binding.tvLikeCount.text = it.count.toString()
            loadingFinish(binding.tvLikeCount, binding.tvLikeDetail)

        }
        residentSummaryViewModel.followUpModel.observe(viewLifecycleOwner){
            binding.tvChatCount.text = it.count.toString()
            loadingFinish(binding.tvChatCount, binding.tvChatDetail)

        }
        residentSummaryViewModel.durationModel.observe(viewLifecycleOwner){
            // If the fragment is detached, context is null and the text is set to null, which
            // clears the view.
            binding.tvSessionCount.text = context?.let { ctx -> StudentDateHelper.getRewardedTime(ctx, it.duration) }
            loadingFinish(binding.tvSessionCount, binding.tvSessionDetail)
        }
        residentSummaryViewModel.statusLiveData.observe(viewLifecycleOwner){
            it?.let {
                // On success, the returned data replaces the cached profile's residentInfo and is
                // persisted before leaving. With no cached profile nothing is saved, but the
                // screen still closes.
                if(it.status == Status.SUCCESS){
                    SessionManager.tutorProfile?.let { profile ->
                        profile.residentInfo = it.data
                        SessionManager.persistTutorResidentInfo(profile)
                    }
                    onBack()
                }else if(it.status == Status.ERROR){
                    // Re-enables the button and restores the stop label so the tutor can retry.
                    toggleLoading(binding.buttonCta, binding.progressIndicator, false)
                    //region track failed stop of instant follow up session
                    with(Properties()) {
                        putValue("tutor_id", SessionManager.tutorProfile?.id)
                        putValue("session_id", activiyId.toString())
                        putValue("tutor_group", "Resident Followup Tutor")
                        putValue("reason", it.error?.data?.message ?: "")
                        trackEventTutorSegment("Tutor Active Session Pause Failed",this)
                    }
                    //endregion

                    // Server message takes precedence over the generic error popup
                    it.error?.data?.message?.let { message ->
                        if (requireContext().showInformativeDialog(getString(R.string.suspension_warning_title), message,
                                getString(R.string.suspension_warning_cta_label), false) {  } != null) {
                            // A non-null result from the server-message dialog ends this observer
                            // call. The generic popup below therefore appears only when there is
                            // no server message or that dialog returns null.
                            return@observe
                        }
                    }
                    requireContext().showInformativeDialog(
                        getString(R.string.instant_follow_up_session_online_active_chat_error_popup_title),
                        getString(R.string.instant_follow_up_session_online_active_chat_error_popup_description),
                        R.drawable.ic_error_resident_chat,
                        getString(R.string.instant_follow_up_session_online_active_chat_error_popup_cta_label),
                    )


                }
            }
        }
    }
    private fun loadingFinish(shimmerLayout:View, titleView: TextView, descView: TextView){
        with(shimmerLayout){
            visibility = View.GONE
        }
        with(titleView){
            visibility = View.VISIBLE
        }
        with(descView){
           visibility = View.VISIBLE
        }
    }
    /**
     * Sets both views visible; later emissions simply reapply VISIBLE.
     */
    private fun loadingFinish( titleView: TextView, descView: TextView){
        with(titleView){
            visibility = View.VISIBLE
        }
        with(descView){
            visibility = View.VISIBLE
        }
    }

    /**
     * While loading, the button text is cleared so only the progress indicator shows. When loading
     * ends, the stop CTA label is put back, not whatever text the button had before.
     */
    private fun toggleLoading(button: MaterialButton, progressIndicator: CircularProgressIndicator, isLoading: Boolean) {
        if (isLoading) {
            button.isEnabled = false
            button.text = ""
            progressIndicator.visibility = View.VISIBLE
        } else {
            button.isEnabled = true
            button.text = getString(R.string.instant_follow_up_session_stop_process_cta_label)
            progressIndicator.visibility = View.GONE
        }
    }


}
