package com.midalor.session

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.midalor.data.remote.model.response.CountryResponse
import com.midalor.data.remote.model.response.CurriculumResponse
import com.midalor.data.remote.model.response.TeacherResponse
import com.midalor.data.remote.model.response.TwilioTokenResponse
import java.lang.reflect.Type
import java.util.Locale

/**
 * The signed-in session, kept in the app's default SharedPreferences file
 * (`<package>_preferences`, shared with SharedPrefHandler: the keys "token",
 * "firebase_instance_id" and "firebase_push_token" are the same entries), so it survives a
 * restart. [init] must run first (TeacherApplication.onCreate).
 *
 * Objects (tutor profile, country, curriculum) are stored as JSON. The profile and the country
 * are kept in memory after the first read, so a screen that changes the profile and then persists
 * it works on the same instance other screens see.
 */
object SessionManager {

    enum class Status {
        /** No session and no country chosen yet: the app has never got past the splash. */
        FirstTimeOpen,

        /** A country is known but nobody is signed in. */
        LoggedOut,

        /** A token is stored. */
        LoggedIn
    }

    data class DeviceState(val firebaseInstanceId: String, val firebasePushToken: String)

    private const val KEY_TOKEN = "token"
    private const val KEY_TUTOR = "tutor_profile"
    private const val KEY_STUDENT = "student_profile"
    private const val KEY_COUNTRY = "country"
    private const val KEY_CURRICULUM = "curriculum"
    private const val KEY_VIEWED_SPOTLIGHTS = "viewed_spotlights"
    private const val KEY_TWILIO_TOKEN = "twilio_token"
    private const val KEY_TWILIO_TTL = "twilio_ttl"
    private const val KEY_TWILIO_DATE = "twilio_date"
    private const val KEY_FIREBASE_INSTANCE_ID = "firebase_instance_id"
    private const val KEY_FIREBASE_PUSH_TOKEN = "firebase_push_token"
    private const val KEY_ONBOARDING_QUESTION_ID = "onboarding_question_id"
    private const val KEY_INSTANT_FOLLOW_UP_ONBOARDING = "instant_follow_up_onboarding_show"

    /** Country code of Turkey, the tutors' home market with its own bank and id forms. */
    private const val COUNTRY_CODE_TR = 90

    private val gson = Gson()

    @Volatile
    private var preferences: SharedPreferences? = null

    private var tutorCache: TeacherResponse? = null
    private var tutorLoaded = false
    private var countryCache: CountryResponse? = null
    private var countryLoaded = false

    private val prefs: SharedPreferences
        get() = preferences
            ?: throw IllegalStateException("SessionManager.init(context) has not been called")

