package com.midalor.ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.midalor.R
import com.midalor.data.local.earn.RewardItemModel
import java.text.NumberFormat

/**
 * The kinds of earn-screen reward, by the type number the earn socket sends. Each has its icon,
 * title and description.
 */
private enum class RewardType(
    val code: Int,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int
) {
    CompletedTask(
        1, R.drawable.ic_earned_tasks,
        R.string.earn_screen_completed_task_reward_title,
        R.string.earn_screen_completed_task_reward_description
    ),
    CompletedQaTask(
        2, R.drawable.ic_reward_qa_icons,
        R.string.earn_screen_completed_qa_task_reward_title,
        R.string.earn_screen_completed_qa_task_reward_description
    ),
    SatisfiedTask(
        3, R.drawable.ic_earned_satisfied_bonus,
        R.string.earn_screen_satisfied_task_reward_title,
        R.string.earn_screen_satisfied_task_reward_description
    ),
    ActiveSession(
        4, R.drawable.ic_bonus_session,
        R.string.earn_screen_active_session_reward_title,
        R.string.earn_screen_active_session_reward_description
    ),
    NewAssignmentDuration(
        5, R.drawable.ic_earned_complete_bonus,
        R.string.earn_screen_new_assignment_duration_reward_title,
        R.string.earn_screen_new_assignment_duration_reward_description
    ),
    NewAssignmentSpecificDuration(
        6, R.drawable.ic_reward_rushhour,
        R.string.earn_screen_new_assignment_specific_duration_reward_title,
        R.string.earn_screen_new_assignment_specific_duration_reward_description
    );

    companion object {
        fun of(code: Int?): RewardType? = values().firstOrNull { it.code == code }
    }
}

private fun formatAmount(amount: Double): String =
    NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }.format(amount)

/**
 * An amount, e.g. 12.5 as "12.5" and 3.0 as "3".
 */
@BindingAdapter("amoutText")
fun amoutText(view: TextView, amount: Double) {
    view.text = formatAmount(amount)
}

/**
 * An amount earned, e.g. 12.5 as "+12.5".
 */
@BindingAdapter("amoutEarnText")
fun amoutEarnText(view: TextView, amount: Double) {
    view.text = "+${formatAmount(amount)}"
}

/**
 * A session count.
 */
@BindingAdapter("sessionText")
fun sessionText(view: TextView, count: Int) {
    view.text = count.toString()
}

/**
 * The reward's title by its type; empty for an unknown type or no reward.
 */
@BindingAdapter("rewardedTitle")
fun rewardedTitle(view: TextView, reward: RewardItemModel?) {
    val type = RewardType.of(reward?.type)
    view.text = type?.let { view.context.getString(it.title) } ?: ""
}

/**
 * The reward's icon by its type; the error icon for an unknown type.
 */
@BindingAdapter("rewardedImage")
fun rewardedImage(view: ImageView, type: Int?) {
    view.setImageResource(RewardType.of(type)?.icon ?: R.drawable.ic_reward_icons_error)
}

/**
 * What the reward was given for, by its type; empty for an unknown type.
 */
@BindingAdapter("claimText")
fun claimText(view: TextView, type: Int?) {
    view.text = RewardType.of(type)?.let { view.context.getString(it.description) } ?: ""
}

/**
 * Known reward types are claimable and shown in green; an unknown one is greyed out.
 */
@BindingAdapter("claimTextColor")
fun claimTextColor(view: TextView, type: Int?) {
    @ColorRes val color = if (RewardType.of(type) != null) R.color.colorPersianGreen else R.color.colorSilverSand
    view.setTextColor(ContextCompat.getColor(view.context, color))
}
