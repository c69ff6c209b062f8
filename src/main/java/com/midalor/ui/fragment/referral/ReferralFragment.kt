/*
 * Displays the user's referral code with copy and share actions, choosing where the code comes
 * from by role. The student and tutor hooks fill referralCode, and for students navs, from
 * SessionManager's profile. Then initializeView, run from onActivityCreated, pushes those fields
 * into the views and attaches click handlers. Copying and sharing both format the same
 * referral_share_message string around the code and send an analytics event first.
 */
package com.midalor.ui.fragment.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.midalor.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.ext.onClick
import com.midalor.session.SessionManager
import com.midalor.ui.fragment.BaseFragment

class ReferralFragment : BaseFragment() {

    /**
     * Starts empty rather than null, so the button shows blank text if no role hook assigns it; a
     * missing profile or code can still make it null.
     */
    private var referralCode: String? = ""

    /**
     * Controls the rlytTop header; only the student path sets it, so it stays false for tutors.
     */
    private var navs: Boolean = false

    override fun getLayoutId(): Int = R.layout.referral_fragment

    override fun onStudentCreate(view: View, savedInstanceState: Bundle?) {
        super.onStudentCreate(view, savedInstanceState)
        // Everything here, including reading the code, runs only when arguments exist; with no
        // arguments the code stays empty and navs stays false.
        arguments?.let {
           navs = it.getBoolean("nav",false)
            referralCode = SessionManager.studentProfile?.referralCode?.code
            requireView().findViewById<ImageView>(R.id.referral_background).visibility = View.VISIBLE
        }
    }

    override fun onTutorCreate(view: View, savedInstanceState: Bundle?) {
        super.onTutorCreate(view, savedInstanceState)
        referralCode = SessionManager.tutorProfile?.referral?.code
        // INVISIBLE hides the toolbar while keeping its space in the layout.
        requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.INVISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initializeView()
    }

    /**
     * Reads referralCode and navs, so the role hook must have set them before this runs.
     */
    fun initializeView() {
        requireView().findViewById<MaterialButton>(R.id.buttonReferralCode).text = referralCode
        requireView().findViewById<MaterialButton>(R.id.buttonReferralCode).onClick { copyToClipboard() }
        requireView().findViewById<MaterialButton>(R.id.buttonShareReferral).onClick { startShareIntent() }
        requireView().findViewById<TextView>(R.id.buttonHowItWorks).onClick { ActionManager.fire(Action.ReferralDetail) }
        requireView().findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { ActionManager.fire(Action.Back) }
        requireView().findViewById<AppCompatImageView>(R.id.ivProfile).onClick { ActionManager.fire(Action.Profile) }
        requireView().findViewById<RelativeLayout>(R.id.rlytTop).visibility= if(navs) View.VISIBLE else View.GONE
    }

    private fun startShareIntent() {
        trackEventSegment("${app.name} Referral Share Button Tapped")

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TITLE, getString(R.string.referral_share_message,referralCode))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.referral_share_message,referralCode))
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.referral_share_message,referralCode))
        startActivity(shareIntent)

    }

    private fun copyToClipboard() {
        trackEventSegment("${app.name} Referral Code Copied")

        val clipboard =context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard receives the whole formatted share message, not only the bare code.
        val clip = ClipData.newPlainText("label", getString(R.string.referral_share_message,referralCode))
        clipboard.setPrimaryClip(clip)

        val msg = getString(R.string.referral_code_copy_success_text)
        showToast(msg)
    }


}
