/*
 * Builds one GuidelineFragment per PageItem in the public items list. Callers fill that list
 * directly, and both the page count and fragment creation read from it.
 */
package com.midalor.teacher.ui.signup.doubtsolvingguideline

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class GuidelinesPagerAdapter(parentFragment: ParentGuidelineFragment) :
    FragmentStateAdapter(parentFragment) {
    val items: ArrayList<ParentGuidelineViewModel.PageItem> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return GuidelineFragment.newInstance(items[position])
    }
}
