package com.midalor.ext

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.util.WeakHashMap

/**
 * Lets a view act on a click only when its previous accepted click lies at least
 * [MIN_INTERVAL_MILLIS] in the past, so a double tap does not run an action twice.
 */
object Debouncer {
    private const val MIN_INTERVAL_MILLIS = 600L

    /** Last accepted click time per view; weak keys let views be collected. */
    private val lastClicks = WeakHashMap<View, Long>()

    @Synchronized
    fun canPerform(view: View): Boolean {
        val now = System.currentTimeMillis()
        val last = lastClicks[view]
        if (last != null && now - last < MIN_INTERVAL_MILLIS) return false
        lastClicks[view] = now
        return true
    }
}

/** Replaces any click listener of this view with [block]. */
fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

fun View.onClick(listener: View.OnClickListener) {
    setOnClickListener(listener)
}

/** The same as [view].onClick, in the form some screens call it. */
@JvmName("onClickOf")
fun onClick(view: View, block: (View) -> Unit) = view.onClick(block)

/** VISIBLE when [show] is true, GONE otherwise. */
fun View.showView(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Turns the view off for touches and dims it. */
fun View.disableView() {
    isEnabled = false
    isClickable = false
    alpha = 0.5f
}

/** Spins the view clockwise forever, one turn a second (loading indicators). */
fun View.rotateAnimation() {
    val rotate = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1000L
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    }
    startAnimation(rotate)
}

fun View.setBackgroundColorResource(@ColorRes id: Int) {
    setBackgroundColor(ContextCompat.getColor(context, id))
}

/** Hides the soft keyboard from the focused view of this activity, if any. */
fun Activity?.hideKeyboard() {
    val activity = this ?: return
    val view = activity.currentFocus ?: activity.window?.decorView ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboard() {
    val view = view ?: activity?.currentFocus ?: return
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** [value] density-independent pixels in pixels for this fragment's display. */
fun Fragment.dp(value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics)

/** Runs [block] after every change of the adapter's data. Returns the registered observer. */
fun RecyclerView.Adapter<*>.adapterDataObserver(block: () -> Unit): RecyclerView.AdapterDataObserver {
    val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = block()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = block()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = block()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = block()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = block()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = block()
    }
    registerAdapterDataObserver(observer)
    return observer
}

/**
 * Adds a scroll listener to this list. [onScrollDown] gets true while the list scrolls down
 * (content moves up) and false while it scrolls up. [onReachEnd] gets true when a downward scroll
 * shows the last item, false otherwise. The list needs a LinearLayoutManager for the end check.
 */
fun RecyclerView.scrollListener(
    context: Context,
    onScrollDown: (Boolean) -> Unit,
    onReachEnd: (Boolean) -> Unit
): RecyclerView.OnScrollListener {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy == 0) return
            onScrollDown(dy > 0)
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val count = layoutManager.itemCount
            onReachEnd(dy > 0 && count > 0 && lastVisible >= count - 1)
        }
    }
    addOnScrollListener(listener)
    return listener
}

/**
 * Reports whether a bottom button should show: true at the top of the list or while scrolling up,
 * false while scrolling down.
 */
fun RecyclerView.buttonVisibilityListener(block: (Boolean) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            when {
                !recyclerView.canScrollVertically(-1) -> block(true)
                dy > 0 -> block(false)
                dy < 0 -> block(true)
            }
        }
    })
}

/** Calls [block] with each newly selected tab. */
fun TabLayout.addOnTabSelectedListener(block: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = block(tab)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}

/**
 * Replaces the links (URLSpans) of the current text with clickable spans that hand their URL to
 * [onClick] instead of opening it. Set the text first.
 */
fun TextView.handleUrlClicks(onClick: (String) -> Unit) {
    val current = text ?: return
    val spannable: Spannable = SpannableString(current)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val flags = spannable.getSpanFlags(urlSpan)
        spannable.removeSpan(urlSpan)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(urlSpan.url)
        }, start, end, if (flags != 0) flags else Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Fills this group with one AppCompatRadioButton per label (ids generated), replacing its
 * children. With [horizontal] the buttons share one row in equal parts. [onSelect] gets the label
 * and the view id of the button checked.
 */
fun RadioGroup.loadChoices(
    choices: List<String>,
    horizontal: Boolean = false,
    onSelect: (String, Int) -> Unit
) {
    setOnCheckedChangeListener(null)
    removeAllViews()
    orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
    val labels = HashMap<Int, String>()
    choices.forEach { label ->
        val button = AppCompatRadioButton(context).apply {
            id = View.generateViewId()
            text = label
        }
        labels[button.id] = label
        val params = if (horizontal) {
            RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1f)
        } else {
            RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
        }
        addView(button, params)
    }
    setOnCheckedChangeListener { _, checkedId ->
        labels[checkedId]?.let { onSelect(it, checkedId) }
    }
}
