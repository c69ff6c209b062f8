/*
 * Declares each endpoint as a Retrofit method, grouped by area, all returning
 * Observable<Response<T>>. Paths carry no leading slash and end in a slash, so they resolve
 * against the base URL the Retrofit instance is built with. Path parts such as {id} take the @Path
 * argument, @Query values become query parameters with nulls left out, and @Body objects are
 * written by the configured converter. Each Observable is cold: nothing is sent until it is
 * subscribed, and every subscription sends the request again.
 */
package com.midalor.data.remote.repository

import com.midalor.data.remote.model.BaseResponse
import com.midalor.data.remote.model.request.*
import com.midalor.data.remote.model.response.*
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The tutor backend's REST API. Every call answers the whole [Response], so the repository can
 * tell an empty 204 ("nothing to hand out") from a body.
 */
interface KunduzService {

    // ---- sign-in and account ----
    @POST("auth/phone/")
    fun sendPhoneCode(@Body request: ResendOtpRequest): Observable<Response<PhoneCodeResponse>>

    /**
     * Posts the code to the verify path. The answer is a RegistrationResponse, as for creating an
     * account.
     */
    @POST("auth/phone/verify/")
    fun confirmPhoneCode(@Body request: PhoneCodeRequest): Observable<Response<RegistrationResponse>>

    @POST("teachers/")
    fun createTeacherAccount(@Body request: CreateTeacherAccountRequest): Observable<Response<RegistrationResponse>>

    @POST("devices/")
    fun registerDevice(@Body request: RegisterDeviceRequest): Observable<Response<Any>>

    // ---- profile ----
    @GET("countries/")
    fun getCountries(): Observable<Response<List<CountryResponse>>>

    /** The country of the network the request comes from. */
    @GET("countries/geo-ip/")
    fun getGeoIP(): Observable<Response<CountryResponse>>

    /** Accounts already signed in on a device, found by its advertising id or its install id. */
    @GET("devices/accounts/")
    fun getDeviceAccounts(@Query("is_ad_id") isAdId: Boolean, @Query("id") id: String): Observable<Response<List<DeviceAccountsResponse>>>

    /**
     * teachers/me/ names no id, while the {id} routes below need the teacher id.
     */
    @GET("teachers/me/")
    fun fetchTeacher(): Observable<Response<TeacherResponse>>

    /**
     * Same path and body as updateBankAccount; POST here, PUT there.
     */
    @POST("teachers/me/bank/")
    fun addBankAccount(@Body request: TeacherBankAccountRequest): Observable<Response<TeacherBankAccountResponse>>

    @PUT("teachers/me/bank/")
    fun updateBankAccount(@Body request: TeacherBankAccountRequest): Observable<Response<TeacherBankAccountResponse>>

    @POST("teachers/{id}/national-id/")
    fun addNationalId(@Path("id") teacherId: Int, @Body request: TeacherNationalIdRequest): Observable<Response<Any>>

    @POST("teachers/{id}/address/")
    fun addAddress(@Path("id") teacherId: Int, @Body request: TeacherAddressRequest): Observable<Response<Any>>

    @POST("teachers/{id}/email/")
    fun teacherEmailVerification(@Path("id") teacherId: Int, @Body request: UpdateEmailRequest): Observable<Response<TeacherResponse>>

    @POST("teachers/{id}/education/")
    fun saveTeacherEducationInfo(@Path("id") teacherId: Int, @Body request: TeacherEducationRequest): Observable<Response<TeacherResponse>>

    /**
     * Activation posts no body; only the id in the path is sent.
     */
    @POST("teachers/{id}/activate/")
    fun teacherActivate(@Path("id") teacherId: Int): Observable<Response<Any>>

    /**
     * A PUT with the wanted status in the body. The reply is the resulting TeacherResidentInfo.
     */
    @PUT("teachers/me/resident-status/")
    fun setResidentStatus(@Body request: TutorResidentStatus): Observable<Response<TeacherResidentInfo>>

    @GET("teachers/me/payments/")
    fun getTeacherPaymentList(): Observable<Response<List<TutorPaymentModel>>>

    // ---- onboarding ----
    @GET("onboarding/status/")
    fun getTutorOnBoardingStatus(): Observable<Response<TeacherOnBoardingResponse>>

    @GET("onboarding/proficiency-types/")
    fun getTeacherProficiencyTypes(): Observable<Response<List<TeacherProficiencyType>>>

    @GET("onboarding/courses/")
    fun getTeacherCoursesForSignUpStep(): Observable<Response<BaseResponse<List<CourseResponse>>>>

    /**
     * A POST with no body. The reply carries the test id, its questions and its Timer.
     */
    @POST("onboarding/proficiency/start/")
    fun startProficiencyTest(): Observable<Response<TeacherProficiencyTestResponse>>

    /**
     * The {id} here is a training question id, a Long like TrainingQuestion.id.
     */
    @POST("onboarding/proficiency/questions/{id}/answer/")
    fun sendTeacherTrainingAnswer(
        @Path("id") questionId: Long,
        @Body request: SendTeacherTrainingAnswerRequest
    ): Observable<Response<SendTeacherTrainingAnswerRequest>>

    /**
     * Here {id} is the test id, not a question id.
     */
    @POST("onboarding/proficiency/{id}/finalize/")
    fun finalizeTeacherTraining(@Path("id") testId: Long): Observable<Response<Any>>

    /**
     * A GET that takes the question type as the type query parameter.
     */
    @GET("onboarding/questions/assign/")
    fun assignTrainingQuestion(@Query("type") type: Int): Observable<Response<SignUpQuestionResponse>>

