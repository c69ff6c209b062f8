package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** An answer the app gets as an HTTP error: status code, message and error key. */
class ApiError(val code: Int, override val message: String, val errorKey: String) : RuntimeException(message)

private val gson = Gson()

/** Builds a JSON object; values go through Gson, dates become ISO-8601 UTC text. */
internal fun json(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (key, value) -> add(key, toJson(value)) }
}

internal fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is Date -> gson.toJsonTree(iso(value))
    is List<*> -> JsonArray().apply { value.forEach { add(toJson(it)) } }
    else -> gson.toJsonTree(value)
}

internal fun iso(date: Date?): String? = date?.let {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it)
}

private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
private fun JsonObject.int(key: String): Int? = get(key)?.takeUnless { it.isJsonNull }?.asInt
private fun JsonObject.num(key: String): Double? = get(key)?.takeUnless { it.isJsonNull }?.asDouble
private fun JsonObject.objects(key: String): List<JsonObject> = getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()
private fun bad(message: String, key: String): Nothing = throw ApiError(400, message, key)
private fun notFound(what: String): Nothing = throw ApiError(404, "$what not found.", "not_found")

/**
 * Everything the stand-in knows, in memory: seeded catalog and question pool (the JSON files in stubs/backend/data),
 * phones and their sign-in codes, tutors with their onboarding, tasks, history and earnings.
 * Every answer is computed from it and from the request. Callers hold its lock.
 */
class BackendState(dataDir: File, private val mediaUrl: (String) -> String) {
    private val catalog = JsonParser.parseString(File(dataDir, "catalog.json").readText()).asJsonObject
    private val pool = JsonParser.parseString(File(dataDir, "questions.json").readText()).asJsonObject
    private val random = SecureRandom()
    private var nextId = 1000

    /** Uploaded files and the questions' placeholder images, by file name. */
    val media = LinkedHashMap<String, ByteArray>()

    class Phone(val id: Int, val countryCode: Int, val number: String) {
        var code: String? = null
        var verified = false
        var teacherId: Int? = null
    }

    /** One onboarding test: [answers] maps question id to the choice (null = rejected or reported). */
    class Step(val name: String, val testId: Int, val guideline: Int?) {
        var startedAt: Date? = null
        var completedAt: Date? = null
        var confirmedAt: Date? = null
        var reTakeCount = 0
        val answers = LinkedHashMap<Long, String?>()
    }

    class Assignment(val id: Long, val task: JsonObject, val assignedAt: Date) {
        var state = "pending_answer"
        var enhancedStatus: String? = null
        var courseId: Int = task.get("course").asInt
        var finishedAt: Date? = null
        var earned = 0.0
        var answer: JsonObject? = null
        /** True when the stand-in handed the task to the tutor itself (a QA resident's), not at the tutor's request. */
        var pushed = false
        val duration: Long get() = task.get("duration").asLong
        fun expired(now: Date) = now.time > assignedAt.time + duration * 1000
    }

    class Teacher(val id: Int, val phone: Phone, var firstName: String?, var lastName: String?, var email: String?, val courses: List<Int>) {
        var status = "PE"
        var emailVerified = false
        var emailSent = false
        var educationLevel: String? = null
        var diplomaUrl: String? = null
        var bank: JsonObject? = null
        var nationalId: String? = null
        var address: String? = null
        /** A resident (every active tutor unless the seed says "resident": false), QA unless the seed gives its "resident_type". */
        var resident = true
        var residentType = "qa"
        var residentStatus = "inactive"
        /** A task suspension set by hand: "suspended", or "pan_suspended" until a national id is sent. */
        var suspension: String? = null
        val residentStates = mutableListOf<Array<Date?>>()
        val statusList = mutableListOf<Pair<Int, Date>>()
        val steps = LinkedHashMap<String, Step>()
        val history = mutableListOf<Assignment>()
        val payments = mutableListOf<JsonObject>()
        var current: Assignment? = null
        val claimed = HashSet<String>()
        /** Campaigns joined (id -> when), campaign audiences dismissed, bonuses paid (when, amount). */
        val campaigns = HashMap<String, Date>()
        val dismissed = HashSet<Int>()
        val bonuses = mutableListOf<Pair<Date, Double>>()
        val devices = LinkedHashSet<String>()
        /** Advertising and install ids of the devices the tutor signed in on. */
        val deviceIds = LinkedHashSet<String>()
    }

    private val phones = mutableListOf<Phone>()
    private val tokens = HashMap<String, Int>()
    private val teachers = LinkedHashMap<Int, Teacher>()
    private val participants = HashMap<String, MutableSet<Int>>()

    init {
        val images = pool.objects("tasks").map { it.str("image")!! } +
            listOf("proficiency", "doubt_solving", "reporting").flatMap { s -> pool.getAsJsonObject(s).objects("questions").map { it.str("image")!! } }
        images.forEach { media[it] = Placeholder.png(it) }
        catalog.objects("countries").forEach { c -> c.str("flag")?.let { media[it] = Placeholder.png(it) } }
        // A one-second grey video (64x48, H.264 in MP4, about 1.5 KB) a student can send in a chat.
        File(dataDir, CHAT_VIDEO).takeIf { it.exists() }?.let { media[CHAT_VIDEO] = it.readBytes() }
        catalog.objects("accounts").forEach { a ->
            val phone = Phone(++nextId, a.int("country_code")!!, a.str("phone_number")!!).also { it.verified = true; phones += it }
            val teacher = newTeacher(phone, a.str("first_name"), a.str("last_name"), a.str("email"), a.getAsJsonArray("courses").map { it.asInt })
            teacher.status = a.str("status") ?: "PE"
            teacher.resident = a.get("resident")?.asBoolean ?: true
            teacher.residentType = a.str("resident_type") ?: "qa"
            if (teacher.status == "AC") {
                teacher.steps.values.forEach { it.completedAt = Date(); it.confirmedAt = Date() }
                teacher.educationLevel = "UNI"
                listOf(1, 2, 4).forEach { teacher.statusList += it to Date() }
            }
        }
    }

