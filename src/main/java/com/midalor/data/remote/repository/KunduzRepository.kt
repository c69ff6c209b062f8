/*
 * Turns each service call into a Resource stream through one private extension, toResource, so the
 * public methods are short delegations that hand their arguments to the matching service call.
 * toResource moves subscription onto the io scheduler, maps the Retrofit Response to SUCCESS or
 * ERROR, and also turns thrown errors into ERROR. The only state is the service reference. No call
 * caches a result, so each subscription sends a fresh request. Callers pick their own observeOn
 * thread.
 */
package com.midalor.data.remote.repository

import com.midalor.common.Resource
import com.midalor.common.parseRetrofitError
import com.midalor.data.remote.model.BaseResponse
import com.midalor.data.remote.model.request.*
import com.midalor.data.remote.model.response.*
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.Response

/**
 * Retrofit counts 204 as successful, so toResource checks this code to turn an empty answer into
 * ERROR instead of SUCCESS with no body.
 */
private const val HTTP_NO_CONTENT = 204

/**
 * The view models' way to the backend. Each call runs on the io scheduler and emits one
 * [Resource]: SUCCESS with the body, or ERROR with the failure mapped by [parseRetrofitError]
 * (an HTTP error keeps its code and error body; an empty 204 answer is ErrorType.NoContent).
 * Failures never reach onError.
 */
class KunduzRepository(private val service: KunduzService) {

    /**
     * Order matters. subscribeOn applies to the whole chain, map sorts the answers, and
     * onErrorReturn comes last so it catches anything thrown upstream, such as a network failure.
     * For example, a 200 gives SUCCESS with its body, a 204 or a 404 goes to the else branch, and
     * a dropped connection reaches onErrorReturn. response.body() is nullable, so a SUCCESS can
     * still carry null data.
     */
    private fun <T> Observable<Response<T>>.toResource(): Observable<Resource<T>> =
        subscribeOn(Schedulers.io())
            .map { response ->
                if (response.isSuccessful && response.code() != HTTP_NO_CONTENT) {
                    Resource.success(response.body())
                } else {
                    // The failed Response is wrapped in HttpException so that parseRetrofitError,
                    // which also takes the Throwables from onErrorReturn, maps HTTP failures
                    // through the same entry point and can read the code and error body.
                    Resource.error<T>(parseRetrofitError(HttpException(response)))
                }
            }
            .onErrorReturn { Resource.error(parseRetrofitError(it)) }

    // ---- sign-in and account ----
    fun sendPhoneCode(request: ResendOtpRequest): Observable<Resource<PhoneCodeResponse>> =
        service.sendPhoneCode(request).toResource()

    /**
     * Yields the same RegistrationResponse type as createTeacherAccount, so both paths end with an
     * auth token and a teacher id.
     */
    fun confirmPhoneCode(request: PhoneCodeRequest): Observable<Resource<RegistrationResponse>> =
        service.confirmPhoneCode(request).toResource()

    fun createTeacherAccount(request: CreateTeacherAccountRequest): Observable<Resource<RegistrationResponse>> =
        service.createTeacherAccount(request).toResource()

    /**
     * Typed Any because the body is not read. Like every call here, a 204 answer comes back as
     * ERROR with NoContent, not SUCCESS.
     */
    fun registerDevice(request: RegisterDeviceRequest): Observable<Resource<Any>> =
        service.registerDevice(request).toResource()

    // ---- profile ----
    fun getCountries(): Observable<Resource<List<CountryResponse>>> = service.getCountries().toResource()

    fun getGeoIP(): Observable<Resource<CountryResponse>> = service.getGeoIP().toResource()

    fun getDeviceAccounts(isAdId: Boolean, id: String): Observable<Resource<List<DeviceAccountsResponse>>> =
        service.getDeviceAccounts(isAdId, id).toResource()

    /**
     * Fetches the whole TeacherResponse profile from teachers/me.
     */
    fun fetchTeacher(): Observable<Resource<TeacherResponse>> = service.fetchTeacher().toResource()

    /**
     * Add and update send the same request type to one path; add uses POST and update uses PUT.
     */
    fun addBankAccount(request: TeacherBankAccountRequest): Observable<Resource<TeacherBankAccountResponse>> =
        service.addBankAccount(request).toResource()

    fun updateBankAccount(request: TeacherBankAccountRequest): Observable<Resource<TeacherBankAccountResponse>> =
        service.updateBankAccount(request).toResource()

