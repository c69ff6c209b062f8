/*
 * Routes app-wide navigation requests into the teacher app's navigation graph. Constructing an
 * instance registers its receive method with ActionManager. After that, each fired Action and its
 * optional payload go through one when expression. Each branch either casts the payload to the
 * type its target screen expects, packs it into a Bundle under a fixed key and navigates, or pops
 * the back stack to a known screen. Other branches call back into MainActivity for session,
 * socket, profile and database work, or update shared singletons such as SessionManager and
 * ApiEventViewModel. destroy removes the registration made at construction.
 */
package com.midalor.teacher.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.ApiEventViewModel
import com.midalor.data.remote.model.response.CountryResponse
import com.midalor.ext.hideKeyboard
import com.midalor.ext.navigateSafe
import com.midalor.ext.showInformativeDialog
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusViewModel
import com.midalor.teacher.ui.signup.academic.ChooseTeacherCertificateViewModel
import com.midalor.teacher.ui.signup.academic.ChooseTeacherTypeViewModel
import com.midalor.teacher.ui.signup.academic.TeacherApplicationStatusViewModel
import com.midalor.teacher.ui.signup.academic.UploadingTeacherCertificateViewModel
import com.midalor.teacher.ui.signup.create.SelectCourseViewModel
import com.midalor.teacher.ui.signup.doubtsolvingguideline.ParentGuidelineViewModel
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpAnswerViewModel
import com.midalor.teacher.ui.signup.guideline.GuidelineConfig
import com.midalor.teacher.ui.signup.onboarding.TeacherOnBoardingStatusViewModel
import com.midalor.teacher.ui.signup.proficiency.TeacherProficiencyTestViewModel
import com.midalor.ui.fragment.camera.CameraAction
import com.midalor.ui.fragment.login.PhoneConfirmationEvent
import com.midalor.util.LocaleManager
import com.midalor.util.WebUtil
import com.midalor.vm.SignUpViewModel

/**
 * The activity supplies the keyboard, string resources, dialogs and MainActivity-specific calls.
 * navController performs all navigation. localeManager is used only by ApplyNewLocale.
 */
