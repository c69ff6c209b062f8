/*
 * Declares three Koin modules. The first holds mappers registered through the standalone
 * definition objects, the second holds country-dependent bank and national ID configs, and the
 * third holds the screens' view models plus one shared phone verification config. Each factory
 * entry builds a new object on every lookup, while the single entry is created once and then
 * reused. Constructor arguments come from get() and are resolved by the parameter type each
 * constructor expects, so every such type needs a definition in the loaded graph.
 */
package com.midalor.teacher.di.module

import com.midalor.session.SessionManager
import com.midalor.teacher.ui.bank.nationalid.NationalIdConfig
import com.midalor.teacher.ui.bank.nationalid.PanNumberConfig
import com.midalor.teacher.ui.bank.nationalid.TcknConfig
import com.midalor.teacher.ui.bank.number.BankInfoConfig
import com.midalor.teacher.ui.bank.number.IndiaBankInfoConfig
import com.midalor.teacher.ui.bank.number.TrBankInfoConfig
import com.midalor.teacher.ui.signup.academic.ApplicationStatusMapper
import com.midalor.teacher.ui.signup.doubtsolvingguideline.GuideLineMapper
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpQuestionMapper
import com.midalor.teacher.ui.signup.guideline.AssessmentGuidelineMapper
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStatusMapper
import com.midalor.teacher.ui.signup.proficiency.ProficiencyTestMapper
import com.midalor.teacher.ui.bank.briefing.EarningBriefingMapper
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusMapper
import com.midalor.teacher.ui.bank.TeacherBankInfoBannerMapper
import org.koin.dsl.module

/**
 * Looking up a mapper type runs the matching definition object's invoke, and that invoke ignores
 * any parameters passed to get.
 */
val mapper = module {
    factory<OnBoardingStatusMapper>(definition = OnBoardingStatusMapperDefinition)
    factory<AssessmentGuidelineMapper>(definition = AssessmentGuidelineMapperDefinition)
    factory<ProficiencyTestMapper>(definition = ProficiencyTestMapperDefinition)
    factory<GuideLineMapper>(definition = GuideLineMapperDefinition)
    factory<SignUpQuestionMapper>(definition = SignUpQuestionMapperDefinition)
    factory<ApplicationStatusMapper>(definition = ApplicationStatusMapperDefinition)
    factory<EarningBriefingMapper>(definition = EarningBriefingMapperDefinition)
    factory<TeacherBankAccountStatusMapper>(definition = TeacherBankAccountStatusMapperDefinition)
    factory<TeacherBankInfoBannerMapper>(definition = TeacherBankInfoBannerMapperDefinition)
}

// Turkish tutors get the TR configs, everyone else the Indian ones.
val bankNumberConfig = module {
    factory<BankInfoConfig> {
        // Because factory reruns this block on every resolution, the check happens each time
        // rather than once at startup. If isTutorTr changes, only configs resolved afterwards take
        // the new branch.
        if (SessionManager.isTutorTr()) {
            TrBankInfoConfig(get())
        } else {
            IndiaBankInfoConfig(get())
        }
    }
    factory<NationalIdConfig> {
        if (SessionManager.isTutorTr()) {
            TcknConfig(get())
        } else {
            PanNumberConfig(get())
        }
    }
}

val viewModelModule = module {
    // Each get() fills one constructor argument by its declared type, so adding a constructor
    // parameter needs one more get() here.
    viewModelDSL { TeacherLoginViewModel(get(), get()) }
    viewModelDSL { SignUpQuestionsViewModel(get(), get(), get()) }
    viewModelDSL { PasswordViewModel(get(), get()) }
    viewModelDSL { GuideLineViewModel(get(), get(), get()) }
    viewModelDSL { OnboardingStatusViewModel(get(), get(), get(), get()) }
    viewModelDSL { EmailEditorViewModel(get(), get()) }
    viewModelDSL { SetupPasswordViewModel(get(), get()) }
    viewModelDSL { ResetPasswordViewModel(get(), get()) }
    viewModelDSL { AcademicInfoViewModel(get(), get(), get(), get(), get()) }
    viewModelDSL { TeacherBankAccountStatusViewModel(get(), get(), get()) }
    viewModelDSL { BankInfoBannerViewModel(get(), get(), get()) }
    viewModelDSL { EarningBriefingViewModel(get(), get(), get()) }
    // Registered as single, so one PhoneVerificationConfig, together with the dependency it
    // received, is shared by every consumer for the container's lifetime.
    single { PhoneVerificationConfig(get()) }
}
