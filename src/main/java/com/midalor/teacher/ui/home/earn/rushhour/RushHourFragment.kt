/*
 * Shows one rush-hour bonus campaign and lets the tutor join it. The fragment reads a campaign id
 * from its arguments and asks RushHourViewModel for the campaign detail, which fills the title and
 * description. Tapping join sends a participate request through the same view model. Two LiveData
 * observers turn each request's state into a result layout (started, time ended, quota full) or a
 * dialog, and send a Segment event for it. The canParticipateBonus flag is shared by both
 * observers and the join button, and decides whether join sends a request or only goes back.
 */
package com.midalor.teacher.ui.home.earn.rushhour

import android.os.Bundle
import android.view.View
import com.midalor.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.ErrorType
import com.midalor.common.Status
import com.midalor.data.remote.model.response.BonusCampaign
import com.midalor.ext.onClick
import com.midalor.ext.showInformativeDialog
import com.midalor.teacher.databinding.FragmentRushHourBinding
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel

class RushHourFragment : BindingFragment<FragmentRushHourBinding>() {

    /**
     * Resolved lazily through Koin on first access, which happens after onCreate, inside
     * initializeFragment.
     */
    private val rushHourViewModel by viewModel<RushHourViewModel>()

    /**
     * Read once in onCreate from the "campaign_id" argument; when it is null the screen closes
     * itself instead of loading anything.
     */
    var campaignId: String? = null
    /**
     * Set only when the detail request succeeds with data; until then every analytics call that
     * reads it through safe calls sends null values.
     */
    var bonusCampaign: BonusCampaign? = null
    /**
     * Starts true, so a join tap sends a request even before the detail arrives; any result layout
     * or detail error sets it false, after which join only goes back.
     */
    var canParticipateBonus = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        campaignId = arguments?.getString("campaign_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeFragment()
    }

    private fun initializeFragment() {
        // Observers are registered before the detail request starts, and they use
        // viewLifecycleOwner, so they stop when the view is destroyed.
        initializeViews(binding)
        initializeObservers()

        if (campaignId != null) {
            showLoadingDialog(requireContext())
            // The empty fallback is never taken here because of the null check above; it is needed
            // only because a mutable property cannot be smart-cast.
            rushHourViewModel.rushHourDetail(campaignId ?: "")
        } else {
            // Without an id there is no campaign to show, so the screen leaves at once.
            ActionManager.fire(Action.Back)
        }
    }

    private fun initializeViews(binding: FragmentRushHourBinding) {
        with(binding) {
            btnJoin.onClick {
                // While joining is allowed, the tap is tracked with the loaded campaign's fields
                // and a participate request is sent; otherwise the same button acts as back.
                if (canParticipateBonus) {
                    trackEventTutorSegment("Tutor Campaign Join Button Tapped", Properties().apply {
                        putValue("campaign_id", bonusCampaign?.id)
                        putValue("campaign_quota", bonusCampaign?.quota)
                        putValue("aggregation", bonusCampaign?.aggregation)
                        putValue("rewarded_type", bonusCampaign?.rewardType)
                    })
                    showLoadingDialog(requireContext())
                    // The dialog shown here is hidden by the participate observer on its first
                    // non-loading state.
                    rushHourViewModel.participateBonusCampaign(campaignId ?: "")
                } else {
                    ActionManager.fire(Action.Back)
                }
            }

            // Dismiss always leaves, sending the same four campaign fields as the join event.
            btnDismiss.onClick {
                trackEventTutorSegment("utor Campaign Cancel Button Tapped", Properties().apply {
                    putValue("campaign_id", bonusCampaign?.id)
                    putValue("campaign_quota", bonusCampaign?.quota)
                    putValue("aggregation", bonusCampaign?.aggregation)
                    putValue("rewarded_type", bonusCampaign?.rewardType)
                })
                ActionManager.fire(Action.Back)
            }
        }
    }

