/*
 * Shows the referral detail screen. It reads an optional discountText argument, splits it on "•"
 * and shows each non-empty piece as its own bullet paragraph under the follow-up title. When the
 * argument is missing or empty, the title and detail views keep whatever the layout gives them.
 */
package com.midalor.teacher.ui.referral

import android.os.Bundle
import android.view.View

import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentReferralDetailBinding
import com.midalor.ui.BaseActivity
import com.midalor.ui.fragment.BindingFragment

class ReferralDetailFragment : BindingFragment<FragmentReferralDetailBinding>() {

    private var discountText = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isStudent = app == BaseActivity.App.Student
        val list : List<String>
        discountText = arguments?.getString("discountText", "").orEmpty()
        // Splitting "• A• B" gives "", " A" and " B". The empty leading piece is dropped by the
        // check in the loop below.
        list = discountText.split("•")

        binding.isStudent = isStudent
        binding.executePendingBindings()

        binding.toolbar.setNavigationOnClickListener {
            ActionManager.fire(Action.Back)
        }

        if(discountText!=""){
            binding.tvTutorRefTitle.text = getString(R.string.instant_follow_up_online_new_assignment_info_screen_title)
            if(list.isEmpty()){
                binding.tvTutorRefDetail.text = discountText
            } else{
                var text = ""
                for(t in list){
                    if (t != "") {
                        // Each piece keeps its leading space and gets a blank line after it, so "
                        // A" becomes "•  A" followed by two newlines.
                        text += "• $t\n\n"
                    }
                }

                binding.tvTutorRefDetail.text = text
            }
        }
    }
}
