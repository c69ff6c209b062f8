/*
 * Runs the splash screen and decides where the user goes next. On a first open it fetches a geo-IP
 * country. Otherwise it waits two seconds and either replays the stored country (logged out) or
 * launches home. A country result is persisted and shown, and then a device identifier is resolved
 * on a background coroutine so the view model can look up accounts tied to it. That lookup reveals
 * either the locale sheet or an existing-login card for the first account, and tapping login there
 * sends the phone, whose success navigates to OTP. Observers and click handlers share
 * `firstExistingAccount`, `selectedCountry` and `isAnimated`.
 */
package com.midalor.teacher.ui.signup.splash

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.midalor.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.GlideApp
import com.midalor.common.Status.ERROR
import com.midalor.common.Status.SUCCESS
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.CountryResponse
import com.midalor.data.remote.model.response.DeviceAccountsResponse
import com.midalor.ext.log
import com.midalor.ext.onClick
import com.midalor.ext.plusAssign
import com.midalor.ext.showCommonError
import com.midalor.session.SessionManager
import com.midalor.teacher.databinding.FragmentSplashBinding
import com.midalor.ui.fragment.BindingFragment
import com.midalor.ui.fragment.login.PhoneConfirmationEvent
import com.midalor.ui.fragment.login.PhoneFragment
import com.midalor.util.InstallReinstallDetectionUtil
import com.midalor.util.SharedPrefHandler
import com.midalor.util.stateObserver
import com.midalor.vm.CountryViewModel
import com.midalor.vm.SplashViewModel
import com.segment.analytics.Properties
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Only the tutor hook wires up actions; the student hook just calls through to the base.
 */
class SplashFragment : BindingFragment<FragmentSplashBinding>() {
    /**
     * Its three LiveData streams (geo-IP, device accounts, phone) are all observed in
     * onViewCreated, and each drives the next step of the flow.
     */
    internal val splashVM: SplashViewModel by viewModel()
    /**
     * Set only from element 0 of a non-empty device-account list. While it is null, the
     * existing-login button does nothing.
     */
    private var firstExistingAccount: DeviceAccountsResponse? = null
    /**
     * Only written to here: its selectedCountry is kept equal to this fragment's in showCountry.
     */
    private val countrViewModel: CountryViewModel by viewModel()
    override val statusBarColorId = R.color.colorPrimary

    override fun onStudentCreate(view: View, savedInstanceState: Bundle?) {
        super.onStudentCreate(view, savedInstanceState)
    }

    override fun onTutorCreate(view: View, savedInstanceState: Bundle?) {
        super.onTutorCreate(view, savedInstanceState)
        binding.let { binding ->
            SharedPrefHandler.write("isFirstOpen", false)
            // The locale sheet layout is shared, so the tutor variant shows tutor actions and
            // hides student ones.
            binding.incLocale.tutorActions.visibility = View.VISIBLE
            binding.incLocale.studentActions.visibility = View.GONE

            onClick(binding.incLocale.buttonRegister) {
                trackEventTutorSegment("Tutor Apply Button Tapped")
                ActionManager.fire(Action.SignUpScreen)
            }

            onClick(binding.incExistingLogin.btnLogin) {
                firstExistingAccount?.apply {
                    // The phone is sent only when both the number and the country id are known.
                    // The country code falls back to 90 when missing. The loader shown here is
                    // hidden by the phoneLiveData observer.
                    if (phoneNumber != null && selectedCountry?.id != null) {
                        showLoadingDialog(requireContext())
                        splashVM.sendPhone(
                            phoneNumber!!,
                            selectedCountry?.id!!,
                            selectedCountry?.code ?: 90
                        )
                    }
                }
            }

            onClick(binding.incExistingLogin.tvAnotherAccount) {
                ActionManager.fire(Action.SignUpScreen)
            }
        }
    }

    /**
     * Shared by both sheets: once either slide-up starts, every later reveal, of either sheet,
     * gets a zero-duration animation.
     */
    internal var isAnimated = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseCrashlytics.getInstance().log("Splash on create")

        // Both sheets start hidden until the account lookup, or the fallback in
        // goForExistingAccount, picks one.
        binding.incLocale.layoutBottomSheet.visibility = View.GONE
        binding.incExistingLogin.clExistingLogin.visibility = View.GONE
        // The second flag picks the existing-login card (true) or the locale sheet (false); the
        // first is not read. Any exception, such as requireContext failing after detach, is caught
        // and ignored, leaving the sheets hidden.
        val toggleBottomSheet: (Boolean, Boolean) -> Unit = { visible, isExisitng ->
            try {
                binding.let { binding ->
                    val animSlideUp =
                        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
                    animSlideUp.setAnimationListener(object :
                        Animation.AnimationListener {
                        // Only the start is recorded, so isAnimated turns true as soon as the
                        // first animation begins, not when it ends.
                        override fun onAnimationStart(animation: Animation) {
                            isAnimated = true
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                        }
                    })

                    // Only the first appearance is animated
                    if (isAnimated) {
                        animSlideUp.duration = 0
                    }

                    if (!isExisitng) {
                        binding.incLocale.layoutBottomSheet.visibility = View.VISIBLE
                        binding.incLocale.layoutBottomSheet.startAnimation(
                            animSlideUp
                        )
                    } else {
                        binding.incExistingLogin.clExistingLogin.visibility = View.VISIBLE
                        binding.incExistingLogin.clExistingLogin.startAnimation(
                            animSlideUp
                        )
                    }

                    // These handlers are re-registered on every toggle call; both targets fire the
                    // same analytics event and LoginScreen action.
                    onClick(binding.incLocale.linearLayoutStudentLogin) {
                        sendLoginButtonTappedEvent()
                        ActionManager.fire(Action.LoginScreen)
                    }

                    onClick(binding.incLocale.buttonLogin) {
                        sendLoginButtonTappedEvent()
                        ActionManager.fire(Action.LoginScreen)
                    }
                }
            } catch (e: Exception) {
            }
        }

