/*
 * Registers the teacher mapper classes as Koin factory definitions on a module that the caller
 * passes in, by being invoked as a function with that module. Mappers that need a collaborator
 * resolve it with get() from the scope at the moment they are created, each by the type its
 * constructor expects. The rest are built with no arguments.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.bank.TeacherBankInfoBannerMapper
import com.midalor.teacher.ui.bank.briefing.EarningBriefingMapper
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusMapper
import com.midalor.teacher.ui.signup.academic.ApplicationStatusMapper
import com.midalor.teacher.ui.signup.doubtsolvingguideline.GuideLineMapper
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpQuestionMapper
import com.midalor.teacher.ui.signup.guideline.AssessmentGuidelineMapper
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStatusMapper
import com.midalor.teacher.ui.signup.proficiency.ProficiencyTestMapper
import org.koin.core.module.Module

object MapperModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // factory runs its lambda again on every resolution, so no mapper instance is shared
        // between the classes that inject it.
        module.factory { OnBoardingStatusMapper(get()) }
        module.factory { AssessmentGuidelineMapper(get()) }
        module.factory { ProficiencyTestMapper() }
        module.factory { GuideLineMapper() }
        module.factory { SignUpQuestionMapper() }
        module.factory { ApplicationStatusMapper(get()) }
        module.factory { EarningBriefingMapper(get()) }
        module.factory { TeacherBankAccountStatusMapper(get()) }
        module.factory { TeacherBankInfoBannerMapper() }
    }
}