    @POST("onboarding/questions/{id}/reject/")
    fun rejectAssessmentQuestion(@Path("id") questionId: Int, @Body request: SignUpQuestionRejectRequest): Observable<Response<Any>>

    @POST("onboarding/questions/{id}/report/")
    fun reportAssessmentQuestion(@Path("id") questionId: Int, @Body request: SignUpReportRequest): Observable<Response<Any>>

    @POST("onboarding/questions/{id}/answer/")
    fun answerWithMedia(@Path("id") questionId: Int, @Body request: AnswerWithMediaRequest): Observable<Response<Any>>

    @PUT("onboarding/questions/{id}/course/")
    fun updateAssessmentCourse(@Path("id") questionId: Int, @Body request: SignUpUpdateCourseRequest): Observable<Response<Any>>

    /**
     * Fetches one guideline by id. getTeacherGuidelines below returns a list instead.
     */
    @GET("guidelines/{id}/")
    fun getTeacherGuideline(@Path("id") guidelineId: Int): Observable<Response<TeacherGuidelineResponse>>

    /**
     * Both query parameters are nullable, and Retrofit drops null ones from the URL.
     */
    @GET("guidelines/")
    fun getTeacherGuidelines(@Query("filter") filter: String?, @Query("course") courseId: Int?): Observable<Response<List<TeacherGuidelineResponse>>>

    /**
     * Posts with no body; only the guideline id in the path is sent.
     */
    @POST("guidelines/{id}/interaction/")
    fun teacherInteractionGuideline(@Path("id") guidelineId: Int): Observable<Response<Any>>

    // ---- tasks ----
    @GET("tasks/current/")
    fun checkQuestionTeacherV3(): Observable<Response<NewTaskResponse>>

    /**
     * A POST, unlike the GET on tasks/current/ above. Both reply with a NewTaskResponse.
     */
    @POST("tasks/assign/")
    fun assignTaskV3(): Observable<Response<NewTaskResponse>>

    /**
     * The assignments/{id} routes take the assignment id as a Long, unlike the Int ids of the
     * onboarding question routes.
     */
    @POST("assignments/{id}/answer/")
    fun answerQuestion(@Path("id") questionTeacher: Long, @Body request: QuestionAnswerRequest): Observable<Response<QuestionAnswerResponse>>

    /**
     * Posts no body. The reply is read as a Boolean.
     */
    @POST("assignments/{id}/timeout/")
    fun timeoutQuestion(@Path("id") assignId: Long): Observable<Response<Boolean>>

    /**
     * Reject and report share QuestionReportRequest but reply with different types.
     */
    @POST("assignments/{id}/reject/")
    fun rejectQuestion(@Path("id") assignmentId: Long, @Body request: QuestionReportRequest): Observable<Response<QuestionRejectResponse>>

    @POST("assignments/{id}/report/")
    fun reportQuestion(@Path("id") assignId: Long, @Body request: QuestionReportRequest): Observable<Response<QuestionReportResponse>>

    /**
     * A PUT, like updateAssessmentCourse, but on the assignment rather than the onboarding
     * question.
     */
    @PUT("assignments/{id}/course/")
    fun updateCourse(@Path("id") assignId: Long, @Body request: UpdateCourseRequest): Observable<Response<Any>>

    /**
     * The list comes wrapped in BaseResponse.
     */
    @GET("report-types/")
    fun getQuestionReportTypes(): Observable<Response<BaseResponse<List<QuestionReportTypeResponse>>>>

    @GET("questions/{id}/courses/")
    fun getCoursesByQuestion(@Path("id") questionId: Int): Observable<Response<BaseResponse<List<CourseResponse>>>>

    /**
     * Takes two path values: category, a free string, and the question id. Retrofit URL-encodes
     * both.
     */
    @GET("questions/{category}/{id}/")
    fun getIndexingQuestion(@Path("category") category: String, @Path("id") id: Int): Observable<Response<AskedQuestionResponse>>

    @GET("curriculum/")
    fun getCurriculum(): Observable<Response<List<CurriculumResponse>>>

    /**
     * page is always sent; page_size is sent only when pageSize is not null.
     */
    @GET("history/")
    fun fetchQuestionHistory(@Query("page") page: Int, @Query("page_size") pageSize: Int?): Observable<Response<BaseResponse<List<AskedQuestionResponse>>>>

    @GET
    fun fetchQuestionHistory(@Url next: String): Observable<Response<BaseResponse<List<AskedQuestionResponse>>>>

    // ---- earn ----
    @GET("bonus-campaigns/{id}/")
    fun getBonusCampaign(@Path("id") campaignId: String): Observable<Response<BonusCampaign>>

    /**
     * The campaign id is a String here, unlike the Int ids elsewhere. The reply is read as a
     * String.
     */
    @POST("bonus-campaigns/{id}/participate/")
    fun participateBonusCampaign(@Path("id") campaignId: String): Observable<Response<String>>

    /**
     * claimReward and claimAudienceReward take the same body but post to different reward paths.
     */
    @POST("rewards/{id}/claim/")
    fun claimReward(@Path("id") rewardedId: Int, @Body request: ClaimRequestBody): Observable<Response<Any>>

    @POST("rewards/audience/{id}/claim/")
    fun claimAudienceReward(@Path("id") rewardedId: Int, @Body request: ClaimRequestBody): Observable<Response<Any>>

    // ---- misc ----
    @GET("system/time/")
    fun getSystemTime(): Observable<Response<SystemTimeResponse>>

    /**
     * Fetches a chat token; each subscription asks again.
     */
    @GET("chat/token/")
    fun getTwilioChatToken(): Observable<Response<TwilioTokenResponse>>
}
