/*
 * Shows the referral detail layout and wires the toolbar's navigation button to fire the Back
 * action through ActionManager.
 */
package com.midalor.ui.fragment.referral

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.midalor.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.ui.fragment.BaseFragment

class ReferralDetailFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_referral_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips attaching the listener when the layout has no toolbar view.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { ActionManager.fire(Action.Back) }
    }

}
