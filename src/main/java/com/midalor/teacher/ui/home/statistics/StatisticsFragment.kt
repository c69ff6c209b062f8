/*
 * Shows a statistics screen as a list of components whose values arrive over a socket held by
 * StatisticsViewModel. onViewCreated polls on the main looper until ApiInterceptor has an ad id or
 * a unique id. Once the view is at least STARTED, initializeFragment attaches the adapter,
 * connects the socket and starts observing. The adapter gets only top-level components plus the
 * key values, and a click on a component with children fires the detail action. The
 * isStatiscDetail flag links that click to onPause, so leaving for the detail screen leaves the
 * view model's isConnect as it is.
 */
package com.midalor.teacher.ui.home.statistics

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.whenStateAtLeast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.data.local.statistics.StatisticsComponent
import com.midalor.data.local.statistics.StatisticsComponentModel
import com.midalor.data.remote.ApiInterceptor
import com.midalor.ext.onClick
import com.midalor.teacher.databinding.FragmentStatisticsBinding
import com.midalor.ui.fragment.BindingFragment

import java.io.Serializable

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class StatisticsFragment : BindingFragment<FragmentStatisticsBinding>(false) {

    private val statisticsViewModel by viewModel<StatisticsViewModel>()
    /**
     * Latest component set from the view model. It is null until the first emission, so clicks
     * before then do nothing.
     */
    private var componentList: StatisticsComponent? = null
    private var rvComponentAdapter = StatisticsComponentAdapter()

    private var showCancelButton = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wait until a request id is available before initializing the screen
        val runnable = object : Runnable {
            override fun run() {
                // The posted runnable outlives the view, so this check ends the polling loop once
                // the view is gone.
                if (this@StatisticsFragment.view == null) return
                // Retries every 400 ms while both ids are empty, logging an analytics event on
                // each attempt; it keeps polling until one id is set or the view is destroyed.
                if (ApiInterceptor.adId.isEmpty() && ApiInterceptor.uniqueId.isEmpty()) {
                    context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("no_id_for_requests", null)
                    }
                    // Reposts this same runnable, so polling goes on with no limit on attempts.
                    Handler(Looper.getMainLooper()).postDelayed(this, 400)
                } else {
                    if (!isDetached && isAdded && activity != null && this@StatisticsFragment.view != null) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Suspends until the view lifecycle reaches STARTED. The coroutine is
                            // cancelled with the view's scope, so a view destroyed first never
                            // initializes.
                            viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                                activity?.runOnUiThread {
                                    initializeFragment()
                                }
                            }
                        }
                    }
                }
            }
        }

        // The first check runs 100 ms after view creation; later ones are scheduled from inside
        // run.
        Handler(Looper.getMainLooper()).postDelayed(runnable, 100)
    }

    /**
     * The adapter is attached before the observers are registered, so a value the LiveData already
     * holds lands in a list that is on screen.
     */
    internal fun initializeFragment() {
        initializeView(binding)
        statisticsViewModel.connectSocket()
        initializeObservers()
    }

    /**
     * Set just before the detail action fires and cleared by the next onPause.
     */
    var isStatiscDetail = false

    override fun onPause() {
        super.onPause()
        if (!isStatiscDetail) {
            // postValue applies false on the main thread later, not at once. After that,
            // connectSocket and disconnectSocket in the view model act again.
            statisticsViewModel.isConnect.postValue(false)
        }
        isStatiscDetail = false
    }

    private fun initializeObservers() {
        statisticsViewModel.componentDataModel.observe(viewLifecycleOwner, Observer {
            it?.let {
                this.componentList = it

                // An empty data list leaves the adapter showing its previous components.
                if (it.data.isNotEmpty()) {
                    //Show only non-child model
                    val list = it.data.filter {
                        // A component is kept when at least one item has a null parentType. For
                        // example, items with parentType null and "x" keep it, while items that
                        // all have a parentType drop it. A null items list throws here.
                        it.items!!.find {
                            it.parentType == null
                        } != null
                    }

                    rvComponentAdapter.setList(list as ArrayList<StatisticsComponentModel>)
                }
            }
        })

        statisticsViewModel.keyModel.observe(viewLifecycleOwner, Observer {
            // Null is posted whenever the view model resets its values. It is skipped here, so the
            // adapter keeps its last values until new ones arrive.
            it?.let {
                rvComponentAdapter.setValueList(it)
            }
        })
    }

    private fun initializeView(binding: FragmentStatisticsBinding) {
        binding.rvSummary.apply {
            adapter = rvComponentAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        rvComponentAdapter.onComponentClickListener = { componentModel ->
            componentList?.let { list ->
                val clickedItemChilds = list.data.filter {
                    // Children are the components with any item whose parentType equals the
                    // clicked type. If there are none, the click does nothing.
                    it.items!!.find { dataItem ->
                        dataItem.parentType == componentModel.type
                    } != null
                }

                if (clickedItemChilds.isNotEmpty()) {
                    // Must be set before fire so that the onPause which follows leaves isConnect
                    // alone.
                    isStatiscDetail = true

                    ActionManager.fire(Action.StatisticsDetail, Bundle().apply {
                        putSerializable("list", clickedItemChilds as Serializable)
                        // Null if no value has been posted yet or the last post was a reset.
                        putSerializable("keyValue", statisticsViewModel.keyModel.value)
                        putSerializable("title", componentModel.name)
                        putSerializable("type", componentModel.type)
                    })
                }
            }
        }

        // Without arguments, the cancel button keeps the visibility and click handling the layout
        // gives it. A missing "cancel" key reads as false.
        arguments?.let {
            showCancelButton = it.getBoolean("cancel")
            binding.ivCancel.isVisible = showCancelButton
            binding.ivCancel.onClick {
                ActionManager.fire(Action.Back)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Takes effect only if isConnect is false at this point.
        statisticsViewModel.disconnectSocket()
    }

}