    private fun initializeObservers() {
        rushHourViewModel.rushHourDetailLiveData.observe(
            viewLifecycleOwner,
            stateObserver {
                // Both success and error close the dialog opened before the detail request; a
                // loading state keeps it shown.
                if (status != Status.LOADING) {
                    hideLoadingDialog()
                }

                if (status == Status.ERROR) {
                    // A failed detail load blocks joining, so a later join tap goes back instead
                    // of retrying.
                    canParticipateBonus = false
                    // A missing key is sent as an empty fail_reason.
                    val errorKey = error?.data?.errorKey ?: ""
                    trackEventTutorSegment("Tutor Campaign Result Screen Seen", Properties().apply {
                        putValue("fail_reason", errorKey)
                    })
                    if (errorKey == RushHourError.CampaignExpired.errorKey) {
                        campaignTimeEndUI()
                    } else if (errorKey == RushHourError.QuotaLimit.errorKey) {
                        campaignFullUI()
                    } else if (errorKey == RushHourError.AlreadyJoined.errorKey) {
                        // In this detail path the dialog's click does nothing and it is not
                        // close-only, whereas the same key after a join attempt shows a close-only
                        // dialog that leaves the screen.
                        context?.showInformativeDialog(
                            message = error?.data?.message ?: "",
                            title = "",
                            buttonText = getString(R.string.common_error_cta_label),
                            isOnlyCloseAction = false,
                            onClick = {
                            }
                        )
                    }
                }

                if (status == Status.SUCCESS) {
                    // A success without data changes neither the text nor the flag.
                    val campaign = data
                    if (campaign != null) {
                        // Kept so the join, dismiss and result events can report this campaign's
                        // id, quota, aggregation and reward type.
                        bonusCampaign = campaign
                        // A null campaign name falls back to the default title string, and a null
                        // push_description falls back to the default description.
                        binding.tvTitle.text =
                            campaign.name
                                ?: getString(com.midalor.teacher.R.string.rush_hour_campaign_attendance_screen_title)
                        binding.tvDetail.text = campaign.push_description
                                ?: getString(com.midalor.teacher.R.string.rush_hour_campaign_attendance_screen_description)

                        // campaign is available
                        canParticipateBonus = true
                        trackEventTutorSegment("Tutor Campaign Opt-in Screen Seen", Properties().apply {
                            putValue("campaign_id", campaign.id)
                            putValue("campaign_quota", campaign.quota)
                            putValue("aggregation", campaign.aggregation)
                            putValue("rewarded_type", campaign.rewardType)
                        })
                    }
                }
            }
        )

        rushHourViewModel.participateRushHourDetailLiveData.observe(
            viewLifecycleOwner,
            stateObserver {
                if (status != Status.LOADING) {
                    hideLoadingDialog()
                }
                if (status == Status.ERROR) {
                    // A 201 status that arrives as an error is handled as a successful join; the
                    // return skips the rest of this observer call.
                    if (error?.statusCode == 201) {
                        trackEventTutorSegment("Tutor Campaign Result Screen Seen", Properties().apply {
                            putValue("campaign_id", bonusCampaign?.id)
                            putValue("campaign_quota", bonusCampaign?.quota)
                            putValue("rewarded_type", bonusCampaign?.rewardType)
                            putValue("Success", true)
                        })
                        // success
                        campaignStartUI()
                        return@stateObserver
                    } else {
                        // An empty 204 answer (no errorKey) is also a successful join. A known
                        // key switches to the matching result screen. Any other key is only
                        // tracked and leaves the screen as it is, as does a failure with no key
                        // (no connection, a server error without a body).
                        val errorKey = error?.data?.errorKey
                        // A known key switches the layout, or shows a dialog whose button goes
                        // back; an unmatched key is only tracked.
                        if (errorKey != null) {
                            trackEventTutorSegment(
                                "Tutor Campaign Result Screen Seen",
                                Properties().apply {
                                    putValue("fail_reason", errorKey)
                                })
                            if (errorKey == RushHourError.CampaignExpired.errorKey) {
                                campaignTimeEndUI()
                            } else if (errorKey == RushHourError.QuotaLimit.errorKey) {
                                campaignFullUI()
                            } else if (errorKey == RushHourError.AlreadyJoined.errorKey) {
                                context?.showInformativeDialog(
                                    message = error?.data?.message ?: "",
                                    title = "",
                                    buttonText = getString(R.string.common_error_cta_label),
                                    isOnlyCloseAction = true,
                                    onClick = {
                                        ActionManager.fire(Action.Back)
                                    }
                                )
                            }
                        } else if (error?.type == ErrorType.NoContent) {
                            // Success
                            trackEventTutorSegment(
                                "Tutor Campaign Result Screen Seen",
                                Properties().apply {
                                    putValue("campaign_id", bonusCampaign?.id)
                                    putValue("campaign_quota", bonusCampaign?.quota)
                                    putValue("rewarded_type", bonusCampaign?.rewardType)
                                    putValue("Success", true)
                                })
                            campaignStartUI()
                        }
                    }
                }
                // A plain success event carries only the Success flag, without the campaign fields
                // sent on the 201 and no-content paths.
                if (status == Status.SUCCESS) {
                    trackEventTutorSegment("Tutor Campaign Result Screen Seen", Properties().apply {
                        putValue("Success", true)
                    })
                    campaignStartUI()
                }
            }
        )
    }

