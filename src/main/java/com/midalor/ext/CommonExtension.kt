package com.midalor.ext

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.midalor.data.remote.model.response.TeacherResponse
import com.midalor.util.DateHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Date
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

// region safeGet: the value, or the type's empty value ("", 0, false) when null

fun String?.safeGet(): String = this ?: ""
fun Int?.safeGet(): Int = this ?: 0
fun Long?.safeGet(): Long = this ?: 0L
fun Double?.safeGet(): Double = this ?: 0.0
fun Float?.safeGet(): Float = this ?: 0f
fun Boolean?.safeGet(): Boolean = this ?: false

val String?.safeGet: String get() = this ?: ""
val Int?.safeGet: Int get() = this ?: 0
val Long?.safeGet: Long get() = this ?: 0L
val Double?.safeGet: Double get() = this ?: 0.0
val Float?.safeGet: Float get() = this ?: 0f
val Boolean?.safeGet: Boolean get() = this ?: false

@JvmName("safeGetOf")
fun safeGet(value: String?): String = value.safeGet()
@JvmName("safeGetOf")
fun safeGet(value: Int?): Int = value.safeGet()
@JvmName("safeGetOf")
fun safeGet(value: Long?): Long = value.safeGet()
@JvmName("safeGetOf")
fun safeGet(value: Double?): Double = value.safeGet()
@JvmName("safeGetOf")
fun safeGet(value: Float?): Float = value.safeGet()
@JvmName("safeGetOf")
fun safeGet(value: Boolean?): Boolean = value.safeGet()

// endregion

@OptIn(ExperimentalContracts::class)
fun Any?.isNotNull(): Boolean {
    contract { returns(true) implies (this@isNotNull != null) }
    return this != null
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

private val ownerDisposables = WeakHashMap<LifecycleOwner, CompositeDisposable>()

/**
 * One container per owner (fragment, activity). It is cleared and dropped when the owner is
 * destroyed, or for a fragment with a view, when that view is: its subscriptions feed the view.
 */
val LifecycleOwner.disposable: CompositeDisposable
    get() = synchronized(ownerDisposables) {
        ownerDisposables.getOrPut(this) {
            CompositeDisposable().also { container ->
                val owner = this
                val lifecycle = ((this as? Fragment)?.viewLifecycleOwnerLiveData?.value ?: this).lifecycle
                if (Looper.myLooper() == Looper.getMainLooper()) lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        container.clear()
                        synchronized(ownerDisposables) { ownerDisposables.remove(owner, container) }
                    }
                })
            }
        }
    }

private const val DEFAULT_LOG_TAG = "Midalor"

fun debugLog(message: String, tag: String = DEFAULT_LOG_TAG) {
    Log.d(tag, message)
}

@JvmName("debugLogSelf")
fun String.debugLog(tag: String = DEFAULT_LOG_TAG) {
    Log.d(tag, this)
}

/** Logs this error and reports it to Crashlytics when Firebase is running. */
fun Throwable.log() {
    Log.e(DEFAULT_LOG_TAG, message ?: javaClass.simpleName, this)
    runCatching { FirebaseCrashlytics.getInstance().recordException(this) }
}

/**
 * Navigates to [resId] (an action of the current destination or its graphs, or a destination)
 * when that is reachable from here. Returns whether navigation happened; an unknown id from the
 * current place, as after a double tap, gives false instead of a crash.
 */
fun NavController.navigateSafe(@IdRes resId: Int, args: Bundle? = null): Boolean {
    val reachable = currentDestination?.getAction(resId) != null ||
        graph.getAction(resId) != null ||
        graph.findNode(resId) != null
    if (!reachable) return false
    return try {
        navigate(resId, args)
        true
    } catch (e: IllegalArgumentException) {
        false
    } catch (e: IllegalStateException) {
        false
    }
}

/** Opens [url] in the app that handles it (the browser). Nothing happens when none does. */
fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (this !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.w(DEFAULT_LOG_TAG, "No app opens $url")
    }
}

/**
 * Runs [block] on the main thread now and then every second, until the container is cleared or
 * disposed.
 */
fun CompositeDisposable.timer(block: () -> Unit) {
    add(
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ block() }, { it.log() })
    )
}

@JvmName("timerIn")
fun timer(disposables: CompositeDisposable, block: () -> Unit) = disposables.timer(block)

// region clock corrected by the backend's time

/** Backend time minus device time, from the last systemTimeFromBackend call. */
@Volatile
private var backendClockOffset = 0L

/** The current time in milliseconds on the backend's clock (device clock until it is known). */
fun getCurrentTimeMillis(): Long = System.currentTimeMillis() + backendClockOffset

/**
 * Records the backend's current time. Values below 10^11 are taken as epoch seconds, larger ones
 * as milliseconds. Null is ignored.
 */
fun systemTimeFromBackend(time: Long?) {
    if (time == null || time <= 0) return
    val millis = if (time < 100_000_000_000L) time * 1000 else time
    backendClockOffset = millis - System.currentTimeMillis()
}

fun systemTimeFromBackend(time: Date?) {
    time?.let { systemTimeFromBackend(it.time) }
}

/** An ISO-8601 time of the backend, e.g. "2021-05-04T10:11:12.123456Z". */
fun systemTimeFromBackend(time: String?) {
    time?.let { DateHelper.parseServerDate(it) }?.let { systemTimeFromBackend(it.time) }
}

// endregion

/** True when the tutor has saved any bank details: an IBAN, or an account number or IFSC code. */
@JvmName("hasAnyBankInfo")
fun TeacherResponse?.hasTutorAddAnyBankInfo(): Boolean {
    val bank = this?.bank ?: return false
    return !bank.iban.isNullOrBlank() || !bank.ban.isNullOrBlank() || !bank.ifscCode.isNullOrBlank()
}

fun hasTutorAddAnyBankInfo(teacher: TeacherResponse?): Boolean = teacher.hasTutorAddAnyBankInfo()

/**
 * A file path for [uri]: the path of a file URI, the media store's file path of a content URI,
 * or else a copy of the content in the cache directory. Null when the content can't be read.
 */
fun getRealPathFromUri(uri: Uri, context: Context): String? {
    if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
    if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
    val resolver = context.contentResolver
    val dataPath = runCatching {
        resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    }.getOrNull()
    if (!dataPath.isNullOrEmpty() && File(dataPath).canRead()) return dataPath

    val name = runCatching {
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    }.getOrNull()
    // Only the last path segment of the name is used, so a crafted name can't leave the cache dir.
    val safeName = (name ?: "shared_${System.currentTimeMillis()}").substringAfterLast('/')
    val target = File(context.cacheDir, safeName)
    return try {
        resolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { output -> input.copyTo(output) }
            target.absolutePath
        }
    } catch (e: Exception) {
        e.log()
        null
    }
}