    /** The code last sent by SMS to a phone number (the stand-in's SMS outbox). */
    fun sentCode(countryCode: Int, number: String): String? =
        phones.firstOrNull { it.countryCode == countryCode && it.number == number }?.code

    fun teacherFor(token: String?): Teacher? = token?.let { tokens[it] }?.let { teachers[it] }

    // ---- sign-in and account ----

    fun sendPhoneCode(body: JsonObject): JsonObject {
        val number = body.str("phone_number")?.filter { it.isDigit() }.orEmpty()
        val countryCode = body.int("country_code") ?: bad("Country code is required.", "invalid_country")
        if (number.length !in 7..12) bad("Enter a valid phone number.", "invalid_phone")
        // A number may come with its country code in front (the device accounts give it so): the same phone.
        val phone = phones.firstOrNull { it.countryCode == countryCode && (it.number == number || "$countryCode${it.number}" == number) }
            ?: Phone(++nextId, countryCode, number).also { phones += it }
        phone.code = (1000 + random.nextInt(9000)).toString()
        println("[backend stand-in] SMS to +$countryCode${phone.number}: your code is ${phone.code}")
        return json("phone_number_id" to phone.id)
    }

    /** A right code signs an existing tutor in; a new number is only marked verified (for sign-up). */
    fun confirmPhoneCode(body: JsonObject): JsonObject {
        val phone = phones.firstOrNull { it.id == body.int("phone_number_id") } ?: notFound("Phone number")
        if (phone.code == null || phone.code != body.str("code")) bad("The code is not correct.", "invalid_code")
        phone.code = null
        phone.verified = true
        val teacherId = phone.teacherId ?: return json("auth_token" to null, "teacher_id" to null)
        return json("auth_token" to issueToken(teacherId), "teacher_id" to teacherId)
    }

    fun createTeacher(body: JsonObject): JsonObject {
        val phone = phones.firstOrNull { it.id == body.int("phone_number_id") && it.verified } ?: bad("Verify the phone number first.", "phone_not_verified")
        if (phone.teacherId != null) bad("An account exists for this phone number.", "account_exists")
        val email = body.str("email")?.takeIf { it.contains('@') } ?: bad("Enter a valid e-mail address.", "invalid_email")
        val courses = body.getAsJsonArray("courses")?.map { it.asInt }.orEmpty()
        if (courses.isEmpty() || courses.any { course(it) == null }) bad("Choose a course.", "invalid_course")
        val teacher = newTeacher(phone, body.str("first_name"), body.str("last_name"), email, courses)
        return json("auth_token" to issueToken(teacher.id), "teacher_id" to teacher.id)
    }

    private fun newTeacher(phone: Phone, first: String?, last: String?, email: String?, courses: List<Int>): Teacher {
        val teacher = Teacher(++nextId, phone, first, last, email, courses)
        teacher.statusList += 0 to Date()
        teacher.steps["proficiency"] = Step("proficiency", teacher.id * 10 + 1, null)
        teacher.steps["doubt_solving"] = Step("doubt_solving", teacher.id * 10 + 2, pool.getAsJsonObject("doubt_solving").int("guideline"))
        teacher.steps["reporting"] = Step("reporting", teacher.id * 10 + 3, pool.getAsJsonObject("reporting").int("guideline"))
        phone.teacherId = teacher.id
        teachers[teacher.id] = teacher
        return teacher
    }