    /**
     * Unlike the two failure layouts, this keeps the current icon; the join button is relabeled
     * and, with the flag cleared, only goes back.
     */
    private fun campaignStartUI() {
        binding.btnDismiss.visibility = View.GONE
        binding.tvHour.visibility = View.GONE
        binding.tvPercentage.visibility = View.GONE
        binding.tvTitle.text = getString(com.midalor.teacher.R.string.rush_hour_campaign_screen_start_title)
        binding.tvDetail.text = getString(com.midalor.teacher.R.string.rush_hour_campaign_screen_start_description)
        binding.btnJoin.text = getString(com.midalor.teacher.R.string.rush_hour_campaign_screen_start_cta_label)
        canParticipateBonus = false
    }

    /**
     * Shown when the campaign has expired, after either the detail request or a join attempt.
     */
    private fun campaignTimeEndUI() {
        canParticipateBonus = false
        // getDrawable is called without a theme, so theme attributes in the drawable are not
        // resolved against the fragment's theme.
        binding.imgIcon.setImageDrawable(resources.getDrawable(com.midalor.teacher.R.drawable.ic_rush_hour_error))
        binding.btnDismiss.visibility = View.GONE
        binding.tvHour.visibility = View.GONE
        binding.tvPercentage.visibility = View.GONE
        binding.tvTitle.text = getString(com.midalor.teacher.R.string.rush_hour_campaign_screen_time_fail_title)
        binding.tvDetail.text =
            getString(com.midalor.teacher.R.string.rush_hour_campaign_screen_time_fail_description)
        binding.btnJoin.text = getString(com.midalor.teacher.R.string.rush_hour_campaign_screen_start_cta_label)
    }

    /**
     * Same layout changes as campaignTimeEndUI, with the quota title and description in place of
     * the time ones.
     */
    private fun campaignFullUI() {
        canParticipateBonus = false
        binding.imgIcon.setImageDrawable(resources.getDrawable(com.midalor.teacher.R.drawable.ic_rush_hour_error))
        binding.btnDismiss.visibility = View.GONE
        binding.tvHour.visibility = View.GONE
        binding.tvPercentage.visibility = View.GONE
        binding.tvTitle.text = getString(com.midalor.teacher.R.string.rush_hour_campaign_screen_quota_fail_title)
        binding.tvDetail.text =
            getString(com.midalor.teacher.R.string.rush_hour_campaign_screen_quota_fail_description_text)
        binding.btnJoin.text = getString(com.midalor.teacher.R.string.rush_hour_campaign_screen_start_cta_label)
    }
}
