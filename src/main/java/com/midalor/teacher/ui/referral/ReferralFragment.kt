/*
 * Shows the referral screen for students and tutors. The role-specific create hooks load the
 * referral code from SessionManager; students also get the shareable link and the nav flag.
 * onViewCreated holds back all view setup until ApiInterceptor has an ad id or a unique id. Once
 * one exists and the view has started, initializeFragment runs the base onViewCreated and wires
 * the buttons. Copying and sharing both use the same role-specific share message. Tutors also see
 * their referral reward formatted in the session country's currency.
 */
package com.midalor.teacher.ui.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics
import com.midalor.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.data.remote.ApiInterceptor
import com.midalor.ext.onClick
import com.midalor.session.SessionManager
import com.midalor.teacher.databinding.FragmentReferralBinding
import com.midalor.ui.BaseActivity
import com.midalor.ui.fragment.BindingFragment

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted

import java.text.NumberFormat

import kotlinx.coroutines.launch

class ReferralFragment : BindingFragment<FragmentReferralBinding>() {

    /**
     * Both stay null when the profile has no referral data. referralLink is filled only in
     * onStudentCreate.
     */
    private var referralCode: String? = ""
    private var referralLink: String? = ""
    /**
     * Read from arguments only in onStudentCreate. Otherwise it stays false, which hides rlytTop.
     */
    private var nav: Boolean = false

    /**
     * Re-evaluated from app on every access rather than cached.
     */
    private val isStudent: Boolean
        get() = app == BaseActivity.App.Student

    override fun onStudentCreate(view: View, savedInstanceState: Bundle?) {
        super.onStudentCreate(view, savedInstanceState)
        arguments?.let {
            nav = it.getBoolean("nav")
            val studentProfile = SessionManager.studentProfile
            referralCode = studentProfile?.referralCode?.code
            referralLink = studentProfile?.referralCode?.shareableLink
        }
    }

    override fun onTutorCreate(view: View, savedInstanceState: Bundle?) {
        super.onTutorCreate(view, savedInstanceState)
        referralCode = SessionManager.tutorProfile?.referral?.code
        // Because INVISIBLE is used rather than GONE, the tutor toolbar is hidden but still takes
        // up its layout space.
        binding.toolbar.visibility = View.INVISIBLE
    }

    /**
     * super.onViewCreated is not called here but later in initializeFragment, so the base setup
     * waits for the id check too.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Waits until a request id is available before initializing the screen
        val mRunnable: Runnable = object : Runnable {
            override fun run() {
                // The first check runs after 100 ms, then retries every 400 ms while the view exists,
                // logging "no_id_for_requests" on each failed try.
                if (ApiInterceptor.adId.isNotEmpty() || ApiInterceptor.uniqueId.isNotEmpty()) {
                    // Setup is skipped if the fragment lost its activity or its view during the
                    // wait.
                    if (!isDetached && isAdded && activity != null && this@ReferralFragment.view != null)
                        viewLifecycleOwner.lifecycleScope.launch {
                            // whenStarted suspends until the view lifecycle reaches STARTED, and
                            // the block is cancelled along with the view's lifecycle scope.
                            viewLifecycleOwner.lifecycle.whenStarted {
                                activity?.runOnUiThread {
                                    initializeFragment(view, savedInstanceState)
                                }
                            }
                        }
                } else {
                    // Stops polling once the view is gone, so the runnable no longer reposts
                    // itself.
                    if (this@ReferralFragment.view == null) return
                    context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("no_id_for_requests", null)
                    }
                    Handler(Looper.getMainLooper()).postDelayed(this, 400)
                }
            }
        }
        Handler(Looper.getMainLooper()).postDelayed(mRunnable, 100)
    }

    private fun initializeFragment(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    fun initializeView() {
        // A null code leaves the button without text.
        binding.buttonReferralCode.text = referralCode

        onClick(binding.buttonReferralCode) {
            copyToClipboard()
        }

        onClick(binding.buttonShareReferral) {
            startShareIntent()
        }

        onClick(binding.buttonHowItWorks) {
            ActionManager.fire(Action.ReferralDetail)
        }

        binding.toolbar.setNavigationOnClickListener {
            ActionManager.fire(Action.Back)
        }

        onClick(binding.ivProfile) {
            ActionManager.fire(Action.Profile)
        }


        binding.rlytTop.visibility =
                if (nav)
                    View.VISIBLE
                else
                    View.GONE

        binding.isStudent = isStudent

        if (!isStudent) {
            val tutorProfile = SessionManager.tutorProfile

            val numberFormat = NumberFormat.getCurrencyInstance().apply {
                maximumFractionDigits = 2 // Set maximum digits
                // A null or unknown code keeps the locale's default currency. At most two fraction
                // digits: an amount of 10 in USD shows as "$10.00" in a US locale.
                SessionManager.country?.currency?.code
                        ?.let { code -> runCatching { java.util.Currency.getInstance(code) }.getOrNull() }
                        ?.let { currency = it } // Set currency (USD, EUR, etc.)
            }

            // A missing amount yields an empty string, so the title and description show an empty
            // slot where the amount would go.
            val formattedAmount = tutorProfile?.referral?.amount?.let { numberFormat.format(it) } ?: ""

            binding.tvReferralTitle.text = String.format(
                    getString(R.string.tutor_referral_title), formattedAmount
            )

            // This replaces the literal "%s" instead of formatting, so any other format specifiers
            // in the string stay as written.
            binding.tvReferralDescription.text = getString(R.string.tutor_referral_description).replace(
                    "%s", formattedAmount
            )
        }
    }

    private fun startShareIntent() {
        // The event name is prefixed with app.name, so student and tutor taps are logged under
        // different names.
        trackEventTutorSegment(String.format("%s Referral Share Button Tapped", app.name))
        val i = Intent()
        i.action = Intent.ACTION_SEND
        // The same message serves as the extra title, the body text and the chooser title.
        i.putExtra(Intent.EXTRA_TITLE, getShareString())
        i.putExtra(Intent.EXTRA_TEXT, getShareString())
        i.type = "text/plain"
        startActivity(Intent.createChooser(i, getShareString()))
    }

    private fun copyToClipboard() {
        trackEventTutorSegment(String.format("%s Referral Code Copied", app.name))
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds the whole share message, not only the code.
        val clip = ClipData.newPlainText("label", getShareString())
        clipboard.setPrimaryClip(clip)
        showToast(
                getString(
                        if (isStudent)
                            R.string.student_referral_code_copy_success_text
                        else
                            R.string.tutor_referral_code_copy_success_text
                )
        )
    }

    /**
     * Students share a message built from both the link and the code. Tutors share one built from
     * the code alone, since referralLink is set only in onStudentCreate.
     */
    private fun getShareString() = if (isStudent)
        getString(R.string.student_referral_share_message_v2, referralLink, referralCode)
    else
        getString(R.string.tutor_referral_share_message, referralCode)
}
