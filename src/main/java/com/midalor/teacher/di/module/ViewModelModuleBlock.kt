/*
 * Fills a Koin Module with 37 definitions, one per view-model class, when invoked. As a
 * Function1<Module, Unit>, the object has the shape of a Koin module declaration and can be passed
 * where one is expected. Each block pairs a creator object with its class and wraps them in a
 * BeanDefinition bound to the module's root scope, with no qualifier and no extra bound types. The
 * block then adds that definition to module.definitions. 25 blocks use Kind.Factory and are then
 * flagged with setIsViewModel; the other 12 use Kind.Single and are left unflagged.
 */
package com.midalor.teacher.di.module

import com.midalor.common.ApiEventViewModel
import com.midalor.iys.IysPermissionViewModel
import com.midalor.teacher.ui.bank.TeacherInfoViewModel
import com.midalor.teacher.ui.bank.address.TeacherAddressViewModel
import com.midalor.teacher.ui.bank.briefing.EarningBriefingViewModel
import com.midalor.teacher.ui.bank.nationalid.TeacherNationalIdViewModel
import com.midalor.teacher.ui.bank.number.TeacherBankInfoViewModel
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusViewModel
import com.midalor.teacher.ui.home.inbox.InboxViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.CourseUpdateViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerPostViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerSubjectsViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerUnitViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionReportViewModel
import com.midalor.teacher.ui.home.queue.QueueViewModel
import com.midalor.teacher.ui.home.statistics.StatisticsViewModel
import com.midalor.teacher.ui.home.twilio.HomeViewModel
import com.midalor.teacher.ui.signup.academic.ChooseTeacherCertificateViewModel
import com.midalor.teacher.ui.signup.academic.ChooseTeacherTypeViewModel
import com.midalor.teacher.ui.signup.academic.TeacherApplicationStatusViewModel
import com.midalor.teacher.ui.signup.academic.UploadingTeacherCertificateViewModel
import com.midalor.teacher.ui.signup.create.EmailViewModel
import com.midalor.teacher.ui.signup.create.SelectCourseViewModel
import com.midalor.teacher.ui.signup.doubtsolvingguideline.ParentGuidelineViewModel
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpAnswerViewModel
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpQuestionViewModel
import com.midalor.teacher.ui.signup.guideline.AssessmentTestGuidelineViewModel
import com.midalor.teacher.ui.signup.onboarding.TeacherOnBoardingStatusViewModel
import com.midalor.teacher.ui.signup.proficiency.TeacherProficiencyTestViewModel
import com.midalor.vm.CameraViewModel
import com.midalor.vm.CountryViewModel
import com.midalor.vm.PhoneViewModel
import com.midalor.vm.QuestionDetailViewModel
import com.midalor.vm.QuestionIndexingViewModel
import com.midalor.vm.SplashViewModel
import com.midalor.vm.TutorMainViewModel
import com.midalor.vm.TwilioViewModel
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definitions
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.core.qualifier.Qualifier