class MainActivityActionDelegate(
    private val activity: MainActivity,
    private val navController: NavController,
    private val localeManager: LocaleManager,
) {

    /**
     * Destinations on which AppUpdate is ignored, so the update dialog never opens over the splash
     * screen.
     */
    private val forceUpdateExcludedDestinations = intArrayOf(
        R.id.fragment_splash
    )
    init {
        // Registration happens during construction, so actions can reach receive as soon as the
        // constructor runs. The navController must already be usable at that point.
        ActionManager.registerDelegate(this::receive)
    }

    /**
     * The payload is untyped. Most branches that need one use a safe cast, so a null or wrongly
     * typed payload makes the branch do nothing. EnterBankInfo, EnterNationalId and EnterAddress
     * still navigate, just with no arguments.
     */
    private fun receive(action: Action, data: Any?) {
        when (action) {
            Action.Back -> {
                // The keyboard is hidden before navigating up, so it does not stay open over the
                // previous screen.
                this.activity.hideKeyboard()
                this.navController.navigateUp()
            }
            Action.LoginScreen -> {
                this.navController.navigateSafe(R.id.actionOpenLogin)
            }
            Action.SignUpScreen -> {
                // Goes to the same destination as LoginScreen. Only the is_sign_up flag lets that
                // screen tell sign-up from login.
                this.navController.navigateSafe(R.id.actionOpenLogin, bundleOf("is_sign_up" to true))
            }
            Action.EnterNameScreen -> {
                (data as? PhoneConfirmationEvent)?.let {
                    this.navController.navigateSafe(
                        R.id.actionGetName,
                        Bundle().apply { putSerializable("phone_data", it) }
                    )
                }
            }

            Action.SelectCourse -> {
                (data as? SignUpViewModel.SignUpEvent)?.let {
                    this.navController.navigateSafe(
                        R.id.actionSelectCourse,
                        bundleOf("arg.name.data" to it)
                    )
                }
            }

            Action.EnterEmailScreen -> {
                (data as? SelectCourseViewModel.SignUpSelectCourseModel)?.let {
                    this.navController.navigateSafe(
                        R.id.actionGetEmail,
                        bundleOf("arg.select.course.data" to it)
                    )
                }
            }

            Action.PhoneCodeSent -> {
                (data as? PhoneConfirmationEvent)?.let {
                    this.navController.navigateSafe(
                        R.id.action_toOTP,
                        Bundle().apply { putSerializable("phone_data", it) }
                    )
                }
            }
            Action.LaunchHome -> {
                // LaunchHome, SignedIn and RequestProfileAfterTeacherAccepted all reach home
                // through the same helper, which flags that the user came from authentication.
                this.navigateToHomeFromAuthentication()
            }
            Action.TeacherOnBoardingStatus -> {
                (data as? TeacherOnBoardingStatusViewModel.TutorInfo)?.let {
                    this.navController.navigateSafe(R.id.actionOnboardingStatus, bundleOf("arg.tutor.info" to it))
                }
            }
            Action.BackTeacherOnBoardingStatus -> {
                // With inclusive false, this pops back to the onboarding status screen and leaves
                // it on top. If that screen is not on the stack, nothing is popped and the false
                // result is ignored.
                this.navController.popBackStack(R.id.fragment_teacher_onboarding_status, false)
            }
            Action.AssessmentTestGuideline -> {
                (data as? GuidelineConfig)?.let {
                    this.navController.navigateSafe(R.id.actionAssessmentTestGuideline, bundleOf("arg.guideline.config" to it))
                }
            }
            Action.AssessmentTest -> {
                (data as? TeacherProficiencyTestViewModel.TestConfig)?.let {
                    this.navController.navigateSafe(R.id.actionAssessmentTest, bundleOf("arg.test.configuration" to it))
                }
            }
            Action.DoubtSolvingAndReportingGuideline -> {
                (data as? ParentGuidelineViewModel.PageConfig)?.let {
                    this.navController.navigateSafe(R.id.actionDoubtSolvingAndReportingGuideline, bundleOf("arg.page.config" to it))
                }
            }
            Action.AcademicProfile -> {
                (data as? ChooseTeacherTypeViewModel.Config)?.let {
                    this.navController.navigateSafe(R.id.actionChooseTeacherType, bundleOf("arg.choose.teacher.type" to it))
                }
            }
            Action.ChooseTeacherCertificate -> {
                (data as? ChooseTeacherCertificateViewModel.Config)?.let {
                    this.navController.navigateSafe(R.id.actionChooseCertificate, bundleOf("arg.choose.certificate" to it))
                }
            }
            Action.UploadingTeacherCertificate -> {
                (data as? UploadingTeacherCertificateViewModel.Config)?.let {
                    this.navController.navigateSafe(R.id.actionUploadingCertificate, bundleOf("arg.uploading.certificate" to it))
                }
            }
            Action.TeacherApplicationStatus -> {
                (data as? TeacherApplicationStatusViewModel.Config)?.let {
                    this.navController.navigateSafe(R.id.actionTeacherApplicationStatus, bundleOf("arg.application.status" to it))
                }
            }
            Action.SignupQuestions -> {
                this.navController.navigateSafe(R.id.actionSignupQuestions)
            }
            Action.SignupAssign -> {
                (data as? Int)?.let {
                    this.navController.navigateSafe(R.id.actionSignUpAssign, bundleOf("arg.test.id" to it))
                }
            }
            Action.SignedIn -> {
                (data as? String)?.let {
                    SessionManager.persistUser(token = it)
                    this.activity.requestForProfile()
                    this.navigateToHomeFromAuthentication()
                }
            }
            Action.IYSPermission -> {
                this.navController.navigateSafe(R.id.actionIYSPermission)
            }

            Action.RequestProfileAfterTeacherAccepted -> {
                // Same steps as SignedIn, but without storing a token.
                this.activity.requestForProfile()
                this.navigateToHomeFromAuthentication()
            }

            Action.Profile -> this.navController.navigateSafe(R.id.actionProfile)

            Action.UsageStatistics -> this.navController.navigateSafe(R.id.actionStats)

            Action.TutorHome -> this.navController.navigateSafe(R.id.actionHome)

            // The String payload is the chat's uuid, passed under "chat_uuid".
            Action.ChatDetail -> (data as? String)?.let {
                this.navController.navigateSafe(
                    R.id.actionChannelDetail,
                    bundleOf("chat_uuid" to it)
                )
            }
            Action.ChatDetailBackStack -> {
                this.navController.popBackStack(R.id.fragment_chat, false)
            }
            Action.Camera -> (data as? CameraAction)?.let {
                // CAM_X_ENABLED is false, so this always picks actionCamera. The CameraAction is
                // passed by its name string, and plain navigate is used here.
                val destination = if (this.isCameraXEnabled()) R.id.actionCameraX else R.id.actionCamera
                this.navController.navigate(
                    destination,
                    bundleOf("action" to it.name)
                )
            }
            // The caller's Bundle becomes the crop screen's arguments unchanged.
            Action.PhotoCaptured -> (data as? Bundle)?.let {
                this.navController.navigateSafe(R.id.actionPhotoCrop, it)
            }
            Action.MultiplePhoto -> {
                // If the multiple-photo screen is already on the stack, pop back to it and reuse
                // it. Only when popBackStack returns false because it is absent is a new copy
                // navigated to.
                if (!this.navController.popBackStack(R.id.fragment_multiple_photo, false)) {
                    this.navController.navigate(R.id.actionMultiplePhoto)
                }
            }
            Action.ReportQuestion -> (data as? Bundle)?.let { this.navController.navigate(R.id.actionReportQuestion, it) }
            Action.UpdateCourse -> (data as? Bundle)?.let {
                this.navController.navigate(R.id.actionCourseUpdate, it)
            }
            Action.SignupAnswer -> (data as? SignUpAnswerViewModel.Config)?.let {
                this.navController.navigateSafe(R.id.actionSignUpAnswerPost, bundleOf("arg.sign.up.answer.config" to it))
            }
            Action.PostQuestionAnswer -> (data as? Bundle)?.let { this.navController.navigate(R.id.actionAnswerPost, it) }
            Action.AnswerDone -> {
                // Finishing an answer returns to the assign screen and keeps it on top.
                this.navController.popBackStack(R.id.fragment_assign, false)
            }
            Action.AddSubject -> (data as? Int)?.let {
                this.navController.navigateSafe(R.id.actionAddSubject, bundleOf("CURRENT_COURSE_ID" to it))
            }
            Action.AssignQuestionBackStack -> {
                this.navController.popBackStack(R.id.fragment_assignment, false)
            }

            Action.AssignNewQuestionBackStack -> {
                this.navController.popBackStack(R.id.fragment_newassignment, false)
            }
            Action.SignUpAcademicProfileBackStack -> {
                this.navController.popBackStack(R.id.fragment_choose_teacher_certificate, false)
            }
            Action.SignUpQuestionAssignBackStack -> {
                this.navController.popBackStack(R.id.fragment_signup_questions, false)
            }
            Action.TutorAssign -> {
                // A Bundle payload becomes the assign screen's arguments. Any other payload,
                // including null, opens it without arguments.
                if (data is Bundle) {
                    navController.navigateSafe(R.id.actionAssign, data)
                } else {
                    navController.navigateSafe(R.id.actionAssign)
                }

            }
            Action.ReferralDetail ->{
                (data as String?).let {
                    this.navController.navigate(R.id.actionReferralDetail, Bundle().apply { putString("discountText", it) })
                }
            }
            Action.QuestionImageDetailScreen ->{
                (data as? Bundle)?.let {
                    this.navController.navigateSafe(R.id.actionImageDetail, it)
                }
            }
            Action.QuestionImagePagerDetailScreen ->{
                (data as? Bundle)?.let {
                    this.navController.navigateSafe(R.id.actionPagerImageDetail, it)
                }
            }
            Action.ProfilePersonalInfo -> {
                this.navController.navigateSafe(R.id.actionPersonalInfo)
            }
            Action.ProfileUsageStats -> {
                this.navController.navigateSafe(R.id.actionProfileUsage)
            }
            Action.GenericWebView -> (data as? Bundle)?.let {
                // This opens the URL through WebUtil with the activity instead of navigating. A
                // Bundle without a "url" entry does nothing.
                it.getString("url")?.let { url ->
                    WebUtil.openUrl(this.activity, url)
                }
            }

            Action.ForceLogout -> {
                // The database is cleared at once, while the logout itself waits until the dialog
                // is dismissed.
                this.activity.clearDatabase()
                // On dismiss, Logout is fired through ActionManager, which reaches this delegate's
                // own Logout branch while registered. The force-logout-handled flag is then reset
                // to false.
                this.activity.showInformativeDialog(
                    title = this.activity.getString(R.string.common_unauthorized_error_message_title),
                    message = this.activity.getString(R.string.common_unauthorized_error_message_description),
                    ctaLabel = this.activity.getString(R.string.common_unauthorized_error_cta_label),
                    onDismiss = {
                        ActionManager.fire(Action.Logout)
                        ApiEventViewModel.setForceLogoutHandled(false)
                    }
                )
            }
            Action.Logout -> {
                // Session state is cleared before the socket is disconnected and deeplink
                // listeners are rebuilt. After that comes navigation to the logged-out start.
                SessionManager.logout(activity)
                activity.disconnectSocket()
                activity.reInitDeeplinkListeners()

                // navigateSafe reports whether actionLogout could be followed. It may not be
                // reachable from the current destination.
                val success = navController.navigateSafe(R.id.actionLogout)

                if (!success) {
                    // Fallback when actionLogout fails: open splash directly, popping everything
                    // above the graph root (not inclusive) with slide animations.
                    val options = NavOptions.Builder()
                        .setEnterAnim(com.midalor.R.anim.slide_in_right)
                        .setExitAnim(com.midalor.R.anim.slide_out_left)
                        .setPopEnterAnim(com.midalor.R.anim.slide_in_left)
                        .setPopExitAnim(com.midalor.R.anim.slide_out_right)
                        .setPopUpTo(R.id.tutor_app_navigation_graph, false)
                        .build()
                    navController.navigate(R.id.fragment_splash, null, options)
                }
            }

            Action.AppUpdate -> {
                // Returns early on an excluded destination or a non-Boolean payload. With no
                // current destination, the id becomes -1, which is not in the excluded list, so
                // the dialog can still open.
                if (this.forceUpdateExcludedDestinations.contains(this.navController.currentDestination?.id ?: -1) || data !is Boolean) return

                // The soft update version is written to ApiEventViewModel before the dialog is
                // shown.
                ApiEventViewModel.setSoftUpdateVersion("6.2.7")

                // update_status is 2 when the payload is true and 1 when it is false. For example,
                // AppUpdate with false opens the dialog with status 1.
                this.navController.navigate(
                    R.id.dialog_update,
                    bundleOf(
                        "update_status" to if (data) 2 else if (data) {
                            throw NoWhenBranchMatchedException()
                        } else 1
                    )
                )
            }

            // Opens the store page for the fixed package name through an ACTION_VIEW intent.
            Action.RedirectToStore -> openAppInGooglePlay(this.activity)

            Action.EarningBriefing -> this.navController.navigate(R.id.actionEarningBriefing)

            Action.BankAccountStatus -> this.navController.navigate(R.id.actionBankAccountStatus)
            // The arguments are null when the payload is missing or is not a TeacherBankInfo. The
            // screen still opens, just without prefilled data.
            Action.EnterBankInfo -> this.navController.navigate(
                R.id.actionEnterBankInfo,
                data?.let {
                    (it as? TeacherBankAccountStatusViewModel.TeacherBankInfo)?.let { teacherBankInfo ->
                        bundleOf("arg.bank.info" to teacherBankInfo)
                    }
                }
            )
            // Same pattern as EnterBankInfo: a TeacherNationalId payload becomes
            // "arg.teacher.national.id", otherwise no arguments.
            Action.EnterNationalId -> this.navController.navigate(
                R.id.actionEnterNationalId,
                (data as? TeacherBankAccountStatusViewModel.TeacherNationalId)?.let {
                    bundleOf("arg.teacher.national.id" to it)
                }
            )
            // A TeacherAddress payload becomes "arg.teacher.address", otherwise the screen opens
            // without arguments.
            Action.EnterAddress -> this.navController.navigate(
                R.id.actionEnterAddress,
                (data as? TeacherBankAccountStatusViewModel.TeacherAddress)?.let {
                    bundleOf("arg.teacher.address" to it)
                }
            )
            Action.QualityGuideline -> this.navController.navigateSafe(R.id.actionQualityGuideline)
            Action.OnboardingQualityGuideline -> this.navController.navigateSafe(R.id.actionOnboardingQualityGuideline)
            Action.TutorResidentChat -> this.navController.navigate(R.id.actionInstantResidentTutor)
            Action.ResidentSummary -> (data as String).let {
                // The String payload is passed under the "activiyId" key that the summary screen
                // reads.
                this.navController.navigate(R.id.actionResidentSummary, Bundle().apply { putString("activiyId", it) })
            }
            Action.DirectToOtp -> (data as? PhoneConfirmationEvent)?.let {
                // Same bundle layout as PhoneCodeSent, under "phone_data".
                this.navController.navigateSafe(R.id.action_toOTP, Bundle().apply { putSerializable("phone_data", it) })
            }
            Action.TutorResidentQASearch -> this.navController.navigate(R.id.actionResidentTutorSearch)
            Action.TutorAssignQuestion -> this.navController.navigate(R.id.actionNewQuestionAssign)
            Action.TutorEmailVerification -> this.navController.navigate(R.id.actionTutorEmailVerification)
            Action.ChatVideo -> (data as? Bundle)?.let {
                this.navController.navigateSafe(R.id.actionChatVideo, it)
            }
            Action.InboxPage -> {
                // Pops one entry at a time until no previous entry remains, leaving only the
                // bottom destination. For example, a stack of home, chat and detail pops twice and
                // ends on home.
                while (this.navController.previousBackStackEntry != null) {
                    this.navController.popBackStack()
                }
            }
            Action.IntercomChatSupport -> (data as? String)?.let {
                // The String payload is handed to MainActivity to open support chat; nothing is
                // navigated.
                this.activity.openChatIntercomCustomerSupport(it)
            }
            Action.RushHour -> (data as? Bundle)?.let {
                // A missing "campaign_id" gives null. The fragment still opens, with a null
                // campaign_id.
                val campaignId = it.getString("campaign_id")
                this.navController.navigateSafe(R.id.actionToRushHourFragment, Bundle().apply { putSerializable("campaign_id", campaignId) })
            }
            Action.StatisticsDetail -> (data as? Bundle)?.let {
                // The caller's Bundle is used unchanged as the detail screen's arguments.
                this.navController.navigate(R.id.fragment_detail_stats, it)
            }

            // These actions are received but deliberately ignored by this delegate. The else
            // branch below ignores any action not listed.
            Action.BackToHome,
            Action.BackOrHome,
            Action.PremiumVideoContent,
            Action.DeeplinkNavigator,
            Action.Start,
            Action.Optin,
            Action.ClaimSuccess,
            Action.Earn,
            Action.IntercomCounseling,
            Action.IntercomCounselingNoLogin,
            Action.IntercomSupport,
            Action.HomeFromDeeplink,
            Action.InboxSearch,
            Action.DirectLoginScreen,
            Action.Personalization,
            Action.UserTypeSelection,
            Action.GradeSelectionScreen,
            Action.GradeSelectionScreenUpdate,
            Action.ExamSelectionScreen,
            Action.ExamSelectionScreenUpdate,
            Action.ReAskQuestion,
            Action.RequestPrivateTutor,
            Action.PremiumPlans,
            Action.PostQuestion,
            Action.Today,
            Action.AskQuestionDeeplink,
            Action.EditProfilePersonalInfoDone,
            Action.Plans,
            Action.PlansRedirection,
            Action.Referral,
            Action.MockTestHistory,
            Action.MockTestDetail,
            Action.Voucher,
            Action.MockTest,
            Action.MockTestKill,
            Action.StartMockTest,
            Action.MockTestWithResultWithPosition,
            Action.MockTestWithResult,
            Action.GeneralMockTestWithResult,
            Action.MockTestResult,
            Action.MockTestGuide,
            Action.PremiumContentFromPID,
            Action.PromoCode,
            Action.PromoCodes,
            Action.Bookmark,
            Action.BookmarkList,
            Action.AddBookmark,
            Action.MockTestCompleted,
            Action.GeneralExamResult,
            Action.HomeBackStack,
            Action.FetchBadges,
            Action.EarnToMoneyWalletClaimSuccess,
            Action.EarnToReferralQuestionCreditClaimSuccess,
            Action.NextYearPlan,
            Action.GoalPage,
            Action.LearningPath,
            Action.Module,
            Action.Concept,
            Action.AdaptiveTest,
            Action.AdaptiveTestFinish,
            Action.OlderDevices,
            Action.EnterCode,
            Action.RedeemApproval,
            Action.RedeemSuccess,
            Action.ReferralSuccess,
            Action.CommunicationPermissions,
            Action.DirectCommunicationPermissions,
            Action.EmailCodeSent,
            Action.IYSApproval,
            Action.DirectIYSApproval,
            Action.ActionEnterReferralCodeFragment,
            Action.ActionReferralSuccessFragment,
            Action.ActionVoucherSuccessFragment,
            Action.ActionUniversitySelection -> {
                /* no-op */
            }

            // The current CountryResponse is passed as "selected_country" so the selection screen
            // can show it.
            Action.ChangeLocaleScreen -> (data as? CountryResponse)?.let { countryResponse ->
                this.navController.navigateSafe(
                    R.id.actionOpenCountrySelection,
                    Bundle().apply { putSerializable("selected_country", countryResponse) }
                )
            }
            Action.ApplyNewLocale -> {
                // The locale is applied first. Then the app restarts at splash, with everything
                // above the graph root popped, so screens are rebuilt in the new locale.
                localeManager.setLocale(this.activity)
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.tutor_app_navigation_graph, false)
                    .build()
                navController.navigate(R.id.fragment_splash, null, navOptions)
            }

            Action.NotificationPermission -> {
                // Opens the notification permission screen; no payload is used.
                navController.navigateSafe(R.id.toNotificationPermission)
            }
            else -> {
                /* no-op */
            }
        }
    }

    /**
     * Shared by LaunchHome, SignedIn and RequestProfileAfterTeacherAccepted.
     * keyCameFromAuthentication is always true here.
     */
    private fun navigateToHomeFromAuthentication() {
        this.navController.navigateSafe(
            R.id.actionHome,
            bundleOf("keyCameFromAuthentication" to true)
        )
    }

    /**
     * The package name is fixed in code rather than read from the context.
     */
    private fun openAppInGooglePlay(context: Context) {
        val appPackageName = "com.midalor.teacher"
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }

    /**
     * Undoes the init registration by passing the same bound reference to ActionManager.
     */
    fun destroy() {
        ActionManager.unregisterDelegate(this::receive)
    }

    /**
     * Constant false flag read by isCameraXEnabled, so the camera destination is decided in code
     * rather than at runtime.
     */
    @Suppress("PrivatePropertyName")
    private val CAM_X_ENABLED = false

    /**
     * Used only by the Camera branch to choose between actionCameraX and actionCamera.
     */
    private fun isCameraXEnabled(): Boolean {
        return this.CAM_X_ENABLED
    }
}
