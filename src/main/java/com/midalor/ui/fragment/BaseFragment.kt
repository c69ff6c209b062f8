package com.midalor.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.midalor.R
import com.midalor.ext.showView
import com.midalor.ui.BaseActivity
import com.segment.analytics.Analytics
import com.segment.analytics.Options
import com.segment.analytics.Properties
import com.midalor.session.SessionManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Base of the screens that inflate a plain layout (getLayoutId). After the view is created it
 * calls onTutorCreate or onStudentCreate, depending on which app this is (BaseActivity.app).
 */
abstract class BaseFragment : Fragment() {

    /**
     * Set by subclasses once their one-time setup has run on the current root view; it lives as
     * long as the fragment instance, so a kept (persistent) root view is not set up twice.
     */
    var hasInitializedRootView = false

    /**
     * Subscriptions tied to this fragment; cleared in onDestroy.
     */
    val lifecycleDisposable = CompositeDisposable()

    /**
     * Colour applied by setStatusColor().
     */
    @ColorRes
    open val statusBarColorId: Int = R.color.colorWhite

    private var persistentView: View? = null
    private var snackBar: Snackbar? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Which app this is (BaseActivity.app).
     */
    val app: BaseActivity.App
        get() = BaseActivity.app

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (app) {
            BaseActivity.App.Tutor -> onTutorCreate(view, savedInstanceState)
            BaseActivity.App.Student -> onStudentCreate(view, savedInstanceState)
        }
    }

    open fun onTutorCreate(view: View, savedInstanceState: Bundle?) {}

    open fun onStudentCreate(view: View, savedInstanceState: Bundle?) {}

    /**
     * Inflates the layout once and hands the same root view back on later calls (after it was
     * detached from its old parent), so the screen keeps its views when it comes back from the
     * back stack.
     */
    fun getPersistentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        @LayoutRes layout: Int
    ): View? {
        val kept = persistentView
        if (kept == null) {
            persistentView = inflater.inflate(layout, container, false)
        } else {
            (kept.parent as? ViewGroup)?.removeView(kept)
        }
        return persistentView
    }

    /**
     * Sends the event to Segment (which forwards it to Firebase unless dontTrackInFirebase). A
     * tutor event also carries the signed-in tutor's id.
     */
    fun trackEventSegment(
        eventName: String,
        properties: Properties? = null,
        isTutorEvent: Boolean = false,
        dontTrackInFirebase: Boolean = false,
        sendToBothFirebaseAndSegment: Boolean = !dontTrackInFirebase,
        advertisement: Boolean = false
    ) {
        val context = context ?: return
        // an advertisement event goes to every destination, the ad ones included
        trackSegment(context, eventName, properties, isTutorEvent, !sendToBothFirebaseAndSegment && !advertisement)
    }

    /**
     * The same as view.showView(show), for screens that pass the view.
     */
    fun showView(view: View, show: Boolean) = view.showView(show)

    fun setStatusColor() {
        val context = context ?: return
        setStatusColor(ContextCompat.getColor(context, statusBarColorId))
    }

    /**
     * colorString as Color.parseColor reads it, e.g. "#f9fafa".
     */
    fun setStatusColor(colorString: String) {
        setStatusColor(Color.parseColor(colorString))
    }

    private fun setStatusColor(color: Int) {
        activity?.window?.let { applyStatusBarColor(it, color) }
    }

    fun showToast(message: String) {
        val context = context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows an indefinite snackbar on view; cta dismisses it and runs action. Only one is kept:
     * hideSnackBar dismisses the last one shown.
     */
    fun showSnackBar(view: View, title: String, cta: String, action: () -> Unit) {
        snackBar?.dismiss()
        snackBar = Snackbar.make(view, title, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(cta) {
                action()
                dismiss()
            }
            show()
        }
    }

    fun hideSnackBar() {
        snackBar?.dismiss()
        snackBar = null
    }

    /**
     * Runs what on the main thread after delayMillis; cancelled if the fragment is destroyed
     * first, and skipped when its view is gone by then (the screen was left for another).
     */
    protected fun delay(delayMillis: Long = 250L, what: () -> Unit) {
        lifecycleDisposable.add(delayed(delayMillis) { if (view != null) what() })
    }

    override fun onDestroy() {
        lifecycleDisposable.clear()
        super.onDestroy()
    }
}

/**
 * The event goes to Segment with the given properties; isTutorEvent adds the tutor's id, and
 * dontTrackInFirebase switches off Segment's Firebase destination for this one event.
 */
internal fun trackSegment(
    context: android.content.Context,
    eventName: String,
    properties: Properties?,
    isTutorEvent: Boolean,
    dontTrackInFirebase: Boolean
) {
    val props = properties ?: Properties()
    if (isTutorEvent) {
        SessionManager.tutorProfile?.id?.let { props.putValue("tutor_id", it) }
    }
    val options = Options()
    if (dontTrackInFirebase) {
        options.setIntegration(BaseActivity.SEGMENT_FIREBASE_INTEGRATION, false)
    }
    Analytics.with(context).track(eventName, props, options)
}

internal fun applyStatusBarColor(window: android.view.Window, color: Int) {
    window.statusBarColor = color
    // Dark icons on a light bar, light icons on a dark one.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
        ColorUtils.calculateLuminance(color) > 0.5
}

internal fun delayed(delayMillis: Long, what: () -> Unit) =
    Single.timer(delayMillis, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { _, _ -> what() }
