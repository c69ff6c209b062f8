/*
 * One briefing row: a drawable resource and description text rendered as HTML.
 */
package com.midalor.teacher.ui.bank.briefing

import androidx.annotation.DrawableRes

data class ItemEarningBriefing(
    @DrawableRes val iconResId: Int,
    val description: String
)
