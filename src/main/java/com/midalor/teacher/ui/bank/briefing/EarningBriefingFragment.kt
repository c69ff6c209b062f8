/*
 * Shows a list of earnings guidelines and a button that leads to bank account entry. On view
 * creation the fragment sets up the toolbar and RecyclerView, observes the view model's guideline
 * LiveData, hands the mapper this fragment's context, and then asks the view model to build the
 * list. A successful result replaces the adapter's items. Back and bank-account navigation are
 * fired as ActionManager actions.
 */
package com.midalor.teacher.ui.bank.briefing

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.ext.handleUrlClicks
import com.midalor.ext.openUrl
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentEarningBriefingBinding
import com.midalor.teacher.databinding.ItemEarningBriefingGuidelineBinding
import com.midalor.ui.component.CommonRecyclerAdapter
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class EarningBriefingFragment : BindingFragment<FragmentEarningBriefingBinding>() {

    private val viewModel by viewModel<EarningBriefingViewModel>()

    /**
     * Built on first use in initView. Each row renders its description as HTML and opens tapped
     * links through the context, so nothing opens if the fragment is detached and context is null.
     */
    private val commonAdapter by lazy {
        CommonRecyclerAdapter<ItemEarningBriefing>(R.layout.item_earning_briefing_guideline) { view, item, _ ->
            with(view as ItemEarningBriefingGuidelineBinding) {
                textViewDesc.text = Html.fromHtml(item.description)
                imageViewIcon.setImageResource(item.iconResId)
                textViewDesc.handleUrlClicks {
                    context?.openUrl(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(binding)

        viewModel.guidelineLiveData.observe(viewLifecycleOwner, stateObserver {
            // Only SUCCESS updates the list. data is asserted non-null there, so a success state
            // with null data would throw.
            if (status == Status.SUCCESS) {
                commonAdapter.resetItems(data!!)
            }
        })

        // The mapper resolves its strings from the current fragment context
        viewModel.mapper.context = requireContext()

        // This call must follow the context assignment above, because mapFrom reads its strings
        // from that context synchronously inside this call.
        viewModel.getBankGuideline()
    }

    private fun initView(binding: FragmentEarningBriefingBinding) = with(binding) {
        toolbar.setNavigationOnClickListener {
            ActionManager.fire(Action.Back)
        }

        recyclerViewGuideline.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = commonAdapter
        }

        // The title is set in code from a string resource rather than taken from the layout.
        textViewTitle.text = getString(R.string.bank_account_information_about_earnings_title)
        buttonEnterBankAccount.setOnClickListener { ActionManager.fire(Action.BankAccountStatus) }
    }
}
