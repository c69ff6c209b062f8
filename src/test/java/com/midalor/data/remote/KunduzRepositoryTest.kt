/*
 * Drives KunduzRepository end to end over HTTP through the app's own OkHttp, Gson and Retrofit
 * setup: sign-in, account creation and onboarding, error mapping, the task cycle, forced logout
 * and media upload. setUp starts the backend, publishes its address as a system property and
 * builds the client with an extra interceptor that records the Authorization headers of every
 * request; tearDown stops the backend and clears the property. Params is state shared across
 * calls: whatever token a test stores in authToken is what later requests send. Every repository
 * call returns an Observable of Resource, and await takes its first item.
 */
package com.midalor.data.remote

import android.app.Application
import android.os.Looper
import com.midalor.BuildConfig
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.ApiEventViewModel
import com.midalor.common.ErrorType
import com.midalor.common.Resource
import com.midalor.common.Status
import com.midalor.data.di.ApiParamsProvider
import com.midalor.data.di.createGson
import com.midalor.data.di.createOkHttpClient
import com.midalor.data.di.createRetrofit
import com.midalor.data.remote.model.request.CreateTeacherAccountRequest
import com.midalor.data.remote.model.request.PhoneCodeRequest
import com.midalor.data.remote.model.request.QuestionAnswerRequest
import com.midalor.data.remote.model.request.QuestionReportRequest
import com.midalor.data.remote.model.request.ResendOtpRequest
import com.midalor.data.remote.model.request.SendTeacherTrainingAnswerRequest
import com.midalor.data.remote.model.request.TeacherNationalIdRequest
import com.midalor.data.remote.model.request.TutorResidentStatus
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.remote.repository.KunduzService
import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The repository against the backend stand-in, over real HTTP on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KunduzRepositoryTest {

    /**
     * The API settings the client is built from; authToken is the only writable one, set after
     * sign-in or to an invalid token.
     */
    private class Params : ApiParamsProvider {
        override val apiBaseUrl: String get() = BuildConfig.API_BASE_URL
        override val kaiApiBaseUrl: String get() = ""
        override val language: String get() = "tr"
        override val languageIsoCode: String get() = "tr-TR"
        override var authToken: String = ""
        override val appVersion: String get() = "6.2.7"
    }

    private lateinit var backend: Backend
    private val params = Params()
    private val sentAuthorization = mutableListOf<List<String>>()
    private lateinit var repository: KunduzRepository

    @Before
    fun setUp() {
        backend = Backend.start()
        System.setProperty("backend.url", backend.baseUrl)
        // As a network interceptor it runs after the app's own interceptors, so the recorded
        // headers are what actually went out; the list is locked because OkHttp may call it on its
        // own threads.
        val client = createOkHttpClient(params).newBuilder()
            .addNetworkInterceptor(Interceptor { chain ->
                synchronized(sentAuthorization) { sentAuthorization += chain.request().headers("Authorization") }
                chain.proceed(chain.request())
            })
            .build()
        val retrofit = createRetrofit(client, createGson(), params.apiBaseUrl)
        repository = KunduzRepository(retrofit.create(KunduzService::class.java))
        // Resets the forced-logout flag so the 401 test starts from a state where no logout has
        // been handled yet.
        ApiEventViewModel.setForceLogoutHandled(false)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("backend.url")
    }

    /**
     * Blocks until the first Resource arrives; failures come back as Resources with ERROR status
     * rather than as exceptions, which the checks rely on.
     */
    private fun <T> Observable<Resource<T>>.await(): Resource<T> = blockingFirst()

    /** Phone and SMS code sign in the seeded active tutor; the token is used from then on. */
    private fun signInSeededTutor(): String {
        val sent = repository.sendPhoneCode(ResendOtpRequest("5320000001", 90)).await()
        // The code is read from the backend's state for this 90 and number instead of arriving by
        // SMS.
        val code = backend.state.sentCode(90, "5320000001")!!
        val login = repository.confirmPhoneCode(PhoneCodeRequest(sent.data!!.phoneNumberId, code)).await()
        // Storing the token in params makes every later call in the test send it.
        return login.data!!.authToken!!.also { params.authToken = it }
    }

    @Test
    fun signInGivesATokenThatIsSentOnceAsTheAuthorizationHeader() {
        // Before sign-in the profile call is refused: a 401 with the backend's error key, carried
        // in an ERROR Resource.
        val anonymous = repository.fetchTeacher().await()
        assertEquals(Status.ERROR, anonymous.status)
        assertEquals(ErrorType.Http, anonymous.error?.type)
        assertEquals(401, anonymous.error?.statusCode)
        assertEquals("unauthorized", anonymous.error?.data?.errorKey)

        // A fresh code is requested so the phone number id is valid; only the code is wrong,
        // giving 400 and invalid_code.
        val wrongCode = repository.confirmPhoneCode(PhoneCodeRequest(
            repository.sendPhoneCode(ResendOtpRequest("5320000001", 90)).await().data!!.phoneNumberId, "0")).await()
        assertEquals(400, wrongCode.error?.statusCode)
        assertEquals("invalid_code", wrongCode.error?.data?.errorKey)

        val token = signInSeededTutor()
        // Cleared after sign-in so only the profile request's headers are compared.
        synchronized(sentAuthorization) { sentAuthorization.clear() }
        val profile = repository.fetchTeacher().await()
        assertEquals(Status.SUCCESS, profile.status)
        assertNull(profile.error)
        assertEquals("Deniz", profile.data?.firstName)
        assertEquals("5320000001", profile.data?.phone?.number)
        // One request with a single Authorization value, "Token " plus the token, so the header is
        // neither missing nor duplicated.
        assertEquals(listOf(listOf("Token $token")), sentAuthorization)
    }

    @Test
    fun aCreatedAccountIsWhatTheProfileReturnsAndOnboardingAdvancesWithTheTests() {
        val phoneId = repository.sendPhoneCode(ResendOtpRequest("5321112233", 90)).await().data!!.phoneNumberId
        val verified = repository.confirmPhoneCode(PhoneCodeRequest(phoneId, backend.state.sentCode(90, "5321112233")!!)).await()
        assertEquals(Status.SUCCESS, verified.status)
        // Verification of a number with no account succeeds but carries no token; the account is
        // created next.
        assertNull("a new number has no account yet", verified.data?.authToken)

        val created = repository.createTeacherAccount(
            CreateTeacherAccountRequest(phoneId, "Ada", "Yilmaz", "ada@example.com", listOf(2), true)).await()
        // The token comes from the account creation reply, not from the phone check.
        params.authToken = created.data!!.authToken!!
        val profile = repository.fetchTeacher().await().data!!
        assertEquals(created.data?.teacherId, profile.id)
        assertEquals("ada@example.com", profile.email)
        // The course sent as id 2 at creation comes back resolved to its name.
        assertEquals("Geometry", profile.courses?.single()?.name)
        assertEquals("PE", profile.status)

        val before = repository.getTutorOnBoardingStatus().await().data!!
        // Before the proficiency test the one onboarding step has status 0 and the test has no
        // completion time.
        assertEquals(listOf(0), before.statusList?.map { it.status })
        assertNull(before.proficiency.test?.completedAt)

        val test = repository.startProficiencyTest().await().data!!
        // Answers keyed by the question ids the started test returns; getValue throws if the test
        // holds an id missing from this map.
        val answers = mapOf(9001L to "B", 9002L to "D", 9003L to "A")
        test.trainingQuestions.forEach { question ->
            val sent = repository.sendTeacherTrainingAnswer(question.id, SendTeacherTrainingAnswerRequest(test.id, answers.getValue(question.id))).await()
            assertEquals(answers[question.id], sent.data?.choice)
        }
        assertEquals(Status.SUCCESS, repository.finalizeTeacherTraining(test.id).await().status)
        // Only after finalizing does the onboarding status show a completion time for the test.
        assertNotNull(repository.getTutorOnBoardingStatus().await().data!!.proficiency.test?.completedAt)
    }

    @Test
    fun anHttpErrorKeepsItsCodeAndBodyAndAnEmpty204IsNoContent() {
        // Sign-in first, then the profile supplies the teacher id the national id calls need.
        val teacherId = signInSeededTutor().let { repository.fetchTeacher().await().data!!.id }

        // A three-digit id is refused with 400 and invalid_national_id; the eleven-digit one below
        // is accepted and then shows in the profile.
        val invalid = repository.addNationalId(teacherId, TeacherNationalIdRequest("123")).await()
        assertEquals(Status.ERROR, invalid.status)
        assertEquals(ErrorType.Http, invalid.error?.type)
        assertEquals(400, invalid.error?.statusCode)
        assertEquals("invalid_national_id", invalid.error?.data?.errorKey)
        assertEquals(Status.SUCCESS, repository.addNationalId(teacherId, TeacherNationalIdRequest("12345678901")).await().status)
        assertEquals("12345678901", repository.fetchTeacher().await().data?.nationalId)

        // No task is assigned yet, so the check returns an empty 204, mapped to an ERROR Resource
        // of type NoContent with no data.
        val none = repository.checkQuestionTeacherV3().await()
        assertEquals(Status.ERROR, none.status)
        assertEquals(ErrorType.NoContent, none.error?.type)
        assertEquals(204, none.error?.statusCode)
        assertNull(none.data)
    }

    @Test
    fun answersRejectsAndReportsChangeTheTaskTheHistoryAndTheEarnings() {
        signInSeededTutor()
        // The resident status is set to active before any task is requested.
        assertEquals(Status.SUCCESS, repository.setResidentStatus(TutorResidentStatus("active")).await().status)

        val first = repository.assignTaskV3().await().data!!
        // The check call returns the same assignment that was just handed out.
        assertEquals(first.assignmentId, repository.checkQuestionTeacherV3().await().data?.assignmentId)
        // The task's media is fetched with a plain client, without the app's headers, and is
        // served as a PNG.
        val image = OkHttpClient().newCall(Request.Builder().url(first.media?.url!!).build()).execute()
        assertEquals("image/png", image.header("Content-Type"))
        val answered = repository.answerQuestion(first.assignmentId!!, answer(first.assignmentId!!)).await()
        // Answering earns exactly the amount the task offered.
        assertEquals(first.earnAmount, answered.data?.earnedAmount)

        val second = repository.assignTaskV3().await().data!!
        // Each new assignment brings a different question.
        assertTrue(second.questionId != first.questionId)
        assertEquals(Status.SUCCESS, repository.rejectQuestion(second.assignmentId!!, QuestionReportRequest(1)).await().status)
        val third = repository.assignTaskV3().await().data!!
        // Rejecting and reporting both take a QuestionReportRequest; a report comes back with
        // state reported.
        assertEquals("reported", repository.reportQuestion(third.assignmentId!!, QuestionReportRequest(2)).await().data?.state)

        // The next assignment finds no question and comes back as NoContent instead of a task.
        val empty = repository.assignTaskV3().await()
        assertEquals(ErrorType.NoContent, empty.error?.type)

        // Pages of two: count gives the total of three, and the first page holds two entries with
        // next pointing to the rest.
        val history = repository.fetchQuestionHistory(1, 2).await().data!!
        assertEquals(3, history.count)
        assertEquals(listOf("in_audit", "rejected"), history.result.map { it.enhancedStatus })
        // Following next returns the last entry, and there is no further page.
        val rest = repository.fetchQuestionHistory(history.next!!).await().data!!
        assertEquals(listOf("pending_rating"), rest.result.map { it.enhancedStatus })
        assertNull(rest.next)
        // Only the answered task pays: a single payment equal to its earn amount.
        assertEquals(listOf(first.earnAmount), repository.getTeacherPaymentList().await().data?.map { it.amount })

        // A task that was already answered can no longer time out; the backend refuses with 400.
        val closed = repository.timeoutQuestion(first.assignmentId!!).await()
        assertEquals(400, closed.error?.statusCode)
    }

    @Test
    fun a401OnASignedInCallFiresTheForcedLogoutOnce() {
        // An invalid token makes every signed-in call fail with 401.
        params.authToken = "expired-token"
        val fired = mutableListOf<Action>()
        val delegate: (Action, Any?) -> Unit = { action, _ -> fired += action }
        ActionManager.registerDelegate(delegate)
        try {
            assertEquals(401, repository.fetchTeacher().await().error?.statusCode)
            assertEquals(401, repository.getCurriculum().await().error?.statusCode)
            // Draining the main looper delivers anything posted there before fired is checked.
            shadowOf(Looper.getMainLooper()).idle()
            // Two failed calls lead to a single ForceLogout.
            assertEquals(listOf(Action.ForceLogout), fired)
        } finally {
            // Unregistered in finally so a failed assertion does not leave the delegate in the
            // shared ActionManager for later tests.
            ActionManager.unregisterDelegate(delegate)
        }
    }

    @Test
    fun uploadedMediaIsStoredAndServedAtTheReturnedUrl() {
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "answer.jpg", bytes.toRequestBody("image/jpeg".toMediaType())).build()
        // The upload goes straight to the media URL with a plain client, outside the repository.
        val reply = OkHttpClient().newCall(Request.Builder().url(BuildConfig.API_BASE_MEDIA_URL).post(upload).build()).execute()
        // The reply's body.url is where the stored file can be fetched.
        val url = createGson().fromJson(reply.body!!.string(), com.midalor.data.remote.model.response.UploadResponse::class.java).body.url
        // Downloading from that URL returns the same five bytes that were sent.
        assertArrayEquals(bytes, OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes())
    }

    /**
     * Builds an answer for the given assignment with a fixed subject, unit and choice and one
     * media URL under the API base; only the assignment id varies.
     */
    private fun answer(assignmentId: Long) = QuestionAnswerRequest(
        assignmentId = assignmentId, groupId = null, subjectId = 11, difficulty = 2, isPractice = 5,
        choice = "A", solutionRequested = false, unitId = 111, mediaUrls = listOf("${BuildConfig.API_BASE_URL}media/1-answer.jpg")
    )
}
