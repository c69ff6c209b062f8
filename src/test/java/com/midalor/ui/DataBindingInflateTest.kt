/*
 * Inflates three layouts through DataBindingUtil under the app theme, with a plain Application so
 * the app's own startup never runs. Each test checks that the typed binding comes back, and that a
 * value set on it reaches its view after executePendingBindings. One layout includes the shared
 * module's empty state, one uses the rewarded adapters, and one is a shared panel.
 */
package com.midalor.ui

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.midalor.BR
import com.midalor.R
import com.midalor.data.local.earn.RewardedCount
import com.midalor.databinding.LayoutBottomCtaPanelBindingBinding
import com.midalor.teacher.databinding.FragmentInboxBinding
import com.midalor.teacher.databinding.ItemParticipatedBgBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Layouts inflated through DataBindingUtil reach their binding through the merged mappers (the
 * app's and the shared module's), and a value set on the binding shows in its view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingInflateTest {

    /**
     * The layouts resolve theme attributes, so inflation goes through an AppTheme wrapper rather
     * than the bare application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun inboxIncludesTheSharedEmptyStateAndBindsItsTexts() {
        val binding = DataBindingUtil.inflate<FragmentInboxBinding>(inflater, R.layout.fragment_inbox, null, false)
        // emptyStateLayout is the included layout's own binding, and its setters feed the shared
        // module's views.
        binding.emptyStateLayout.setTitleText("No questions yet")
        binding.emptyStateLayout.setEmptyIcon(R.drawable.ic_tutor_mailbox)
        // Bindings apply set values on the next frame; executing them now lets the assertions read
        // the new text.
        binding.executePendingBindings()
        assertEquals("No questions yet", binding.emptyStateLayout.textEmptyTitle.text.toString())
        assertNotNull(binding.emptyStateLayout.imageEmptyIcon.drawable)
    }

    @Test
    fun participatedBgShowsTheTargetCountThroughTheRewardedAdapters() {
        val binding = DataBindingUtil.inflate<ItemParticipatedBgBinding>(inflater, R.layout.item_participated_bg, null, false)
        // A count of 20 must appear as "20" in the target label; the amount plays no part in the
        // expected text.
        binding.setVariable(BR.rewardedCount, RewardedCount(count = 20, amount = 12.5))
        binding.executePendingBindings()
        assertEquals(
            context.getString(R.string.earn_screen_daily_completed_campaing_target_label, "20"),
            binding.tvRewardedCount.text.toString()
        )
    }

    @Test
    fun bottomCtaPanelBindsTheButtonText() {
        val binding = DataBindingUtil.inflate<LayoutBottomCtaPanelBindingBinding>(inflater, R.layout.layout_bottom_cta_panel_binding, null, false)
        binding.buttonText = "Save"
        binding.executePendingBindings()
        assertEquals("Save", binding.buttonCta.text.toString())
    }
}
