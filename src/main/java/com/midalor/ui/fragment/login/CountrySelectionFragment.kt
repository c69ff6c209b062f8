/*
 * Shows the countries from CountryViewModel in a selectable list and marks the current one, taken
 * from the arguments or else the session. onViewCreated wires the toolbar, the list, the tap
 * handler and the list observer, and only then starts the fetch. A successful result replaces the
 * rows and selects the current country again. An error shows the backend's message inline, or else
 * the common error. A tap on another country selects it and opens the approval dialog; approving
 * runs applyCountry, and cancelling moves the selection back.
 */
package com.midalor.ui.fragment.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midalor.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.remote.model.response.CountryResponse
import com.midalor.ext.plusAssign
import com.midalor.ext.showCommonError
import com.midalor.ext.showInformativeDialog
import com.midalor.session.SessionManager
import com.midalor.ui.component.SelectableRecyclerAdapter
import com.midalor.ui.component.SelectableRecyclerItem
import com.midalor.ui.fragment.BaseFragment
import com.midalor.util.stateObserver
import com.midalor.vm.CountryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The country list (fragment_country_selection), opened with the current one in
 * "selected_country". Tapping another country asks for approval, then keeps it and restarts the
 * app in its language (Action.ApplyNewLocale).
 */
class CountrySelectionFragment : BaseFragment() {

    private val countryViewModel: CountryViewModel by viewModel()

    private val countriesAdapter = SelectableRecyclerAdapter<CountryResponse>()

    override fun getLayoutId(): Int = R.layout.fragment_country_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // current may be null when neither the argument nor the session has a country; then no row
        // is preselected and cancelling leaves the tapped row selected.
        val current = arguments?.getSerializable("selected_country") as? CountryResponse
            ?: SessionManager.getCountry()

        // Back only fires Action.Back; where it leads is decided by whoever handles the action.
        ViewCompat.requireViewById<Toolbar>(view, R.id.toolbar).setNavigationOnClickListener { ActionManager.fire(Action.Back) }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.rvCountries).apply {
            adapter = countriesAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        countriesAdapter.setOnItemClickListener { item ->
            val country = item.data ?: return@setOnItemClickListener
            // The current country's own row does nothing: with current id 3, tapping row 3 returns
            // here, while tapping row 5 selects it and opens the dialog. With no current country,
            // current?.id is null, so a tap is skipped only if the row's id is also null.
            if (country.id == current?.id) return@setOnItemClickListener
            // The tapped row is selected before the dialog, so it shows as chosen while the user
            // decides.
            countriesAdapter.selectItem(item)
            context?.showInformativeDialog(
                getString(R.string.country_selection_approval_title),
                getString(R.string.country_selection_approval_message),
                getString(R.string.country_selection_approval_main_button_label),
                getString(R.string.country_selection_approval_secondary_button_label),
                onCtaClick = { applyCountry(country) },
                // The row of the current country is selected again.
                onCancelCtaClick = { current?.let { countriesAdapter.selectItem(it.toItem()) } }
            )
        }

        countryViewModel.countries.observe(viewLifecycleOwner, stateObserver {
            when (status) {
                Status.SUCCESS -> {
                    // A null list becomes an empty list, so the rows are cleared rather than kept;
                    // the value resetItems returns goes into lifecycleDisposable.
                    lifecycleDisposable += countriesAdapter.resetItems(data.orEmpty().map { it.toItem() })
                    // Resetting the rows does not keep a selection, so the current country is
                    // selected again on every success.
                    current?.let { countriesAdapter.selectItem(it.toItem()) }
                }
                // Errors already handled elsewhere show nothing here.
                Status.ERROR -> if (!isPreHandledError) {
                    if (hasErrorMessage()) {
                        ViewCompat.requireViewById<TextView>(view, R.id.tvError).apply {
                            text = errorMessage
                            visibility = View.VISIBLE
                        }
                    } else {
                        showCommonError()
                    }
                }
                else -> {}
            }
        })
        // The list is requested on every view creation, and the observer above handles each
        // result.
        countryViewModel.fetchCountries()
    }

    /** The locale is applied from the kept country, so it is kept first. */
    private fun applyCountry(country: CountryResponse) {
        SessionManager.persistCountry(country)
        countryViewModel.selectedCountry = country
        ActionManager.fire(Action.ApplyNewLocale)
    }

    /**
     * The title is the country name and the subtitle is its dialing code, so code 90 shows "+90".
     * The country itself rides along as data and is read back as item.data in the tap handler.
     */
    private fun CountryResponse.toItem() = SelectableRecyclerItem(id, countryName, "+$code", this)
}
