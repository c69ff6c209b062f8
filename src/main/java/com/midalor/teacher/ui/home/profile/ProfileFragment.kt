/*
 * Builds the tutor profile screen: it shows name, phone, email, app version and country flag, and
 * wires buttons that fire navigation actions, open guideline or support URLs, start an Intercom
 * chat, or log out. initializeView runs on every onResume and reads SessionManager's profile and
 * country, so changes made to the session elsewhere show up when the screen returns. Observers are
 * registered once in onViewCreated. The logout button only calls the view model, and the resulting
 * logoutLiveData state drives the loading dialog and the final Logout action.
 */
package com.midalor.teacher.ui.home.profile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.GlideApp
import com.midalor.ext.formatPhone
import com.midalor.ext.hasTutorAddAnyBankInfo
import com.midalor.ext.onClick
import com.midalor.ext.openUrl
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentProfileBinding
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.midalor.vm.TutorMainViewModel
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BindingFragment<FragmentProfileBinding>() {

    /**
     * Koin-supplied view model; its logout call and logoutLiveData connect the logout button to
     * the observer set up in initializeObservers.
     */
    private val mainViewModel by viewModel<TutorMainViewModel>()

    override fun onResume() {
        super.onResume()
        // The view is filled again on each resume, not just once, so texts, visibility and
        // listeners reflect the session state at that moment.
        initializeView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeObservers()
    }

    private fun initializeView(binding: FragmentProfileBinding) {
        val profile = SessionManager.getTutorProfile()
        val country = SessionManager.getCountry()

        binding.toolbar.title = getString(R.string.profile_screen_title)

        binding.buttonLogout.text = getString(R.string.profile_logout_cta_label)

        // Only an explicit false hides the button. True, or a null country or config, leaves the
        // layout's visibility untouched.
        if (SessionManager.getCountry()?.config?.isDisplayQualityGuideline == false) {
            binding.buttonQuality.visibility = View.GONE
        }

        // profile info section

        binding.textInfoSectionTitle.text = getString(R.string.profile_profile_info_section_title)

        binding.buttonPersonalInfo.onClick {
            ActionManager.fire(Action.ProfilePersonalInfo)
        }

        binding.buttonPayoutInfo.onClick {
            // Only an explicit false from hasTutorAddAnyBankInfo leads to the earnings briefing. A
            // true result or a null profile opens the bank account status screen instead.
            if(SessionManager.getTutorProfile()?.hasTutorAddAnyBankInfo() == false) {
                ActionManager.fire(Action.EarningBriefing)
            } else {
                ActionManager.fire(Action.BankAccountStatus)
            }
        }

        binding.buttonQuality.onClick {
            ActionManager.fire(Action.OnboardingQualityGuideline)
        }

        binding.buttonEarning.onClick {
            context?.openUrl(getString(R.string.profile_guideline_section_item_earning_guideline_url))
        }

        binding.buttonFollowUp.onClick {
            context?.openUrl(getString(R.string.profile_guideline_section_item_follow_up_guideline_url))
        }

        binding.buttonAbusive.onClick {
            context?.openUrl(getString(R.string.profile_guideline_section_item_abusive_guideline_url))
        }

        binding.buttonTier.onClick {
            context?.openUrl(getString(R.string.profile_guideline_section_item_tier_guideline_url))
        }

        // legal section

        binding.textLegalSectionTitle.text = getString(R.string.profile_legal_section_title)

        binding.buttonTerms.apply {
            text = getString(R.string.profile_legal_section_item_terms_of_use_title)
            setOnClickListener {
                // The title and address travel under the keys "title" and "url", so whatever
                // handles GenericWebView has to read those same keys.
                ActionManager.fire(Action.GenericWebView, Bundle().apply {
                    putString("title", getString(R.string.profile_legal_section_item_terms_of_use_title))
                    putString("url", getString(R.string.profile_legal_section_item_terms_of_use_url))
                })
            }
        }

        binding.buttonPrivacy.apply {
            text = getString(R.string.profile_legal_section_item_privacy_policy_title)
            setOnClickListener {
                ActionManager.fire(Action.GenericWebView, Bundle().apply {
                    putString("title", getString(R.string.profile_legal_section_item_privacy_policy_title))
                    putString("url", getString(R.string.profile_legal_section_item_privacy_policy_url))
                })
            }
        }

        // support section

        binding.textSupportSectionTitle.text = getString(R.string.profile_support_section_title)

        binding.buttonFaq.apply {
            text = getString(R.string.profile_support_section_item_faq_title)
            setOnClickListener {
                context?.openUrl(getString(R.string.profile_support_section_item_faq_url))
            }
        }

        // Unlike its neighbours, this button gets no text here, so its label comes from the
        // layout.
        binding.buttonCourseUpdate.apply {
            setOnClickListener {
                context?.openUrl(getString(R.string.profile_support_section_item_course_update_url))
            }
        }

        binding.buttonLiveChat.apply {
            text = getString(R.string.profile_support_section_item_live_chat_title)
            setOnClickListener {
                val userAttributes = UserAttributes.Builder()
                        .withCustomAttribute("conversation_source", "help")
                        .build()

                // The "conversation_source" attribute is sent before the messenger opens, so the
                // chat carries the help source from its start.
                Intercom.client().updateUser(userAttributes)
                Intercom.client().displayMessenger()
            }
        }
        // A country whose language is "tr" gets the follow-up guideline and no abusive, tier or
        // consistency bonus items. Every other language gets the reverse, and so does a null
        // country, since the comparison is then false.
        if(country?.language == "tr"){
            binding.buttonFollowUp.visibility = View.VISIBLE
            binding.buttonAbusive.visibility = View.GONE
            binding.buttonTier.visibility = View.GONE
            binding.buttonConsistencyBonus.visibility = View.GONE
        }else{
            binding.buttonFollowUp.visibility = View.GONE
            binding.buttonAbusive.visibility = View.VISIBLE
            binding.buttonTier.visibility = View.VISIBLE
            binding.buttonConsistencyBonus.visibility = View.VISIBLE
        }

        // The null branch does nothing, so a missing country or config leaves the button's
        // visibility as the layout or the last resume set it.
        when(SessionManager.getCountry()?.config?.isCourseUpdateOnProfileEnabled){
            true->{
                binding.buttonCourseUpdate.visibility = View.VISIBLE
            }
            false->{
                binding.buttonCourseUpdate.visibility = View.GONE
            }
            null->{}
        }

        // A null flag skips loading, so the image view keeps what the layout or an earlier resume
        // put there.
        loadFlag(country?.flag)

        binding.buttonLogout.onClick {
            mainViewModel.logout()
        }

        // Teacher Info
        if (profile != null) {
            binding.textTeacherName.text = "${profile.firstName} ${profile.lastName}"
            binding.textPhoneNumber.text = profile.phone.number.formatPhone()
            binding.textEmail.text = profile.email
        }

        // The version is a fixed literal formatted into the label; it is not read from the
        // installed package at runtime.
        binding.textAppVersion.text = getString(R.string.profile_app_version_info_label, "6.2.7(600207)")

        // When the fragment is opened with the "cancel" argument set to true, the toolbar shows a
        // cancel icon that fires Action.Back. With no arguments or false, the toolbar navigation
        // is left as it is.
        if (arguments?.getBoolean("cancel") == true) {
            // The icon comes from the shared com.midalor resources, not the teacher module's R.
            binding.toolbar.navigationIcon = requireContext().let { ContextCompat.getDrawable(it, com.midalor.R.drawable.ic_cancel) }
            binding.toolbar.setNavigationOnClickListener(View.OnClickListener {
                ActionManager.fire(Action.Back)
            })

        }
    }

    private fun initializeObservers() {
        // Observing with viewLifecycleOwner ties the observer to the fragment's view, so it stops
        // when the view is destroyed. While the state reports loading, a dialog is shown; once
        // loading ends, the dialog is hidden and the logout completes.
        mainViewModel.logoutLiveData.observe(viewLifecycleOwner, stateObserver {
            if (!isLoading) {
                hideLoadingDialog()

                // The event name is built from the app name. With a name of Teacher, for example,
                // it becomes "Teacher Logged-out".
                trackEventTutorSegment(String.format("%s Logged-out", app.name))
                ActionManager.fire(Action.Logout)
            } else {
                showLoadingDialog(requireContext())
            }
        })
    }

    private fun loadFlag(flag: String?) {
        if (flag != null) {
            // Glide is bound to this fragment's lifecycle, scales the image with fitCenter, and
            // with DiskCacheStrategy.ALL caches both the source and the transformed result on
            // disk.
            GlideApp.with(this)
                    .load(flag)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imgCountryFlag)
        }
    }
}