    private fun issueToken(teacherId: Int): String =
        ByteArray(20).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }.also { tokens[it] = teacherId }

    fun registerDevice(t: Teacher, body: JsonObject, deviceIds: List<String> = emptyList()): JsonObject {
        t.devices += body.str("firebase_token") ?: bad("firebase_token is required.", "invalid_token")
        t.deviceIds += deviceIds.filter { it.isNotBlank() }
        return json("registered" to true, "devices" to t.devices.size)
    }

    // ---- profile ----

    private fun isTr(t: Teacher) = t.phone.countryCode == 90

    fun teacherJson(t: Teacher): JsonObject = json(
        "id" to t.id, "first_name" to t.firstName, "last_name" to t.lastName, "email" to t.email,
        "email_verified" to t.emailVerified, "is_email_verification_allowed" to !t.emailVerified,
        "is_email_verification_sent" to t.emailSent, "status" to t.status,
        "phone" to json("country_code" to t.phone.countryCode, "number" to t.phone.number),
        "education_level" to t.educationLevel, "diploma_url" to t.diplomaUrl, "bank" to t.bank,
        "national_id" to t.nationalId, "address" to t.address,
        "courses" to t.courses.mapNotNull { course(it) },
        "profile_bank_sections" to if (isTr(t)) listOf("bank", "national_id", "address") else listOf("bank", "national_id"),
        "is_resident" to (t.status == "AC" && t.resident), "resident_info" to residentJson(t).takeIf { t.resident },
        "referral" to json("code" to "TUTOR${t.id}", "amount" to REFERRAL_AMOUNT)
    )

    fun checkSelf(t: Teacher, id: Int) {
        if (t.id != id) throw ApiError(403, "You can only change your own profile.", "forbidden")
    }

    /** Turkey: IBAN (TR + 24 digits) with the holder's name; India: account number and IFSC code. */
    fun saveBank(t: Teacher, body: JsonObject, update: Boolean): JsonObject {
        if (update && t.bank == null) notFound("Bank account")
        if (!update && t.bank != null) bad("A bank account is already saved.", "bank_account_exists")
        val errors = JsonObject()
        val bank = if (isTr(t)) {
            val iban = body.str("iban")?.replace(" ", "").orEmpty()
            if (!Regex("TR\\d{24}").matches(iban)) errors.add("iban", toJson(listOf("Enter a valid IBAN.")))
            if (body.str("iban_first_name").isNullOrBlank() || body.str("iban_last_name").isNullOrBlank()) errors.add("iban_first_name", toJson(listOf("Enter the account holder's name.")))
            json("iban_first_name" to body.str("iban_first_name"), "iban_last_name" to body.str("iban_last_name"), "iban" to iban, "ban" to null, "ifsc_code" to null)
        } else {
            val ban = body.str("ban").orEmpty()
            val ifsc = body.str("ifsc_code").orEmpty()
            if (!Regex("\\d{9,18}").matches(ban)) errors.add("ban", toJson(listOf("Enter a valid account number.")))
            if (!Regex("[A-Za-z0-9]{11}").matches(ifsc)) errors.add("ifsc_code", toJson(listOf("Enter a valid IFSC code.")))
            json("iban_first_name" to null, "iban_last_name" to null, "iban" to null, "ban" to ban, "ifsc_code" to ifsc)
        }
        if (errors.size() > 0) bad(errors.toString(), "invalid_bank_account")
        t.bank = bank
        return bank
    }

    fun saveNationalId(t: Teacher, body: JsonObject): JsonObject {
        val id = body.str("national_id")?.trim().orEmpty()
        val valid = if (isTr(t)) Regex("[1-9]\\d{10}").matches(id) else Regex("[A-Z]{5}\\d{4}[A-Z]").matches(id)
        if (!valid) bad("Enter a valid national id.", "invalid_national_id")
        t.nationalId = id
        if (t.suspension == "pan_suspended") t.suspension = null
        return teacherJson(t)
    }

    fun saveAddress(t: Teacher, body: JsonObject): JsonObject {
        t.address = body.str("address")?.trim()?.takeIf { it.length >= 5 } ?: bad("Enter your address.", "invalid_address")
        return teacherJson(t)
    }

    fun saveEmail(t: Teacher, body: JsonObject): JsonObject {
        t.email = body.str("email")?.takeIf { Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it) } ?: bad("Enter a valid e-mail address.", "invalid_email")
        t.emailVerified = false
        t.emailSent = body.get("send_verification")?.asBoolean ?: false
        return teacherJson(t)
    }

    fun saveEducation(t: Teacher, body: JsonObject): JsonObject {
        t.diplomaUrl = body.str("diploma_url")?.takeIf { it.isNotBlank() } ?: bad("Upload your diploma.", "invalid_diploma")
        t.educationLevel = when (body.int("education_level")) { 1 -> "HGH"; 3 -> "PRO"; else -> "UNI" }
        advanceOnboarding(t)
        return teacherJson(t)
    }

    fun activate(t: Teacher): JsonObject {
        if (t.statusList.none { it.first == 4 }) bad("The application is not accepted yet.", "not_accepted")
        t.status = "AC"
        return teacherJson(t)
    }

    /** The resident status; activity_id numbers the sessions from 1 (the summary socket's id). */
    fun residentJson(t: Teacher): JsonObject = json(
        "status" to t.residentStatus, "resident_type" to t.residentType, "activity_id" to t.residentStates.size.takeIf { it > 0 },
        "activated_at" to t.residentStates.lastOrNull()?.get(0), "deactivated_at" to t.residentStates.lastOrNull()?.get(1),
        "states" to t.residentStates.map { json("activated_at" to it[0], "deactivated_at" to it[1]) }
    )

    fun setResidentStatus(t: Teacher, body: JsonObject): JsonObject {
        // The app's screens send the verbs start / resume / pause / stop.
        val status = when (val s = body.str("status")) { "start", "resume" -> "active"; "pause" -> "paused"; "stop" -> "inactive"; else -> s }
        if (status !in listOf("active", "paused", "inactive")) bad("Unknown status.", "invalid_status")
        if (t.status != "AC") throw ApiError(403, "Only active tutors can be residents.", "teacher_not_active")
        if (!t.resident) throw ApiError(403, "The tutor is not a resident.", "not_resident")
        val open = t.residentStates.lastOrNull()?.takeIf { it[1] == null }
        if (status == "active" && open == null) t.residentStates += arrayOf(Date(), null)
        if (status != "active" && open != null) open[1] = Date()
        t.residentStatus = status!!
        return residentJson(t)
    }

    fun payments(t: Teacher): JsonArray = toJson(t.payments.reversed()).asJsonArray

    // ---- catalog ----

    fun course(id: Int?): JsonObject? = catalog.objects("courses").firstOrNull { it.int("id") == id }?.let { c ->
        json("id" to c.int("id"), "name" to c.str("name"), "solution_guideline" to catalog.get("solution_guidelines"),
            "related_courses" to c.getAsJsonArray("related_courses").mapNotNull { r -> catalog.objects("courses").firstOrNull { it.int("id") == r.asInt }?.let { json("id" to it.int("id"), "name" to it.str("name")) } })
    }

    private fun subject(id: Int?): JsonObject? = catalog.objects("subjects").firstOrNull { it.int("id") == id }?.let {
        json("id" to it.int("id"), "name" to it.str("name"), "course" to course(it.int("course")))
    }

    fun page(items: List<JsonElement>, next: String? = null): JsonObject = json("results" to items, "next" to next, "count" to items.size)

    fun courses(): List<JsonObject> = catalog.objects("courses").mapNotNull { course(it.int("id")) }
    fun reportTypes(): JsonObject = page(catalog.objects("report_types"))
    fun proficiencyTypes(): JsonElement = catalog.get("proficiency_types")
    /** The countries, each flag (a placeholder image) as its media address. */
    fun countries(): JsonElement = toJson(catalog.objects("countries").map { c ->
        c.deepCopy().apply { c.str("flag")?.let { addProperty("flag", mediaUrl(it)) } }
    })

    fun geoCountry(acceptLanguage: String?): JsonElement {
        val all = countries().asJsonArray.map { it.asJsonObject }
        val tags = acceptLanguage.orEmpty().split(',', '-', '_', ';').map { it.trim().lowercase() }
        return all.firstOrNull { c -> c.str("iso_code")?.lowercase() in tags } ?: all.first()
    }

    /**
     * Accounts that registered a device with this advertising or install id. The tutor app sends its
     * install id as "tutor" + id (X-Unique-Id) but asks with the bare id, so that form matches too.
     */
    fun deviceAccounts(id: String): List<JsonObject> = teachers.values.filter { id in it.deviceIds || "tutor$id" in it.deviceIds }.map {
        json("first_name" to it.firstName, "last_name" to it.lastName, "phone_number" to "${it.phone.countryCode}${it.phone.number}")
    }

    fun curriculum(): List<JsonObject> = catalog.objects("units").map { u ->
        val s = subject(u.int("subject"))!!
        json("course" to s.get("course"), "subject" to s, "unit" to json("id" to u.int("id"), "name" to u.str("name")))
    }

    fun guideline(id: Int): JsonObject = catalog.objects("guidelines").firstOrNull { it.int("id") == id } ?: notFound("Guideline")
    fun guidelines(filter: String?, course: Int?): List<JsonObject> = catalog.objects("guidelines")
        .filter { (filter == null || it.str("filter") == filter) && (course == null || it.int("course") == course) }

    // ---- onboarding ----

    private fun stepQuestions(step: String) = pool.getAsJsonObject(step).objects("questions")

    private fun questionMedia(image: String) = mediaJson(mediaUrl(image))

    private fun mediaJson(url: String) = json("url" to url, "versions" to json("original" to url, "small" to url))

    fun onboardingStatus(t: Teacher): JsonObject {
        fun stepJson(s: Step) = json(
            "enabled" to true,
            "test" to json("id" to s.testId, "question_count" to stepQuestions(s.name).size, "duration" to pool.getAsJsonObject(s.name).int("duration"),
                "started_at" to s.startedAt, "completed_at" to s.completedAt, "re_take_count" to s.reTakeCount),
            "guideline" to s.guideline?.let { json("guideline" to it, "confirmed_at" to s.confirmedAt) }
        )
        return json(
            "status_list" to t.statusList.map { json("status" to it.first, "status_changed_at" to it.second) },
            "proficiency" to stepJson(t.steps["proficiency"]!!), "doubt_solving" to stepJson(t.steps["doubt_solving"]!!),
            "reporting" to stepJson(t.steps["reporting"]!!)
        )
    }

    fun startProficiency(t: Teacher): JsonObject {
        val step = t.steps["proficiency"]!!
        if (step.completedAt != null) bad("The proficiency test is already passed.", "test_completed")
        if (step.startedAt == null) { step.startedAt = Date(); step.answers.clear() }
        return json(
            "id" to step.testId,
            "training_questions" to stepQuestions("proficiency").map { q ->
                json("id" to q.get("id").asLong, "question_media" to questionMedia(q.str("image")!!), "valid_choices" to q.get("valid_choices"),
                    "action" to json("choice" to step.answers[q.get("id").asLong]), "subject" to subject(q.int("subject")))
            },
            "timer" to json("duration" to pool.getAsJsonObject("proficiency").int("duration"), "now" to Date(), "started_at" to step.startedAt)
        )
    }

    fun answerProficiency(t: Teacher, questionId: Long, body: JsonObject): JsonObject {
        val step = t.steps["proficiency"]!!
        if (step.startedAt == null || body.get("test")?.asLong != step.testId.toLong()) bad("No running test with this id.", "invalid_test")
        val question = stepQuestions("proficiency").firstOrNull { it.get("id").asLong == questionId } ?: notFound("Question")
        val choice = body.str("choice")
        if (question.getAsJsonArray("valid_choices").none { it.asString == choice }) bad("Not a valid choice.", "invalid_choice")
        step.answers[questionId] = choice
        return json("test" to step.testId, "choice" to choice)
    }

    /** Two thirds right passes the test; otherwise it must be taken again. */
    fun finalizeProficiency(t: Teacher, testId: Long): JsonObject {
        val step = t.steps["proficiency"]!!
        if (step.testId.toLong() != testId || step.startedAt == null) bad("No running test with this id.", "invalid_test")
        val questions = stepQuestions("proficiency")
        val correct = questions.count { step.answers[it.get("id").asLong] == it.str("answer") }
        val passed = correct * 3 >= questions.size * 2
        if (passed) step.completedAt = Date() else { step.reTakeCount++; step.startedAt = null }
        advanceOnboarding(t)
        return json("passed" to passed, "correct" to correct, "total" to questions.size)
    }

    fun confirmGuideline(t: Teacher, guidelineId: Int): JsonObject {
        guideline(guidelineId)
        t.steps.values.filter { it.guideline == guidelineId }.forEach { if (it.confirmedAt == null) it.confirmedAt = Date() }
        return json("guideline" to guidelineId, "confirmed" to true)
    }

    private fun stepForType(type: Int) = when (type) { 4 -> "doubt_solving"; 6 -> "reporting"; else -> bad("Unknown test type.", "invalid_type") }

    /** The next question of the test not answered yet; null (204) when the test is done. The app asks by the test's id. */
    fun assignTrainingQuestion(t: Teacher, type: Int): JsonObject? {
        val step = t.steps.values.firstOrNull { it.testId == type } ?: t.steps[stepForType(type)]!!
        if (step.guideline != null && step.confirmedAt == null) bad("Read the guideline first.", "guideline_not_confirmed")
        val q = stepQuestions(step.name).firstOrNull { it.get("id").asLong !in step.answers } ?: return null
        if (step.startedAt == null) step.startedAt = Date()
        return json(
            "onboarding_question" to json("id" to q.int("id"), "media" to questionMedia(q.str("image")!!), "subject" to subject(q.int("subject")), "valid_choices" to q.get("valid_choices")),
            "timer" to json("duration" to pool.getAsJsonObject(step.name).int("duration"), "now" to Date(), "started_at" to step.startedAt)
        )
    }

    /** Answering, rejecting or reporting a test question counts it as handled; the last one completes the test. */
    fun handleTrainingQuestion(t: Teacher, questionId: Int, body: JsonObject, choice: String?): JsonObject {
        val step = t.steps.values.firstOrNull { it.testId == body.int("test") } ?: bad("No test with this id.", "invalid_test")
        if (stepQuestions(step.name).none { it.int("id") == questionId }) notFound("Question")
        if (step.name == "proficiency") bad("Not an assessment question.", "invalid_test")
        if (body.has("media_url") && body.str("media_url").isNullOrBlank()) bad("Upload the answer photo.", "invalid_media")
        step.answers[questionId.toLong()] = choice
        if (stepQuestions(step.name).all { it.get("id").asLong in step.answers }) step.completedAt = Date()
        advanceOnboarding(t)
        return json("question" to questionId, "test" to step.testId, "completed" to (step.completedAt != null))
    }

    fun updateTrainingCourse(t: Teacher, questionId: Int, body: JsonObject): JsonObject {
        course(body.int("course")) ?: bad("Unknown course.", "invalid_course")
        val step = t.steps.values.firstOrNull { it.testId == body.int("test") } ?: bad("No test with this id.", "invalid_test")
        if (stepQuestions(step.name).none { it.int("id") == questionId }) notFound("Question")
        return json("question" to questionId, "course" to body.int("course"))
    }

    /** Tests done: completed (the academic profile is next); with the diploma in too, pending review, which accepts at once. */
    private fun advanceOnboarding(t: Teacher) {
        fun add(status: Int) { if (t.statusList.none { it.first == status }) t.statusList += status to Date() }
        if (t.steps.values.all { it.completedAt != null }) {
            add(1)
            if (t.diplomaUrl != null) { add(2); add(4); if (t.status == "PE") t.status = "RD" }
        }
    }

    // ---- tasks ----

    private fun requireActive(t: Teacher) {
        if (t.status != "AC") throw ApiError(403, "Finish onboarding to get tasks.", "teacher_not_active")
    }

    private fun expireIfLate(t: Teacher) {
        val current = t.current ?: return
        if (current.state == "pending_answer" && current.expired(Date())) finish(t, current, "timed_out", "rating_expired", 0.0)
    }

    fun currentTask(t: Teacher): JsonObject? {
        requireActive(t)
        expireIfLate(t)
        return t.current?.let { taskJson(it) }
    }

    /** The tutor's running task, or the next pool task nobody holds and this tutor hasn't had. */
    fun assignTask(t: Teacher): JsonObject? {
        requireActive(t)
        expireIfLate(t)
        t.suspension?.let { throw ApiError(403, "Task assignment is suspended for your account.", "teacher_task_assignment_$it") }
        t.current?.let { return taskJson(it) }
        val task = waitingTasks(t).firstOrNull() ?: return null
        return taskJson(Assignment((++nextId).toLong(), task, Date()).also { t.current = it })
    }

    /** The pool tasks waiting for this tutor: nobody holds them and this tutor hasn't had them. */
    fun waitingTasks(t: Teacher): List<JsonObject> {
        val held = teachers.values.mapNotNull { it.current?.task?.int("question_id") }
        return pool.objects("tasks").filter { q ->
            q.int("question_id") !in held && t.history.none { it.task.int("question_id") == q.int("question_id") }
        }
    }

    fun waitingTaskCount(t: Teacher): Int = waitingTasks(t).size

    /** An active QA resident with no running task is handed the next waiting task; the task the stand-in handed, if running. */
    fun assignToResident(t: Teacher): JsonObject? {
        expireIfLate(t)
        if (t.status == "AC" && t.resident && t.residentType == "qa" && t.residentStatus == "active" && t.current == null) {
            waitingTasks(t).firstOrNull()?.let { t.current = Assignment((++nextId).toLong(), it, Date()).apply { pushed = true } }
        }
        return t.current?.takeIf { it.pushed }?.let { taskJson(it) }
    }

    private fun taskJson(a: Assignment) = json(
        "id" to a.id, "question_id" to a.task.int("question_id"), "assignment_id" to a.id,
        "channel" to json("uuid" to "chat-${a.id}", "sid" to null, "status" to "pending"),
        "media" to questionMedia(a.task.str("image")!!), "course" to course(a.courseId), "subject" to subject(a.task.int("subject")),
        "grade" to a.task.str("grade"), "selected_option" to a.task.str("selected_option"), "earn_amount" to a.task.num("earn_amount"),
        "state" to a.state, "duration" to durationJson(a), "total_answer_count" to 0, "comment" to a.task.str("comment"),
        "question_image" to mediaUrl(a.task.str("image")!!), "answer_image" to a.answer?.str("media_url"), "bonus_campaign" to null
    )

    private fun durationJson(a: Assignment) = json("assignment_time" to a.assignedAt, "now" to Date(), "duration" to a.duration)

    private fun running(t: Teacher, assignId: Long): Assignment {
        expireIfLate(t)
        val a = t.current?.takeIf { it.id == assignId } ?: t.history.firstOrNull { it.id == assignId }?.let { bad("The task is already closed.", "assignment_closed") }
            ?: notFound("Assignment")
        return a
    }

    private fun finish(t: Teacher, a: Assignment, state: String, enhanced: String, earned: Double) {
        a.state = state
        a.enhancedStatus = enhanced
        a.finishedAt = Date()
        a.earned = earned
        t.history += a
        t.current = null
        if (earned > 0) t.payments += json("id" to a.id.toInt(), "title" to "Answer #${a.task.int("question_id")}", "amount" to earned, "currency" to currency(t), "created_at" to a.finishedAt)
    }

    private fun currency(t: Teacher) = catalog.objects("countries").firstOrNull { it.int("code") == t.phone.countryCode }?.getAsJsonObject("currency")?.str("code")

    fun answer(t: Teacher, assignId: Long, body: JsonObject): JsonObject {
        val a = running(t, assignId)
        if (body.get("media_urls")?.asJsonArray?.any { !it.isJsonNull && it.asString.isNotBlank() } != true) bad("Add a photo of the answer.", "invalid_media")
        if (body.int("difficulty") == null) bad("Choose the difficulty.", "invalid_difficulty")
        // The answer as sent (subject, unit, difficulty, choice, every photo), plus its first photo.
        a.answer = body.deepCopy().apply { addProperty("media_url", getAsJsonArray("media_urls").first { !it.isJsonNull }.asString) }
        finish(t, a, "completed", "pending_rating", a.task.num("earn_amount") ?: 0.0)
        return json("id" to a.id, "state" to a.state, "earned_amount" to a.earned)
    }

    fun timeout(t: Teacher, assignId: Long): Boolean {
        finish(t, running(t, assignId), "timed_out", "rating_expired", 0.0)
        return true
    }

    fun reject(t: Teacher, assignId: Long, body: JsonObject): JsonObject {
        val a = running(t, assignId)
        finish(t, a, "rejected", "rejected", 0.0)
        return json("id" to a.id, "state" to a.state, "reason" to body.int("report_type"))
    }

    fun report(t: Teacher, assignId: Long, body: JsonObject): JsonObject {
        val type = body.int("report_type")
        if (catalog.objects("report_types").none { it.int("id") == type }) bad("Choose a report reason.", "invalid_report_type")
        val a = running(t, assignId)
        finish(t, a, "reported", "in_audit", 0.0)
        return json("id" to a.id, "report_type" to type, "state" to a.state)
    }

    fun updateCourse(t: Teacher, assignId: Long, body: JsonObject): JsonObject {
        val a = running(t, assignId)
        a.courseId = course(body.int("course"))?.int("id") ?: bad("Unknown course.", "invalid_course")
        return taskJson(a)
    }

    fun coursesForQuestion(questionId: Int): JsonObject {
        val task = pool.objects("tasks").firstOrNull { it.int("question_id") == questionId } ?: notFound("Question")
        val own = course(task.int("course"))!!
        return page(listOf(own) + own.getAsJsonArray("related_courses").map { course(it.asJsonObject.int("id"))!! })
    }

    private fun askedJson(a: Assignment) = json(
        "id" to a.id.toInt(), "assignment_id" to a.id, "question_id" to a.task.int("question_id"), "text" to a.task.str("comment"),
        "media" to questionMedia(a.task.str("image")!!),
        "answer" to a.answer?.let { json("media" to mediaJson(it.str("media_url")!!), "enhanced_status" to a.enhancedStatus) },
        "course" to course(a.courseId), "subject" to subject(a.task.int("subject")), "grade" to a.task.str("grade"),
        "state" to (if (a.state == "pending_answer") "pending_answer" else "completed"), "reason_category" to null,
        "earned_amount" to a.earned, "duration" to durationJson(a), "selected_option" to (a.answer?.str("choice") ?: a.task.str("selected_option")),
        "final_action_time" to (a.finishedAt ?: a.assignedAt), "enhanced_status" to a.enhancedStatus, "channel" to json("uuid" to "chat-${a.id}", "sid" to null, "status" to a.state)
    )

    fun history(t: Teacher, page: Int, pageSize: Int, nextUrl: (Int) -> String): JsonObject {
        val all = t.history.reversed()
        val from = (page - 1) * pageSize
        val items = all.drop(from).take(pageSize).map { askedJson(it) }
        return page(items, if (from + pageSize < all.size) nextUrl(page + 1) else null).apply { addProperty("count", all.size) }
    }

    fun indexingQuestion(t: Teacher?, questionId: Int): JsonObject {
        val mine = t?.let { listOfNotNull(it.current) + it.history }.orEmpty().lastOrNull { it.task.int("question_id") == questionId }
        if (mine != null) return askedJson(mine)
        val task = pool.objects("tasks").firstOrNull { it.int("question_id") == questionId } ?: notFound("Question")
        return askedJson(Assignment(0, task, Date()).apply { state = "completed" })
    }

    // ---- earn ----

    fun bonusCampaign(t: Teacher, id: String): JsonObject {
        val c = catalog.objects("bonus_campaigns").firstOrNull { it.str("id") == id } ?: notFound("Campaign")
        return c.deepCopy().apply { addProperty("participated", participants[id]?.contains(t.id) == true) }
    }

    fun participate(t: Teacher, id: String): String {
        val c = bonusCampaign(t, id)
        val joined = participants.getOrPut(id) { HashSet() }
        if (t.id in joined) bad("You already joined this campaign.", "already_joined")
        if (joined.size >= (c.int("quota") ?: Int.MAX_VALUE)) bad("The campaign is full.", "quota_limit")
        joined += t.id
        t.campaigns[id] = Date()
        return "participated"
    }

    /**
     * A reward can be claimed once, when the tutor has answered at least its target number of tasks; an audience
     * reward is the bonus of a completed campaign, claimed by its audience id.
     */
    fun claim(t: Teacher, rewardId: Int, kind: String): JsonObject {
        val (title, amount, missing) = if (kind == "audience") {
            val c = catalog.objects("bonus_campaigns").firstOrNull { it.int("audience_id") == rewardId } ?: notFound("Reward")
            val (group, card) = campaignCard(t, c, Date())
            val amount = card.num("amount")!!
            Triple(c.str("name"), amount, "The campaign's target is not reached.".takeUnless { group == DONE && amount > 0 })
        } else {
            val r = catalog.objects("rewards").firstOrNull { it.int("id") == rewardId } ?: notFound("Reward")
            val answered = t.history.count { it.state == "completed" }
            Triple(r.str("title"), r.num("amount")!!, "Answer ${r.int("target_answers")} tasks to claim this reward.".takeIf { answered < r.int("target_answers")!! })
        }
        missing?.let { bad(it, "reward_not_reached") }
        if (!t.claimed.add("$kind:$rewardId")) bad("The reward is already claimed.", "already_claimed")
        t.payments += json("id" to ++nextId, "title" to title, "amount" to amount, "currency" to currency(t), "created_at" to Date())
        t.bonuses += Date() to amount
        return json("claimed" to rewardId, "amount" to amount)
    }

    /** The reward levels reached and not claimed yet: how many and what they pay (the earn tab's badge). */
    fun rewardedCount(t: Teacher): JsonObject {
        val answered = t.history.count { it.state == "completed" }
        val reached = catalog.objects("rewards").filter { "reward:${it.int("id")}" !in t.claimed && answered >= it.int("target_answers")!! }
        return json("count" to reached.size, "amount" to reached.sumOf { it.num("amount")!! }, "type" to "reward")
    }

    fun chatToken(t: Teacher): JsonObject = json("jwt" to issueToken(t.id), "ttl" to 3600L, "identity" to "tutor${t.id}")

    // ---- earn sections (sent by SocketServer) ----

    /** [hour]:00 UTC on the day of [day], [plusDays] later. */
    private fun hourOf(day: Date, hour: Int, plusDays: Int = 0): Date = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US).apply {
        time = day
        add(Calendar.DAY_OF_MONTH, plusDays)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    private fun completed(t: Teacher, from: Date, to: Date) = t.history.filter { it.state == "completed" && it.finishedAt!!.time in from.time until to.time }

    /** Minutes the tutor was online as a resident between [from] and [to]. */
    private fun onlineMinutes(t: Teacher, from: Date, to: Date): Int =
        (t.residentStates.sumOf { maxOf(0L, minOf(to.time, (it[1] ?: Date()).time) - maxOf(from.time, it[0]!!.time)) } / 60_000).toInt()

    /** The daily targets with today's progress: answers (type 1), online minutes (4), online minutes within its hours (5). */
    fun bonusTargets(t: Teacher): List<JsonObject> {
        val now = Date()
        return catalog.objects("bonus_targets").map { b ->
            fun hour(key: String) = hourOf(now, b.str(key)!!.substringBefore(':').toInt())
            val current = when (b.int("type")) {
                1 -> completed(t, hourOf(now, 0), now).size
                5 -> onlineMinutes(t, hour("start_time"), hour("end_time"))
                else -> onlineMinutes(t, hourOf(now, 0), now)
            }
            b.deepCopy().apply { addProperty("current", current) }
        }
    }

    /** The rewards not claimed yet, with the tutor's completed answers against their target. */
    fun rewardItems(t: Teacher): List<JsonObject> {
        val answered = t.history.count { it.state == "completed" }
        return catalog.objects("rewards").filter { "reward:${it.int("id")}" !in t.claimed }.map { r ->
            json("id" to r.int("id"), "type" to 1, "title" to r.str("title"), "amount" to r.num("amount"), "current" to answered,
                "targets" to listOf(json("count" to r.int("target_answers"), "amount" to r.num("amount"))))
        }
    }

    /** The referral reward levels; the referral program is Turkey's only. */
    fun referralLevels(t: Teacher): List<JsonObject> = if (isTr(t)) listOf(json("count" to 1, "amount" to REFERRAL_AMOUNT, "type" to "referral")) else emptyList()

    /**
     * A campaign card and its group. Its window is its hours on the day the tutor joined (or today), the next day's once
     * they are over; the answers completed in it after joining count toward the target.
     */
    private fun campaignCard(t: Teacher, c: JsonObject, now: Date): Pair<String, JsonObject> {
        val joined = t.campaigns[c.str("id")]
        val day = joined ?: now
        val next = if (day.before(hourOf(day, c.int("end_hour")!!))) 0 else 1
        val start = hourOf(day, c.int("start_hour")!!, next)
        val end = hourOf(day, c.int("end_hour")!!, next)
        val current = joined?.let { completed(t, maxOf(start, it), end).size } ?: 0
        val reached = current >= c.int("target")!!
        val group = when {
            joined == null -> "not_participated_campaigns"
            reached || !now.before(end) -> DONE
            now.before(start) -> "participated_pending_campaigns"
            else -> "participated_active_campaigns"
        }
        return group to json(
            "id" to c.str("id")!!.toInt(), "audience_id" to c.int("audience_id"), "name" to c.str("name"), "description" to c.str("description"),
            "current" to current, "amount" to if (group == DONE && !reached) 0.0 else c.num("amount"), "quota" to c.int("quota"),
            "aggregation" to c.str("aggregation"), "reward_type" to c.str("reward_type"), "start_time" to start, "end_time" to end,
            "targets" to listOf(json("count" to c.int("target"), "amount" to c.num("amount"))),
            "display_time" to (joined ?: hourOf(start, 0, -1))
        )
    }

    /** The campaigns shown to the tutor by group; a dismissed or claimed audience is left out. */
    fun campaigns(t: Teacher): JsonObject {
        val groups = listOf("participated_active_campaigns", "participated_pending_campaigns", DONE, "not_participated_campaigns").associateWith { JsonArray() }
        catalog.objects("bonus_campaigns").filter { c -> c.int("audience_id").let { it !in t.dismissed && "audience:$it" !in t.claimed } }
            .forEach { c -> campaignCard(t, c, Date()).let { (group, card) -> groups.getValue(group).add(card) } }
        return JsonObject().apply { groups.forEach { (group, cards) -> add(group, cards) } }
    }

    // ---- chat: a task's conversation is its question, its answer, then what was sent in the chat ----

    private val chats = HashMap<String, MutableList<JsonObject>>()

    private fun chatTask(t: Teacher, uuid: String) = (t.history + listOfNotNull(t.current)).firstOrNull { "chat-${it.id}" == uuid }

    private fun chatMessage(chat: String, uuid: String, from: String, type: Int, text: String?, media: JsonObject?, at: Date) = json(
        "uuid" to uuid, "date_created" to at, "from_member" to from, "message" to text, "html_free_message" to text, "media" to media,
        "message_type" to type, "channel_uuid" to chat, "messageStatus" to "sent"
    )

    /** The channel and its messages as ChannelWithChat reads them; null when the chat is not one of the tutor's tasks. */
    fun chatChannel(t: Teacher, uuid: String): JsonObject? {
        val a = chatTask(t, uuid) ?: return null
        val question = chatMessage(uuid, "$uuid-question", "student", 1, a.task.str("comment"), json("media" to mediaUrl(a.task.str("image")!!), "media_content_type" to "image/png"), a.assignedAt)
        val answer = a.answer?.let { chatMessage(uuid, "$uuid-answer", "teacher", 4, null, json("media" to it.str("media_url")), a.finishedAt!!) }
        return json(
            "channel" to json("uuid" to uuid, "teacher_answer_message_feedbacks" to emptyList<String>(), "learning_suggestions" to emptyList<Any>()),
            "messages" to listOfNotNull(question, answer) + chats[uuid].orEmpty()
        )
    }

    /** Stores a message of the tutor under the uuid the app gave it (a resend is kept once), so the echo replaces the app's pending copy. */
    fun sendChatMessage(t: Teacher, uuid: String, body: JsonObject): JsonObject {
        chatTask(t, uuid) ?: notFound("Chat")
        val messages = chats.getOrPut(uuid) { mutableListOf() }
        val id = body.str("uuid") ?: "$uuid-${++nextId}"
        messages.firstOrNull { it.str("uuid") == id }?.let { return it }
        val text = body.str("message")?.trim()?.takeIf { it.isNotEmpty() }
        val media = body.get("media")?.takeIf { it.isJsonObject && it.asJsonObject.str("media") != null }?.asJsonObject
        if (text == null && media == null) bad("Write a message or add a photo.", "empty_message")
        return chatMessage(uuid, id, "teacher", 3, text, media, Date()).also { messages += it }
    }

    /** Chat messages from the student the tutor hasn't read: in each chat, those since the tutor's last message. */
    fun unreadMessageCount(t: Teacher): Int =
        (t.history + listOfNotNull(t.current)).sumOf { a -> chats["chat-${a.id}"].orEmpty().takeLastWhile { it.str("from_member") == "student" }.size }

    // ---- the student's side (no app endpoint): a follow-up question and the rating of an answer ----

    private fun answered(predicate: (Assignment) -> Boolean) = teachers.values.flatMap { it.history }.firstOrNull { predicate(it) && it.answer != null }

    /**
     * A student's message after the answer, with a stored media file if given (a video when its name ends in .mp4);
     * while the answer is not rated it opens the follow-up.
     */
    fun studentMessage(uuid: String, text: String, mediaName: String? = null): JsonObject {
        val a = answered { "chat-${it.id}" == uuid } ?: notFound("Answered chat")
        if (a.enhancedStatus == "pending_rating") a.enhancedStatus = "in_follow_up"
        val file = mediaName?.let { json("media" to mediaUrl(it), "media_content_type" to if (it.endsWith(".mp4")) "video/mp4" else "image/png") }
        return chatMessage(uuid, "$uuid-${++nextId}", "student", 3, text, file, Date()).also { chats.getOrPut(uuid) { mutableListOf() } += it }
    }

    /** The student rates the answer (which ends its follow-up): liked or disliked. */
    fun rate(assignId: Long, liked: Boolean): JsonObject {
        val a = answered { it.id == assignId } ?: notFound("Answer")
        if (a.enhancedStatus !in listOf("pending_rating", "in_follow_up")) bad("The answer is already rated.", "already_rated")
        a.enhancedStatus = if (liked) "liked" else "disliked"
        return json("id" to a.id, "enhanced_status" to a.enhancedStatus)
    }

    private companion object {
        const val DONE = "participated_completed_campaigns"
        const val REFERRAL_AMOUNT = 10.0
        /** The video file in stubs/backend/data, served as media/chat_video.mp4. */
        const val CHAT_VIDEO = "chat_video.mp4"
    }
}