// Registers the app's view models: screen-bound ones as view-model factories, shared ones as singletons.
object ViewModelModuleBlock : Function1<Module, Unit> {
    /**
     * Only describes how to build each class and builds no instances itself. Calling it twice on
     * the same Module re-adds every class under the same key, which addDefinition rejects unless
     * overriding is enabled.
     */
    override fun invoke(module: Module) {
        // Shared by every definition below and never reassigned, so each class is keyed by its
        // type alone. A second registration of any listed class without a qualifier collides with
        // the first.
        var qualifier: Qualifier? = null

        // The creator object becomes the definition function that Koin runs each time this Factory
        // is resolved, so every request gets a new ApiEventViewModel.
        var function: ApiEventViewModelDefinition = ApiEventViewModelDefinition
        // makeOptions ORs the false given here with the module's own override and created-at-start
        // flags, so the Module's settings decide both. As a result, makeOptions(false) and
        // makeOptions(false, false) below give the same Options.
        var options: Options = module.makeOptions(false)
        var definitions = Definitions
        // The arguments are, in order: scope, primary type, qualifier, definition function, kind,
        // secondary types and options. Koin keys a definition by primary type, qualifier and
        // scope. The empty secondary-type list means the instance can be looked up only by
        // ApiEventViewModel itself, not by a supertype.
        var definition = BeanDefinition(
            module.rootScope,
            ApiEventViewModel::class,
            qualifier,
            function,
            Kind.Factory,
            emptyList(),
            options
        )
        // addDefinition puts the definition into the module's set and throws if an equal
        // definition is already there without override allowed. That is the failure a duplicate
        // class or a repeated invoke produces.
        module.definitions.addDefinition(definition)
        // Marks the definition as a view model, as Koin's viewModel DSL does for its definitions.
        // Running it after the add still works, because the set holds this same object and the
        // flag lives in its properties, which are not part of its equality.
        definition.setIsViewModel()

        // PhoneViewModel is a Single: Koin builds it once on first request and hands the same
        // instance to every later caller. Its state is therefore shared by all code that asks for
        // it, for as long as the Koin container runs.
        var function1: PhoneViewModelCreator = PhoneViewModelCreator
        // For Single kinds the created-at-start flag matters: if the Module was declared with
        // createdAtStart, this instance is built when Koin starts rather than on first request.
        var options1: Options = module.makeOptions(false, false)
        var definitions1 = Definitions
        // No setIsViewModel call follows a Single registration, unlike the Factory blocks; this
        // holds for all 12 Single blocks in the method.
        var definition1 = BeanDefinition(
            module.rootScope,
            PhoneViewModel::class,
            qualifier,
            function1,
            Kind.Single,
            emptyList(),
            options1
        )
        module.definitions.addDefinition(definition1)

        // CountryViewModel follows the same Single pattern as PhoneViewModel: one instance, built
        // by CountryViewModelCreator, for the container's lifetime.
        var function2: CountryViewModelCreator = CountryViewModelCreator
        var options2: Options = module.makeOptions(false, false)
        var definitions2 = Definitions
        var definition2 = BeanDefinition(
            module.rootScope,
            CountryViewModel::class,
            qualifier,
            function2,
            Kind.Single,
            emptyList(),
            options2
        )
        module.definitions.addDefinition(definition2)

        // Switching a block between Factory and Single changes behaviour for every caller. A
        // Single keeps one instance and its state for the container's lifetime, while a Factory
        // gives each request its own new instance.
        var function3: QueueViewModelDefinition = QueueViewModelDefinition
        var options3: Options = module.makeOptions(false)
        var definitions3 = Definitions
        var definition3 = BeanDefinition(
            module.rootScope,
            QueueViewModel::class,
            qualifier,
            function3,
            Kind.Factory,
            emptyList(),
            options3
        )
        module.definitions.addDefinition(definition3)
        // Every Factory block ends with this call. A new Factory block added without it would lack
        // the view-model flag its 24 siblings carry.
        definition3.setIsViewModel()

        // TutorMainViewModel is one of the shared Singles, so any code resolving it sees the same
        // instance and the same state.
        var function4: TutorMainViewModelDefinition = TutorMainViewModelDefinition
        var options4: Options = module.makeOptions(false, false)
        var definitions4 = Definitions
        var definition4 = BeanDefinition(
            module.rootScope,
            TutorMainViewModel::class,
            qualifier,
            function4,
            Kind.Single,
            emptyList(),
            options4
        )
        module.definitions.addDefinition(definition4)

        // The blocks are independent: definitions sit in a set keyed by type, so their order here
        // has no effect on resolution. A block can be moved or removed without touching the
        // others, as long as nothing still asks Koin for the removed class.
        var function5: SplashViewModelDefinition = SplashViewModelDefinition
        var options5: Options = module.makeOptions(false)
        var definitions5 = Definitions
        var definition5 = BeanDefinition(
            module.rootScope,
            SplashViewModel::class,
            qualifier,
            function5,
            Kind.Factory,
            emptyList(),
            options5
        )
        module.definitions.addDefinition(definition5)
        definition5.setIsViewModel()

        // The question-answer flow view models are split: QuestionReportViewModel and
        // CourseUpdateViewModel are per-request Factories, while the unit, subjects and post view
        // models below are Singles.
        var function6: QuestionReportViewModelDefinition = QuestionReportViewModelDefinition
        var options6: Options = module.makeOptions(false)
        var definitions6 = Definitions
        var definition6 = BeanDefinition(
            module.rootScope,
            QuestionReportViewModel::class,
            qualifier,
            function6,
            Kind.Factory,
            emptyList(),
            options6
        )
        module.definitions.addDefinition(definition6)
        definition6.setIsViewModel()

        var function7: CourseUpdateViewModelDefinition = CourseUpdateViewModelDefinition
        var options7: Options = module.makeOptions(false)
        var definitions7 = Definitions
        var definition7 = BeanDefinition(
            module.rootScope,
            CourseUpdateViewModel::class,
            qualifier,
            function7,
            Kind.Factory,
            emptyList(),
            options7
        )
        module.definitions.addDefinition(definition7)
        definition7.setIsViewModel()

        // QuestionDetailViewModelFactory fills the same definition-function slot as the other
        // creator objects. The Kind argument, not the object's name, decides that this is a
        // Factory.
        var function8: QuestionDetailViewModelFactory = QuestionDetailViewModelFactory
        var options8: Options = module.makeOptions(false)
        var definitions8 = Definitions
        var definition8 = BeanDefinition(
            module.rootScope,
            QuestionDetailViewModel::class,
            qualifier,
            function8,
            Kind.Factory,
            emptyList(),
            options8
        )
        module.definitions.addDefinition(definition8)
        definition8.setIsViewModel()

        // This Single and the next two each keep one instance across the whole app, so values one
        // caller sets on them are still there for the next caller that resolves them.
        var function9: QuestionAnswerUnitViewModelDefinition = QuestionAnswerUnitViewModelDefinition
        var options9: Options = module.makeOptions(false, false)
        var definitions9 = Definitions
        var definition9 = BeanDefinition(
            module.rootScope,
            QuestionAnswerUnitViewModel::class,
            qualifier,
            function9,
            Kind.Single,
            emptyList(),
            options9
        )
        module.definitions.addDefinition(definition9)

        var function10: QuestionAnswerSubjectsViewModelDefinition = QuestionAnswerSubjectsViewModelDefinition
        var options10: Options = module.makeOptions(false, false)
        var definitions10 = Definitions
        var definition10 = BeanDefinition(
            module.rootScope,
            QuestionAnswerSubjectsViewModel::class,
            qualifier,
            function10,
            Kind.Single,
            emptyList(),
            options10
        )
        module.definitions.addDefinition(definition10)

        var function11: QuestionAnswerPostViewModelDefinition = QuestionAnswerPostViewModelDefinition
        var options11: Options = module.makeOptions(false, false)
        var definitions11 = Definitions
        var definition11 = BeanDefinition(
            module.rootScope,
            QuestionAnswerPostViewModel::class,
            qualifier,
            function11,
            Kind.Single,
            emptyList(),
            options11
        )
        module.definitions.addDefinition(definition11)

        // InboxViewModel and StatisticsViewModel are Factories, so each resolution starts from a
        // fresh instance with fresh state.
        var function12: InboxViewModelDefinition = InboxViewModelDefinition
        var options12: Options = module.makeOptions(false)
        var definitions12 = Definitions
        var definition12 = BeanDefinition(
            module.rootScope,
            InboxViewModel::class,
            qualifier,
            function12,
            Kind.Factory,
            emptyList(),
            options12
        )
        module.definitions.addDefinition(definition12)
        definition12.setIsViewModel()

        var function13: StatisticsViewModelDefinition = StatisticsViewModelDefinition
        var options13: Options = module.makeOptions(false)
        var definitions13 = Definitions
        var definition13 = BeanDefinition(
            module.rootScope,
            StatisticsViewModel::class,
            qualifier,
            function13,
            Kind.Factory,
            emptyList(),
            options13
        )
        module.definitions.addDefinition(definition13)
        definition13.setIsViewModel()

        // TwilioViewModel, QuestionIndexingViewModel, CameraViewModel and HomeViewModel form a run
        // of four Singles. Each is built once in the root scope and kept until the Koin container
        // stops.
        var function14: TwilioViewModelDefinition = TwilioViewModelDefinition
        var options14: Options = module.makeOptions(false, false)
        var definitions14 = Definitions
        var definition14 = BeanDefinition(
            module.rootScope,
            TwilioViewModel::class,
            qualifier,
            function14,
            Kind.Single,
            emptyList(),
            options14
        )
        module.definitions.addDefinition(definition14)

        var function15: QuestionIndexingViewModelDefinition = QuestionIndexingViewModelDefinition
        var options15: Options = module.makeOptions(false, false)
        var definitions15 = Definitions
        var definition15 = BeanDefinition(
            module.rootScope,
            QuestionIndexingViewModel::class,
            qualifier,
            function15,
            Kind.Single,
            emptyList(),
            options15
        )
        module.definitions.addDefinition(definition15)

        var function16: CameraViewModelDefinition = CameraViewModelDefinition
        var options16: Options = module.makeOptions(false, false)
        var definitions16 = Definitions
        var definition16 = BeanDefinition(
            module.rootScope,
            CameraViewModel::class,
            qualifier,
            function16,
            Kind.Single,
            emptyList(),
            options16
        )
        module.definitions.addDefinition(definition16)

        var function17: HomeViewModelDefinition = HomeViewModelDefinition
        var options17: Options = module.makeOptions(false, false)
        var definitions17 = Definitions
        var definition17 = BeanDefinition(
            module.rootScope,
            HomeViewModel::class,
            qualifier,
            function17,
            Kind.Single,
            emptyList(),
            options17
        )
        module.definitions.addDefinition(definition17)

        // The sign-up blocks that follow register Factories, with one exception:
        // SignUpQuestionViewModel is a Single.
        var function18: SelectCourseViewModelCreator = SelectCourseViewModelCreator
        var options18: Options = module.makeOptions(false)
        var definitions18 = Definitions
        var definition18 = BeanDefinition(
            module.rootScope,
            SelectCourseViewModel::class,
            qualifier,
            function18,
            Kind.Factory,
            emptyList(),
            options18
        )
        module.definitions.addDefinition(definition18)
        definition18.setIsViewModel()

        var function19: EmailViewModelCreator = EmailViewModelCreator
        var options19: Options = module.makeOptions(false)
        var definitions19 = Definitions
        var definition19 = BeanDefinition(
            module.rootScope,
            EmailViewModel::class,
            qualifier,
            function19,
            Kind.Factory,
            emptyList(),
            options19
        )
        module.definitions.addDefinition(definition19)
        definition19.setIsViewModel()

        var function20: TeacherOnBoardingStatusViewModelCreator = TeacherOnBoardingStatusViewModelCreator
        var options20: Options = module.makeOptions(false)
        var definitions20 = Definitions
        var definition20 = BeanDefinition(
            module.rootScope,
            TeacherOnBoardingStatusViewModel::class,
            qualifier,
            function20,
            Kind.Factory,
            emptyList(),
            options20
        )
        module.definitions.addDefinition(definition20)
        definition20.setIsViewModel()

        var function21: AssessmentTestGuidelineViewModelCreator = AssessmentTestGuidelineViewModelCreator
        var options21: Options = module.makeOptions(false)
        var definitions21 = Definitions
        var definition21 = BeanDefinition(
            module.rootScope,
            AssessmentTestGuidelineViewModel::class,
            qualifier,
            function21,
            Kind.Factory,
            emptyList(),
            options21
        )
        module.definitions.addDefinition(definition21)
        definition21.setIsViewModel()

        var function22: TeacherProficiencyTestViewModelCreator = TeacherProficiencyTestViewModelCreator
        var options22: Options = module.makeOptions(false)
        var definitions22 = Definitions
        var definition22 = BeanDefinition(
            module.rootScope,
            TeacherProficiencyTestViewModel::class,
            qualifier,
            function22,
            Kind.Factory,
            emptyList(),
            options22
        )
        module.definitions.addDefinition(definition22)
        definition22.setIsViewModel()

        var function23: ParentGuidelineViewModelCreator = ParentGuidelineViewModelCreator
        var options23: Options = module.makeOptions(false)
        var definitions23 = Definitions
        var definition23 = BeanDefinition(
            module.rootScope,
            ParentGuidelineViewModel::class,
            qualifier,
            function23,
            Kind.Factory,
            emptyList(),
            options23
        )
        module.definitions.addDefinition(definition23)
        definition23.setIsViewModel()

        // This is a Single, unlike its neighbour SignUpAnswerViewModel. One question view model
        // therefore persists for all callers, while each request for SignUpAnswerViewModel gets a
        // new instance.
        var function24: SignUpQuestionViewModelCreator = SignUpQuestionViewModelCreator
        var options24: Options = module.makeOptions(false, false)
        var definitions24 = Definitions
        var definition24 = BeanDefinition(
            module.rootScope,
            SignUpQuestionViewModel::class,
            qualifier,
            function24,
            Kind.Single,
            emptyList(),
            options24
        )
        module.definitions.addDefinition(definition24)

        var function25: SignUpAnswerViewModelCreator = SignUpAnswerViewModelCreator
        var options25: Options = module.makeOptions(false)
        var definitions25 = Definitions
        var definition25 = BeanDefinition(
            module.rootScope,
            SignUpAnswerViewModel::class,
            qualifier,
            function25,
            Kind.Factory,
            emptyList(),
            options25
        )
        module.definitions.addDefinition(definition25)
        definition25.setIsViewModel()

        var function26: ChooseTeacherTypeViewModelCreator = ChooseTeacherTypeViewModelCreator
        var options26: Options = module.makeOptions(false)
        var definitions26 = Definitions
        var definition26 = BeanDefinition(
            module.rootScope,
            ChooseTeacherTypeViewModel::class,
            qualifier,
            function26,
            Kind.Factory,
            emptyList(),
            options26
        )
        module.definitions.addDefinition(definition26)
        definition26.setIsViewModel()

        var function27: ChooseTeacherCertificateViewModelCreator = ChooseTeacherCertificateViewModelCreator
        var options27: Options = module.makeOptions(false)
        var definitions27 = Definitions
        var definition27 = BeanDefinition(
            module.rootScope,
            ChooseTeacherCertificateViewModel::class,
            qualifier,
            function27,
            Kind.Factory,
            emptyList(),
            options27
        )
        module.definitions.addDefinition(definition27)
        definition27.setIsViewModel()

        var function28: UploadingTeacherCertificateViewModelCreator = UploadingTeacherCertificateViewModelCreator
        var options28: Options = module.makeOptions(false)
        var definitions28 = Definitions
        var definition28 = BeanDefinition(
            module.rootScope,
            UploadingTeacherCertificateViewModel::class,
            qualifier,
            function28,
            Kind.Factory,
            emptyList(),
            options28
        )
        module.definitions.addDefinition(definition28)
        definition28.setIsViewModel()

        // Creator objects from here on end in Definition rather than Creator. The suffix changes
        // nothing, since each is passed in the same definition-function slot.
        var function29: TeacherApplicationStatusViewModelDefinition = TeacherApplicationStatusViewModelDefinition
        var options29: Options = module.makeOptions(false)
        var definitions29 = Definitions
        var definition29 = BeanDefinition(
            module.rootScope,
            TeacherApplicationStatusViewModel::class,
            qualifier,
            function29,
            Kind.Factory,
            emptyList(),
            options29
        )
        module.definitions.addDefinition(definition29)
        definition29.setIsViewModel()

        // The earning, bank-number, national-id, address and bank-status view models are all
        // Factories. TeacherInfoViewModel, from the same package, is instead registered as a
        // Single at the end.
        var function30: EarningBriefingViewModelDefinition = EarningBriefingViewModelDefinition
        var options30: Options = module.makeOptions(false)
        var definitions30 = Definitions
        var definition30 = BeanDefinition(
            module.rootScope,
            EarningBriefingViewModel::class,
            qualifier,
            function30,
            Kind.Factory,
            emptyList(),
            options30
        )
        module.definitions.addDefinition(definition30)
        definition30.setIsViewModel()

        var function31: TeacherBankInfoViewModelDefinition = TeacherBankInfoViewModelDefinition
        var options31: Options = module.makeOptions(false)
        var definitions31 = Definitions
        var definition31 = BeanDefinition(
            module.rootScope,
            TeacherBankInfoViewModel::class,
            qualifier,
            function31,
            Kind.Factory,
            emptyList(),
            options31
        )
        module.definitions.addDefinition(definition31)
        definition31.setIsViewModel()

        var function32: TeacherNationalIdViewModelDefinition = TeacherNationalIdViewModelDefinition
        var options32: Options = module.makeOptions(false)
        var definitions32 = Definitions
        var definition32 = BeanDefinition(
            module.rootScope,
            TeacherNationalIdViewModel::class,
            qualifier,
            function32,
            Kind.Factory,
            emptyList(),
            options32
        )
        module.definitions.addDefinition(definition32)
        definition32.setIsViewModel()

        var function33: TeacherAddressViewModelDefinition = TeacherAddressViewModelDefinition
        var options33: Options = module.makeOptions(false)
        var definitions33 = Definitions
        var definition33 = BeanDefinition(
            module.rootScope,
            TeacherAddressViewModel::class,
            qualifier,
            function33,
            Kind.Factory,
            emptyList(),
            options33
        )
        module.definitions.addDefinition(definition33)
        definition33.setIsViewModel()

        var function34: TeacherBankAccountStatusViewModelDefinition = TeacherBankAccountStatusViewModelDefinition
        var options34: Options = module.makeOptions(false)
        var definitions34 = Definitions
        var definition34 = BeanDefinition(
            module.rootScope,
            TeacherBankAccountStatusViewModel::class,
            qualifier,
            function34,
            Kind.Factory,
            emptyList(),
            options34
        )
        module.definitions.addDefinition(definition34)
        definition34.setIsViewModel()

        // IysPermissionViewModel comes from outside the teacher packages but is registered in the
        // same root scope with the same Factory settings.
        var function35: IysPermissionViewModelDefinition = IysPermissionViewModelDefinition
        var options35: Options = module.makeOptions(false)
        var definitions35 = Definitions
        var definition35 = BeanDefinition(
            module.rootScope,
            IysPermissionViewModel::class,
            qualifier,
            function35,
            Kind.Factory,
            emptyList(),
            options35
        )
        module.definitions.addDefinition(definition35)
        definition35.setIsViewModel()

        // The last definition, a Single. With it the module holds 37 entries, 25 Factories and 12
        // Singles, each keyed by its class with a null qualifier.
        var function36: TeacherInfoViewModelDefinition = TeacherInfoViewModelDefinition
        var options36: Options = module.makeOptions(false, false)
        var definitions36 = Definitions
        var definition36 = BeanDefinition(
            module.rootScope,
            TeacherInfoViewModel::class,
            qualifier,
            function36,
            Kind.Single,
            emptyList(),
            options36
        )
        // Once this returns, the module only describes how to build each class. Koin creates
        // nothing until the module is loaded and a class is requested, or, for Singles, at
        // start-up if created-at-start is set.
        module.definitions.addDefinition(definition36)
    }
}