    /**
     * Unlike the me-based calls, the profile writes from here on need the teacher id in the path.
     */
    fun addNationalId(teacherId: Int, request: TeacherNationalIdRequest): Observable<Resource<Any>> =
        service.addNationalId(teacherId, request).toResource()

    fun addAddress(teacherId: Int, request: TeacherAddressRequest): Observable<Resource<Any>> =
        service.addAddress(teacherId, request).toResource()

    fun teacherEmailVerification(teacherId: Int, request: UpdateEmailRequest): Observable<Resource<TeacherResponse>> =
        service.teacherEmailVerification(teacherId, request).toResource()

    fun saveTeacherEducationInfo(teacherId: Int, request: TeacherEducationRequest): Observable<Resource<TeacherResponse>> =
        service.saveTeacherEducationInfo(teacherId, request).toResource()

    fun teacherActivate(teacherId: Int): Observable<Resource<Any>> = service.teacherActivate(teacherId).toResource()

    /**
     * Sends the wanted status with PUT and gets back the resulting TeacherResidentInfo.
     */
    fun setResidentStatus(request: TutorResidentStatus): Observable<Resource<TeacherResidentInfo>> =
        service.setResidentStatus(request).toResource()

    fun getTeacherPaymentList(): Observable<Resource<List<TutorPaymentModel>>> =
        service.getTeacherPaymentList().toResource()

    // ---- onboarding ----
    fun getTutorOnBoardingStatus(): Observable<Resource<TeacherOnBoardingResponse>> =
        service.getTutorOnBoardingStatus().toResource()

    fun getTeacherProficiencyTypes(): Observable<Resource<List<TeacherProficiencyType>>> =
        service.getTeacherProficiencyTypes().toResource()

    /**
     * The course list arrives wrapped in BaseResponse, unlike getCountries, which returns a bare
     * list.
     */
    fun getTeacherCoursesForSignUpStep(): Observable<Resource<BaseResponse<List<CourseResponse>>>> =
        service.getTeacherCoursesForSignUpStep().toResource()

    /** The same call as [getTeacherCoursesForSignUpStep], in the property form some callers use. */
    val teacherCoursesForSignUpStep: Observable<Resource<BaseResponse<List<CourseResponse>>>>
        /**
         * The JvmName is needed because the default getter name, getTeacherCoursesForSignUpStep,
         * would clash on the JVM with the function above. Each read starts a new request.
         */
        @JvmName("teacherCoursesForSignUpStep") get() = getTeacherCoursesForSignUpStep()

    fun startProficiencyTest(): Observable<Resource<TeacherProficiencyTestResponse>> =
        service.startProficiencyTest().toResource()

    /**
     * The reply is parsed into SendTeacherTrainingAnswerRequest, the same type as the one that was
     * sent.
     */
    fun sendTeacherTrainingAnswer(
        questionId: Long,
        request: SendTeacherTrainingAnswerRequest
    ): Observable<Resource<SendTeacherTrainingAnswerRequest>> =
        service.sendTeacherTrainingAnswer(questionId, request).toResource()

    fun finalizeTeacherTraining(testId: Long): Observable<Resource<Any>> =
        service.finalizeTeacherTraining(testId).toResource()

    /**
     * type is sent as a query parameter on a GET. The answer holds one question and its Timer.
     */
    fun assignTrainingQuestion(type: Int): Observable<Resource<SignUpQuestionResponse>> =
        service.assignTrainingQuestion(type).toResource()

    fun rejectAssessmentQuestion(questionId: Int, request: SignUpQuestionRejectRequest): Observable<Resource<Any>> =
        service.rejectAssessmentQuestion(questionId, request).toResource()

    fun reportAssessmentQuestion(questionId: Int, request: SignUpReportRequest): Observable<Resource<Any>> =
        service.reportAssessmentQuestion(questionId, request).toResource()

    fun answerWithMedia(questionId: Int, request: AnswerWithMediaRequest): Observable<Resource<Any>> =
        service.answerWithMedia(questionId, request).toResource()

    fun updateAssessmentCourse(questionId: Int, request: SignUpUpdateCourseRequest): Observable<Resource<Any>> =
        service.updateAssessmentCourse(questionId, request).toResource()

    /**
     * Fetches one guideline by id. The overload below returns a list narrowed by filter and
     * course.
     */
    fun getTeacherGuidelines(guidelineId: Int): Observable<Resource<TeacherGuidelineResponse>> =
        service.getTeacherGuideline(guidelineId).toResource()

