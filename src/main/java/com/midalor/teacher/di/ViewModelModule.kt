/*
 * Registers Koin definitions for the teacher app: answer mappers, country-specific bank and
 * national ID configs, and view models. Each `get()` is resolved by the constructor parameter's
 * type against every loaded module, so these modules must be started alongside the ones that
 * provide those dependencies. Koin fails at resolution time when a type has no definition.
 * `factory` builds a new object on every request, `single` keeps one object per Koin application,
 * and `viewModel` ties the instance to the requesting owner's ViewModelStore. Which of the three a
 * definition uses therefore decides whether its state is fresh, per screen or shared app-wide.
 */
package com.midalor.teacher.di

import com.midalor.common.ApiEventViewModel
import com.midalor.iys.IysPermissionViewModel
import com.midalor.session.SessionManager
import com.midalor.teacher.ui.bank.address.TeacherAddressViewModel
import com.midalor.teacher.ui.bank.briefing.EarningBriefingMapper
import com.midalor.teacher.ui.bank.briefing.EarningBriefingViewModel
import com.midalor.teacher.ui.bank.nationalid.NationalIdConfig
import com.midalor.teacher.ui.bank.nationalid.PanNumberConfig
import com.midalor.teacher.ui.bank.nationalid.TcknConfig
import com.midalor.teacher.ui.bank.nationalid.TeacherNationalIdViewModel
import com.midalor.teacher.ui.bank.number.BankInfoConfig
import com.midalor.teacher.ui.bank.number.IndiaBankInfoConfig
import com.midalor.teacher.ui.bank.number.TeacherBankInfoViewModel
import com.midalor.teacher.ui.bank.number.TrBankInfoConfig
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusMapper
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusViewModel
import com.midalor.teacher.ui.home.earn.EarnViewModel
import com.midalor.teacher.ui.home.earn.rushhour.RushHourViewModel
import com.midalor.teacher.ui.home.profile.ChangeEmailViewModel
import com.midalor.teacher.ui.home.profile.OnboardingQualityGuidelineViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.CourseUpdateViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerPostViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerSubjectsViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerUnitViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionReportViewModel
import com.midalor.teacher.ui.home.question.v3.viewmodel.QuestionAnswerV3PostViewModel
import com.midalor.teacher.ui.home.queue.QueueViewModel
import com.midalor.teacher.ui.home.resident.ResidentTutorChatViewModel
import com.midalor.teacher.ui.home.resident.qasearch.ResidentAQSearchViewModel
import com.midalor.teacher.ui.home.resident.summary.ResidentSummaryViewModel
import com.midalor.teacher.ui.home.statistics.StatisticsViewModel
import com.midalor.teacher.ui.signup.academic.ApplicationStatusMapper
import com.midalor.teacher.ui.signup.academic.ChooseTeacherCertificateViewModel
import com.midalor.teacher.ui.signup.academic.ChooseTeacherTypeViewModel
import com.midalor.teacher.ui.signup.academic.TeacherApplicationStatusViewModel
import com.midalor.teacher.ui.signup.academic.UploadingTeacherCertificateViewModel
import com.midalor.teacher.ui.signup.create.EmailViewModel
import com.midalor.teacher.ui.signup.create.SelectCourseViewModel
import com.midalor.teacher.ui.signup.doubtsolvingguideline.GuideLineMapper
import com.midalor.teacher.ui.signup.doubtsolvingguideline.ParentGuidelineViewModel
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpAnswerViewModel
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpQuestionMapper
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpQuestionViewModel
import com.midalor.teacher.ui.signup.guideline.AssessmentGuidelineMapper
import com.midalor.teacher.ui.signup.guideline.AssessmentTestGuidelineViewModel
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStatusMapper
import com.midalor.teacher.ui.signup.onboarding.TeacherOnBoardingStatusViewModel
import com.midalor.teacher.ui.signup.proficiency.ProficiencyTestMapper
import com.midalor.teacher.ui.signup.proficiency.TeacherProficiencyTestViewModel
import com.midalor.ui.fragment.camera.PermissionsViewModel
import com.midalor.vm.BookmarkViewModel
import com.midalor.vm.CameraViewModel
import com.midalor.vm.ChatViewModel
import com.midalor.vm.CountryViewModel
import com.midalor.vm.PhoneViewModel
import com.midalor.vm.QuestionDetailViewModel
import com.midalor.vm.SignUpViewModel
import com.midalor.vm.SplashViewModel
import com.midalor.vm.TutorInboxViewModel
import com.midalor.vm.TutorMainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every mapper is a `factory`, so two screens never share a mapper instance. Mappers built with
 * `get()` need their single dependency registered elsewhere, while the no-argument ones have no
 * outside dependency.
 */