    /**
     * Opens the preferences through the application context. Calling it again (a new
     * Application) drops what was kept in memory, so everything is read back from the file.
     */
    @Synchronized
    fun init(context: Context) {
        val appContext = context.applicationContext ?: context
        preferences = appContext.getSharedPreferences(
            appContext.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        tutorCache = null
        tutorLoaded = false
        countryCache = null
        countryLoaded = false
    }

    private fun ensureInit(context: Context?) {
        if (preferences == null && context != null) init(context)
    }

    // ---- session status and token ----

    fun getSessionStatus(): Status = when {
        token.isNotBlank() -> Status.LoggedIn
        country != null -> Status.LoggedOut
        else -> Status.FirstTimeOpen
    }

    /** The API token, "" when nobody is signed in. */
    val token: String
        get() = prefs.getString(KEY_TOKEN, "") ?: ""

    @JvmName("readToken")
    fun getToken(): String = token

    fun persistUser(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    /**
     * Ends the session: the token and everything about the signed-in user go. What belongs to
     * the device stays (country, Firebase ids, walkthrough flags), so the next start is
     * [Status.LoggedOut], not [Status.FirstTimeOpen].
     */
    @Synchronized
    fun logout(context: Context) {
        ensureInit(context)
        prefs.edit()
            .remove(KEY_TOKEN)
            .remove(KEY_TUTOR)
            .remove(KEY_STUDENT)
            .remove(KEY_CURRICULUM)
            .remove(KEY_TWILIO_TOKEN)
            .remove(KEY_TWILIO_TTL)
            .remove(KEY_TWILIO_DATE)
            .remove(KEY_ONBOARDING_QUESTION_ID)
            .apply()
        tutorCache = null
        tutorLoaded = true
    }

    // ---- tutor profile ----

    val tutorProfile: TeacherResponse?
        @Synchronized get() {
            if (!tutorLoaded) {
                tutorCache = readJson(KEY_TUTOR, TeacherResponse::class.java)
                tutorLoaded = true
            }
            return tutorCache
        }

    @JvmName("readTutorProfile")
    fun getTutorProfile(): TeacherResponse? = tutorProfile

    /**
     * Stores the tutor fetched from the backend. A null tutor keeps the stored one. The context
     * opens the preferences when [init] has not run yet.
     */
    fun persistTutor(context: Context? = null, teacher: TeacherResponse?) {
        ensureInit(context)
        teacher ?: return
        saveTutor(teacher)
    }

    /**
     * Stores the profile after a screen changed it (its resident info, email flags). A null
     * profile keeps the stored one.
     */
    fun persistTutorResidentInfo(profile: TeacherResponse?) {
        profile ?: return
        saveTutor(profile)
    }

    @Synchronized
    private fun saveTutor(teacher: TeacherResponse) {
        prefs.edit().putString(KEY_TUTOR, gson.toJson(teacher)).apply()
        tutorCache = teacher
        tutorLoaded = true
    }

    /** Whether the tutor works in Turkey (by the session's country). */
    fun isTutorTr(): Boolean = country?.code == COUNTRY_CODE_TR

    /** Only the student app stores a student profile; it is read as that app left it. */
    val studentProfile: StudentProfile?
        get() = readJson(KEY_STUDENT, StudentProfile::class.java)

    // ---- country and language ----

    val country: CountryResponse?
        @Synchronized get() {
            if (!countryLoaded) {
                countryCache = readJson(KEY_COUNTRY, CountryResponse::class.java)
                countryLoaded = true
            }
            return countryCache
        }

    @JvmName("readCountry")
    fun getCountry(): CountryResponse? = country

    /** A null country removes the stored one. */
    @Synchronized
    fun persistCountry(country: CountryResponse?) {
        if (country == null) {
            prefs.edit().remove(KEY_COUNTRY).apply()
        } else {
            prefs.edit().putString(KEY_COUNTRY, gson.toJson(country)).apply()
        }
        countryCache = country
        countryLoaded = true
    }

    /** The country's language (e.g. "tr"), else the device's. */
    fun getLanguage(): String =
        country?.language?.takeIf { it.isNotBlank() } ?: Locale.getDefault().language

    /** Language and country as one tag (e.g. "tr-TR"), else the device's. */
    fun getLanguageIsoCode(): String {
        val isoCode = country?.isoCode
        return if (isoCode.isNullOrBlank()) {
            Locale.getDefault().toLanguageTag()
        } else {
            "${getLanguage()}-${isoCode.uppercase(Locale.ROOT)}"
        }
    }

    // ---- curriculum ----

    val curriculum: List<CurriculumResponse>
        get() = readJson<List<CurriculumResponse>>(
            KEY_CURRICULUM,
            object : TypeToken<List<CurriculumResponse>>() {}.type
        ) ?: emptyList()

    fun persistCurriculum(curriculum: List<CurriculumResponse>) {
        prefs.edit().putString(KEY_CURRICULUM, gson.toJson(curriculum)).apply()
    }

    // ---- walkthrough and onboarding flags ----

    /** Names of the walkthrough spotlights already seen. */
    fun getViewedSpotlights(): HashSet<String> =
        HashSet(prefs.getStringSet(KEY_VIEWED_SPOTLIGHTS, null).orEmpty())

    fun setViewedSpotlights(spotlights: Set<String>) {
        // A copy: SharedPreferences must not keep a set the caller goes on changing.
        prefs.edit().putStringSet(KEY_VIEWED_SPOTLIGHTS, HashSet(spotlights)).apply()
    }

    /** The assessment question last assigned during onboarding, null before the first one. */
    var onBoardingQuestionId: Int?
        get() = if (prefs.contains(KEY_ONBOARDING_QUESTION_ID)) {
            prefs.getInt(KEY_ONBOARDING_QUESTION_ID, 0)
        } else {
            null
        }
        set(value) {
            if (value == null) {
                prefs.edit().remove(KEY_ONBOARDING_QUESTION_ID).apply()
            } else {
                prefs.edit().putInt(KEY_ONBOARDING_QUESTION_ID, value).apply()
            }
        }

    /** Whether the instant follow-up tutorial was shown; false until it is. */
    val instantFollowUpOnboardingShow: Boolean
        get() = prefs.getBoolean(KEY_INSTANT_FOLLOW_UP_ONBOARDING, false)

    fun instantFollowUpOnboardingShow(shown: Boolean) {
        prefs.edit().putBoolean(KEY_INSTANT_FOLLOW_UP_ONBOARDING, shown).apply()
    }

    // ---- Twilio chat token ----

    /** The chat token, "" when there is none. */
    val twilioToken: String
        get() = prefs.getString(KEY_TWILIO_TOKEN, "") ?: ""

    @JvmName("readTwilioToken")
    fun getTwilioToken(): String = twilioToken

    /** Lifetime of the chat token in seconds. */
    val twilioTtl: Long
        get() = prefs.getLong(KEY_TWILIO_TTL, 0L)

    /** When the chat token was stored, in milliseconds since the epoch. */
    val twilioDate: Long
        get() = prefs.getLong(KEY_TWILIO_DATE, 0L)

    /** Stores a new chat token with its ttl and the time now; null clears the token. */
    fun persistTwilioToken(response: TwilioTokenResponse?) {
        val jwt = response?.jwt
        if (jwt == null) {
            prefs.edit()
                .remove(KEY_TWILIO_TOKEN)
                .remove(KEY_TWILIO_TTL)
                .remove(KEY_TWILIO_DATE)
                .apply()
        } else {
            prefs.edit()
                .putString(KEY_TWILIO_TOKEN, jwt)
                .putLong(KEY_TWILIO_TTL, response.ttl ?: 0L)
                .putLong(KEY_TWILIO_DATE, System.currentTimeMillis())
                .apply()
        }
    }

    // ---- Firebase ----

    /** The FCM token, "" until Firebase has given one. */
    val firebasePushToken: String
        get() = prefs.getString(KEY_FIREBASE_PUSH_TOKEN, "") ?: ""

    @JvmName("readFirebasePushToken")
    fun getFirebasePushToken(): String = firebasePushToken

    fun persistFirebasePushToken(token: String) {
        prefs.edit().putString(KEY_FIREBASE_PUSH_TOKEN, token).apply()
    }

    fun persistFirebaseInstanceId(instanceId: String) {
        prefs.edit().putString(KEY_FIREBASE_INSTANCE_ID, instanceId).apply()
    }

    /** The ids Firebase gave this device ("" for one not received yet). */
    val deviceState: DeviceState
        get() = DeviceState(
            prefs.getString(KEY_FIREBASE_INSTANCE_ID, "") ?: "",
            firebasePushToken
        )

    // ---- JSON helpers ----

    /** A value that no longer parses (an older app's format) reads as absent. */
    private fun <T> readJson(key: String, type: Type): T? {
        val json = prefs.getString(key, null) ?: return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }
}