        // The country stored here is what later strips the dialling prefix from the shown phone
        // and fills the OTP event. The flag image is loaded with full disk caching.
        val showCountry: (CountryResponse) -> Unit = { countryResponse ->
            selectedCountry = countryResponse
            countrViewModel.selectedCountry = selectedCountry
            with(binding.incLocale) {
                GlideApp.with(requireContext())
                    .load(countryResponse.flag)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageFlag)
                textCountryName.text = countryResponse.countryName

                // The click captures this specific country, so a later showCountry call
                // re-registers it with the newer one.
                onClick(layoutChangeLocale) {
                    sendCountryTappedEvent()
                    ActionManager.fire(Action.ChangeLocaleScreen, countryResponse)
                }
            }
        }

        // A country different from the stored one is persisted and ApplyNewLocale fired before
        // anything renders. Null data stops after that step, so no account lookup happens.
        // Otherwise the lookup runs with toggleBottomSheet as the no-identifier fallback.
        splashVM.geoIPLiveData.observe(viewLifecycleOwner,stateObserver {
            if (status == SUCCESS) {
                if (SessionManager.getCountry() != data) {
                    SessionManager.persistCountry(data)
                    ActionManager.fire(Action.ApplyNewLocale)
                }

                showCountry(data ?: return@stateObserver)

                goForExistingAccount(toggleBottomSheet)


            } else if (status == ERROR) {
                // Errors already flagged as pre-handled are skipped; others show their message or
                // the common error.
                if (!isPreHandledError) {
                    if (hasErrorMessage()) {
                        showToast(errorMessage ?: return@stateObserver)
                    } else {
                        showCommonError()
                    }
                }
            }
        })

        // An empty or null list reveals the locale sheet. A non-empty list fills the
        // existing-login card from element 0 only and reveals that card instead.
        splashVM.deviceAccounts.observe(viewLifecycleOwner,stateObserver {
            if (status == SUCCESS) {
                data?.let {
                    if (it.isEmpty()) {
                        InstallReinstallDetectionUtil.IS_AD_ID_EXISTING = false
                        toggleBottomSheet(true, false)
                    } else {
                        InstallReinstallDetectionUtil.IS_AD_ID_EXISTING = true
                        firstExistingAccount = it[0]
                        binding.incExistingLogin.tvName.text =
                            it[0].firstName + " " + it[0].lastName
                        // The first occurrence of the country code is removed anywhere in the
                        // number, e.g. "905551234567" with code 90 becomes "5551234567".
                        binding.incExistingLogin.tvPhone.text =
                            (it[0].phoneNumber ?: "").replaceFirst(
                                selectedCountry?.code?.toString() ?: "",
                                ""
                            )
                        toggleBottomSheet(true, true)
                        InstallReinstallDetectionUtil.IS_AD_ID_EXISTING = true
                    }
                    InstallReinstallDetectionUtil.initDetection(this@SplashFragment)
                } ?: toggleBottomSheet(true, false)
                InstallReinstallDetectionUtil.initDetection(this@SplashFragment)
            } else if (status == ERROR) {
                // Every error reveals the locale sheet. Only codes other than 404 and 401 surface
                // a message, and a 404 returns before detection is initialised.
                if (error?.statusCode == 404) {
                    toggleBottomSheet(true, false)
                    return@stateObserver
                } else if (error?.statusCode == 401) {
                    toggleBottomSheet(true, false)
                } else {
                    toggleBottomSheet(true, false)
                    if (!isPreHandledError) {
                        if (hasErrorMessage()) {
                            showToast(errorMessage!!)
                        } else {
                            showCommonError()
                        }
                    }
                }
                InstallReinstallDetectionUtil.initDetection(this@SplashFragment)
            }
        }
        )

        // The loader is hidden on both outcomes. Success navigates only if number, id, country id
        // and country code are all present; otherwise the user stays on this screen.
        splashVM.phoneLiveData.observe(viewLifecycleOwner, stateObserver {
            if (status == ERROR) {
                hideLoadingDialog()
                error?.data?.message?.let { showToast(it) }
            }

            if (status == SUCCESS) {

                hideLoadingDialog()
                if (data != null) {
                    val number = data?.response?.number
                    val id = data?.response?.id
                    if (number != null && id != null && selectedCountry?.id != null && selectedCountry?.code != null) {
                        ActionManager.fire(
                            Action.DirectToOtp,
                            PhoneConfirmationEvent(
                                number,
                                id,
                                selectedCountry?.id!!, selectedCountry?.code!!,
                                PhoneFragment.PhoneFragmentState.login
                            )
                        )
                    }
                }
            }
        })

        // The session status picks the path: first open fetches geo-IP, and any other status uses
        // the stored country.
        val sessionStatus = SessionManager.getSessionStatus()

        if (sessionStatus == SessionManager.Status.FirstTimeOpen) {
            // The geo-IP observer above continues the flow once this request completes.
            splashVM.fetchGeoIP()
        } else {
            val country = SessionManager.getCountry()

            country?.let {
                showCountry(it)
            }

            // After two seconds on the main thread, LoggedOut replays the stored country into
            // geoIPLiveData as SUCCESS, so the same observer as a first open handles it. Any other
            // status resolves an identifier and then launches home.
            lifecycleDisposable += Single
                .timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (sessionStatus == SessionManager.Status.LoggedOut) {
                        splashVM.geoIPLiveData.value = ViewState(SUCCESS, data = country)
                    } else {
                        goForExistingAccount(null,true)
                    }
                }, { it.log() })
        }
    }

    /**
     * Identifier order: the advertising id when Play services report SUCCESS and ad tracking is
     * not limited, then the locally stored id, then none. With fireHome true, every branch fires
     * LaunchHome, so the null function passed from the timer is never invoked.
     */
    private fun goForExistingAccount(
        function: ((Boolean, Boolean) -> Unit)?,
        fireHome: Boolean = false
    ) {
        // A fragment that is not added has no activity to resolve identifiers against.
        if (!isAdded)
            return

        // Captured at call time so the coroutine keeps using this activity reference rather than
        // reading the fragment later.
        val activity = activity
        // The advertising id lookup must not run on the main thread
        GlobalScope.launch {
            activity?.let { activity ->
                val googlePlayToCheck = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(activity)

                if (googlePlayToCheck == ConnectionResult.SUCCESS &&
                    !AdvertisingIdClient.getAdvertisingIdInfo(activity).isLimitAdTrackingEnabled
                ) {
                    val id = AdvertisingIdClient.getAdvertisingIdInfo(activity).id ?: ""
                    // Stored before the lookup so the detection utility can read the same
                    // advertising id.
                    InstallReinstallDetectionUtil.AD_ID = id
                    activity.runOnUiThread {
                        if (fireHome) {
                            ActionManager.fire(Action.LaunchHome)
                        } else {
                            // Passes true with the advertising id, while the stored-id branch
                            // passes false.
                            splashVM.getDeviceAccounts(true, id)
                        }
                    }
                } else {//no usable advertising id, fall back to the locally stored id
                    val id = InstallReinstallDetectionUtil.getID(activity)
                    if (id != null) {
                        activity.runOnUiThread {
                            if (fireHome) {
                                ActionManager.fire(Action.LaunchHome)
                            } else {
                                splashVM.getDeviceAccounts(false, id)
                            }
                        }

                    } else { //no id available at all
                        activity.runOnUiThread {
                            if (fireHome) {
                                ActionManager.fire(Action.LaunchHome)
                            } else {
                                // No identifier means no account lookup, so the caller's fallback
                                // reveals the locale sheet directly.
                                function?.invoke(true, false)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun sendWelcomeScreenViewedEvent() {
        // Attaches the stored sign-up count under KEY_SIGNUP_COUNT, as the login and student
        // sign-up events also do.
        val properties = Properties().putValue(KEY_SIGNUP_COUNT, SharedPrefHandler.getSignUpCount())

        trackEventTutorSegment("Student Welcome Screen Viewed", properties)
    }

    private fun sendLoginButtonTappedEvent() {
        val properties = Properties().putValue(KEY_SIGNUP_COUNT, SharedPrefHandler.getSignUpCount())

        // The app name fills the placeholder, e.g. a name "Tutor" gives "Tutor Login Button
        // Tapped".
        val eventName = "%s Login Button Tapped".format(app.name)
        trackEventTutorSegment(eventName, properties)
    }

    private fun sendCountryTappedEvent() {
        val eventName = "%s Country Selection Button Tapped".format(app.name)
        trackEventTutorSegment(eventName)
    }

    private fun sendStudentSignupTappedEvent() {
        val eventName = "Student Sign Up Button Tapped"

        val properties = Properties().putValue(KEY_SIGNUP_COUNT, SharedPrefHandler.getSignUpCount())

        trackEventTutorSegment(eventName, properties)
    }

    companion object {
        /**
         * Property key for the sign-up count on the welcome, login and student sign-up events.
         */
        private const val KEY_SIGNUP_COUNT = "sign_up_count"
    }
}