    /**
     * Retrofit leaves out null query parameters, so a null filter or courseId drops that
     * condition.
     */
    fun getTeacherGuidelines(filter: String?, courseId: Int?): Observable<Resource<List<TeacherGuidelineResponse>>> =
        service.getTeacherGuidelines(filter, courseId).toResource()

    /**
     * The map rebuilds each Resource with the same status, data and error but typed Any?, so
     * callers get Resource<Any?> rather than Resource<Any>.
     */
    fun teacherInteractionGuideline(guidelineId: Int): Observable<Resource<Any?>> =
        service.teacherInteractionGuideline(guidelineId).toResource().map { Resource<Any?>(it.status, it.data, it.error) }

    // ---- tasks ----
    fun checkQuestionTeacherV3(): Observable<Resource<NewTaskResponse>> = service.checkQuestionTeacherV3().toResource()

    /**
     * checkQuestionTeacherV3 reads the current task with a GET. This method asks for an assignment
     * with a POST. An empty 204 from either comes back as ERROR with NoContent.
     */
    fun assignTaskV3(): Observable<Resource<NewTaskResponse>> = service.assignTaskV3().toResource()

    fun answerQuestion(questionTeacher: Long, request: QuestionAnswerRequest): Observable<Resource<QuestionAnswerResponse>> =
        service.answerQuestion(questionTeacher, request).toResource()

    /**
     * The reply body is read as a Boolean.
     */
    fun timeoutQuestion(assignId: Long): Observable<Resource<Boolean>> = service.timeoutQuestion(assignId).toResource()

    /**
     * Reject and report send the same QuestionReportRequest but return different reply types.
     */
    fun rejectQuestion(assignmentId: Long, request: QuestionReportRequest): Observable<Resource<QuestionRejectResponse>> =
        service.rejectQuestion(assignmentId, request).toResource()

    fun reportQuestion(assignId: Long, request: QuestionReportRequest): Observable<Resource<QuestionReportResponse>> =
        service.reportQuestion(assignId, request).toResource()

    /**
     * A PUT on the assignment's course. The body is not read, so it is typed Any.
     */
    fun updateCourse(assignId: Long, request: UpdateCourseRequest): Observable<Resource<Any>> =
        service.updateCourse(assignId, request).toResource()

    fun getQuestionReportTypes(): Observable<Resource<BaseResponse<List<QuestionReportTypeResponse>>>> =
        service.getQuestionReportTypes().toResource()

    fun getCoursesByQuestion(questionId: Int): Observable<Resource<BaseResponse<List<CourseResponse>>>> =
        service.getCoursesByQuestion(questionId).toResource()

    fun getIndexingQuestion(category: String, id: Int): Observable<Resource<AskedQuestionResponse>> =
        service.getIndexingQuestion(category, id).toResource()

    fun getCurriculum(): Observable<Resource<List<CurriculumResponse>>> = service.getCurriculum().toResource()

    /**
     * A null pageSize is left out of the query string.
     */
    fun fetchQuestionHistory(page: Int, pageSize: Int?): Observable<Resource<BaseResponse<List<AskedQuestionResponse>>>> =
        service.fetchQuestionHistory(page, pageSize).toResource()

    /** The page after the one that gave [next] (its URL). */
    fun fetchQuestionHistory(next: String): Observable<Resource<BaseResponse<List<AskedQuestionResponse>>>> =
        service.fetchQuestionHistory(next).toResource()

    // ---- earn ----
    fun getBonusCampaign(campaignId: String): Observable<Resource<BonusCampaign>> =
        service.getBonusCampaign(campaignId).toResource()

    /**
     * The reply body is read as a String.
     */
    fun participateBonusCampaign(campaignId: String): Observable<Resource<String>> =
        service.participateBonusCampaign(campaignId).toResource()

    fun claimReward(rewardedId: Int, request: ClaimRequestBody): Observable<Resource<Any>> =
        service.claimReward(rewardedId, request).toResource()

    /**
     * Same shape as claimReward, but posts to the audience reward path.
     */
    fun claimAudienceReward(rewardedId: Int, request: ClaimRequestBody): Observable<Resource<Any>> =
        service.claimAudienceReward(rewardedId, request).toResource()

    // ---- misc ----
    val systemTime: Observable<Resource<SystemTimeResponse>>
        get() = service.getSystemTime().toResource()

    /**
     * Like systemTime, this is a getter: each read builds a new request Observable, and nothing is
     * cached.
     */
    val twilioChatToken: Observable<Resource<TwilioTokenResponse>>
        get() = service.getTwilioChatToken().toResource()
}