val mapper = module {
    factory { OnBoardingStatusMapper(get()) }
    factory { AssessmentGuidelineMapper(get()) }
    factory { ProficiencyTestMapper() }
    factory { GuideLineMapper() }
    factory { SignUpQuestionMapper() }
    factory { ApplicationStatusMapper(get()) }
    factory { EarningBriefingMapper(get()) }
    factory { TeacherBankAccountStatusMapper(get()) }
}

/**
 * Only the interface type is bound, so consumers ask for `BankInfoConfig` and never see which
 * concrete class they got.
 */
val bankNumberConfig = module {
    factory<BankInfoConfig> {
        // The country check runs each time the factory is resolved, not once when the module
        // loads, so the result follows the session state at injection time. For example, with
        // `isTutorTr()` true the caller receives `TrBankInfoConfig`, otherwise
        // `IndiaBankInfoConfig`.
        if (SessionManager.isTutorTr()) TrBankInfoConfig(get())
        else IndiaBankInfoConfig(get())
    }
    // Same per-resolution branch as above: `TcknConfig` when `isTutorTr()` is true, otherwise
    // `PanNumberConfig`, exposed only as `NationalIdConfig`.
    factory<NationalIdConfig> {
        if (SessionManager.isTutorTr()) TcknConfig(get())
        else PanNumberConfig(get())
    }
}

/**
 * Mixes `viewModel` and `single` registrations. Switching a class between the two changes whether
 * screens share one instance or each get their own.
 */
val viewModelModule = module {

    // A `viewModel` definition gives each ViewModelStore owner its own instance, which survives
    // configuration changes of that owner but is not shared with other owners.
    viewModel { ApiEventViewModel() }
    // Registered with `single`, so one instance serves every injector for the life of the Koin
    // application. Data set on one screen is visible on another and is not reset when a screen
    // goes away.
    single { PhoneViewModel(get()) }
    single { CountryViewModel(get()) }
    viewModel { QueueViewModel(get()) }
    // Two constructor dependencies, both resolved by type. Because this is a `single`, they are
    // captured once at first injection and kept for the life of this instance.
    single { TutorMainViewModel(get(), get()) }
    viewModel { SplashViewModel(get()) }
    viewModel { QuestionReportViewModel(get()) }
    viewModel { CourseUpdateViewModel(get()) }
    viewModel { QuestionDetailViewModel(get()) }
    single { QuestionAnswerUnitViewModel(get()) }
    single { QuestionAnswerSubjectsViewModel(get()) }
    single { QuestionAnswerPostViewModel(get()) }
    single { StatisticsViewModel(get()) }
    single { CameraViewModel() }
    viewModel { SelectCourseViewModel(get()) }
    single { EmailViewModel(get()) }
    viewModel { TeacherOnBoardingStatusViewModel(get(), get()) }
    viewModel { AssessmentTestGuidelineViewModel(get()) }
    viewModel { TeacherProficiencyTestViewModel(get(), get()) }
    viewModel { ParentGuidelineViewModel(get(), get()) }
    // Unlike the other signup-test view models around it, this one is a `single`, so its question
    // state persists across screens that inject it.
    single { SignUpQuestionViewModel(get(), get()) }
    viewModel { SignUpAnswerViewModel(get()) }
    viewModel { ChooseTeacherTypeViewModel(get()) }
    viewModel { ChooseTeacherCertificateViewModel() }
    viewModel { UploadingTeacherCertificateViewModel(get()) }
    viewModel { TeacherApplicationStatusViewModel(get(), get()) }
    viewModel { EarningBriefingViewModel(get()) }
    viewModel { TeacherBankInfoViewModel(get(), get()) }
    viewModel { TeacherNationalIdViewModel(get(), get()) }
    viewModel { TeacherAddressViewModel(get()) }
    viewModel { TeacherBankAccountStatusViewModel(get(), get()) }
    viewModel { IysPermissionViewModel(get()) }
    viewModel { OnboardingQualityGuidelineViewModel(get()) }
    // Three dependencies resolved by type. The single instance means the inbox state is shared by
    // every consumer.
    single { TutorInboxViewModel(get(), get(), get()) }
    single { ChatViewModel(get(), get()) }
    viewModel { BookmarkViewModel(get(), get()) }
    single { SignUpViewModel(get()) }
    viewModel { PermissionsViewModel() }
    viewModel { EarnViewModel(get(), get()) }

    viewModel { ResidentTutorChatViewModel(get(), get()) }
    viewModel { ResidentSummaryViewModel(get(), get()) }
    viewModel { ResidentAQSearchViewModel(get(), get()) }

    // Also a `single`, matching `QuestionAnswerPostViewModel`, so post state is kept across the
    // whole app rather than per screen.
    single { QuestionAnswerV3PostViewModel(get()) }

    viewModel { ChangeEmailViewModel(get()) }
    viewModel { RushHourViewModel(get()) }
}
