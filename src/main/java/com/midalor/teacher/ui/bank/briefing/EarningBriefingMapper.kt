/*
 * Builds a fixed list of earnings briefing rows, each pairing a drawable with a localized string
 * read from context. The input is ignored, and the rows depend only on SessionManager.isTutorTr():
 * six rows when it returns true, four otherwise. Strings are resolved when mapFrom runs, so
 * context must already be the one the caller wants.
 */
package com.midalor.teacher.ui.bank.briefing

import android.content.Context
import com.midalor.common.Mapper
import com.midalor.session.SessionManager
import com.midalor.teacher.R

/**
 * context is a var so the fragment can swap in its own context before mapping. Until then it holds
 * whatever was passed at construction.
 */
class EarningBriefingMapper(var context: Context) : Mapper<Any, ArrayList<ItemEarningBriefing>> {

    /**
     * type is never read, and the view model passes null. Each call returns a newly created list.
     */
    override fun mapFrom(type: Any?): ArrayList<ItemEarningBriefing> {
        val items = ArrayList<ItemEarningBriefing>()
        // The tutor branch uses the first through sixth strings. Statistics and calendar icons
        // fill positions two and three.
        if (SessionManager.isTutorTr()) {
            items.add(
                ItemEarningBriefing(
                    R.drawable.ic_earning,
                    context.getString(R.string.bank_account_information_about_earnings_first_item_text)
                )
            )
            items.add(
                ItemEarningBriefing(
                    R.drawable.ic_earning_statistics,
                    context.getString(R.string.bank_account_information_about_earnings_second_item_text)
                )
            )
            items.add(
                ItemEarningBriefing(
                    R.drawable.ic_earning_calendar,
                    context.getString(R.string.bank_account_information_about_earnings_third_item_text)
                )
            )
            items.add(
                ItemEarningBriefing(
                    R.drawable.ic_calendar,
                    context.getString(R.string.bank_account_information_about_earnings_fourth_item_text)
                )
            )
            items.add(
                ItemEarningBriefing(
                    R.drawable.ic_skip,
                    context.getString(R.string.bank_account_information_about_earnings_fifth_item_text)
                )
            )
            items.add(
                ItemEarningBriefing(
                    R.drawable.ic_bank_info,
                    context.getString(R.string.bank_account_information_about_earnings_sixth_item_text)
                )
            )
        } else {
            // Other users get four rows that reuse the first to fourth string keys with different
            // icons. For example, the second string is shown with ic_calendar here but with
            // ic_earning_statistics in the branch above.
            items.add(
                ItemEarningBriefing(
                    R.drawable.ic_earning,
                    context.getString(R.string.bank_account_information_about_earnings_first_item_text)
                )
            )
            items.add(
                ItemEarningBriefing(
                    R.drawable.ic_calendar,
                    context.getString(R.string.bank_account_information_about_earnings_second_item_text)
                )
            )
            items.add(
                ItemEarningBriefing(
                    R.drawable.ic_skip,
                    context.getString(R.string.bank_account_information_about_earnings_third_item_text)
                )
            )
            items.add(
                ItemEarningBriefing(
                    R.drawable.ic_bank_info,
                    context.getString(R.string.bank_account_information_about_earnings_fourth_item_text)
                )
            )
        }

        return items
    }
}
