/*
 * Binds the payout status screen to its view model. The observer turns each state into a hidden
 * loading indicator and then either a new list or the common error. Each row's button fires the
 * navigation action for its step, with the value the view model holds at that moment. The mapper
 * gets the context before the first fetch, and pull-to-refresh fetches again without the loading
 * dialog.
 */
package com.midalor.teacher.ui.bank.status

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.ext.showCommonError
import com.midalor.ext.showView
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentTeacherBankAccountStatusBinding
import com.midalor.teacher.databinding.ItemBankAccountStatusBinding
import com.midalor.ui.component.CommonRecyclerAdapter
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The payout steps (bank account, national id, address) with their states. Each step's button
 * opens its form with what the tutor already entered; coming back recreates the view, which loads
 * the tutor again.
 */
class TeacherBankAccountStatusFragment : BindingFragment<FragmentTeacherBankAccountStatusBinding>() {

    private val viewModel: TeacherBankAccountStatusViewModel by viewModel()

    /**
     * Lazy, so the adapter outlives a recreated view and is attached again in initView.
     */
    private val commonAdapter by lazy {
        CommonRecyclerAdapter<TeacherBankAccountStatusViewModel.BankAccountStatusItem>(R.layout.item_bank_account_status) { view, item, _ ->
            with(view as ItemBankAccountStatusBinding) {
                textViewStepNumber.text = item.step.toString()
                textViewTitle.text = item.title
                textViewExplain.text = item.info
                imageViewCompleted.showView(item.isCompleted)
                buttonStart.text = item.ctaText
                // Set on every bind, so a recycled row opens the step of the item it now shows.
                buttonStart.setOnClickListener { openStep(item.stepType) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)

        viewModel.bankAccountStatusLiveData.observe(viewLifecycleOwner, stateObserver {
            // A LOADING state changes nothing; every other state ends both the dialog and the
            // swipe indicator.
            if (status != Status.LOADING) {
                hideLoadingDialog()
                binding.swipeRefreshLayoutItems.isRefreshing = false
            }
            when (status) {
                // Null data clears the list instead of keeping the old rows.
                Status.SUCCESS -> commonAdapter.resetItems(data ?: arrayListOf())
                // The adapter is not reset here, so the previous rows stay in the list.
                Status.ERROR -> showCommonError()
                else -> {}
            }
        })

        // The mapper reads its strings from this screen's context.
        viewModel.setMapper(requireContext())
        showLoadingDialog(requireContext())
        viewModel.fetchTeacher()
    }

    private fun initView(binding: FragmentTeacherBankAccountStatusBinding) = with(binding) {
        toolbar.setNavigationOnClickListener { ActionManager.fire(Action.Back) }
        textViewTitle.text = getString(R.string.payout_info_home_screen_title)
        textViewExplain.text = getString(R.string.payout_info_home_screen_description)

        recyclerViewBankAccountStatus.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = commonAdapter
        }
        // A refresh shows only the swipe indicator; the loading dialog appears only for the fetch
        // in onViewCreated.
        swipeRefreshLayoutItems.setOnRefreshListener { viewModel.fetchTeacher() }
    }

    private fun openStep(stepType: TeacherBankAccountStatusViewModel.BankAccountStepType) {
        // Each step type maps to its own action; the view model's getter supplies the prefill
        // value at tap time.
        when (stepType) {
            TeacherBankAccountStatusViewModel.BankAccountStepType.BANK_NUMBER ->
                ActionManager.fire(Action.EnterBankInfo, viewModel.getBankNumber())
            TeacherBankAccountStatusViewModel.BankAccountStepType.NATIONAL_ID ->
                ActionManager.fire(Action.EnterNationalId, viewModel.getNationalId())
            TeacherBankAccountStatusViewModel.BankAccountStepType.ADDRESS ->
                ActionManager.fire(Action.EnterAddress, viewModel.getAddress())
        }
    }
}
