package com.midalor.ui.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.microsoft.appcenter.analytics.Analytics
import com.midalor.data.remote.model.response.CountryResponse
import com.midalor.session.SessionManager
import com.segment.analytics.Properties
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens built on a generated binding class B (view binding or data binding). The
 * layout is the one B was generated from: B's static inflate(LayoutInflater, ViewGroup, boolean)
 * is looked up from the type argument, so subclasses give no layout id.
 *
 * applyStatusBarColor: when true (the default) the status bar takes statusBarColorId each time the
 * view is created; screens that sit inside another screen pass false and leave it alone.
 */
abstract class BindingFragment<B : ViewBinding>(
    private val applyStatusBarColor: Boolean = true
) : BaseFragment() {

    private var _binding: B? = null

    /**
     * The binding of the last view created. It is kept after onDestroyView, so a delayed callback
     * the screen posted still finds its (detached) views.
     */
    val binding: B
        get() = _binding ?: throw IllegalStateException("${javaClass.simpleName}: binding used outside the view lifecycle")

    /**
     * Country picked on the screen (the splash country row); null until one is chosen.
     */
    @get:JvmName("selectedCountryOnScreen")
    var selectedCountry: CountryResponse? = null

    /** The country the app runs for: the one picked on this screen, else the session's. */
    fun getSelectedCountry(): CountryResponse? = selectedCountry ?: SessionManager.getCountry()

    private var loadingDialog: Dialog? = null

    /**
     * The layout comes from the binding class B, not from a layout id.
     */
    final override fun getLayoutId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding = inflateBinding(inflater, container)
        _binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (applyStatusBarColor) {
            setStatusColor()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        hideLoadingDialog()
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B {
        val bindingClass = bindingClass()
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        return inflate.invoke(null, inflater, container, false) as B
    }

    /**
     * The class given as B, found by walking up from the concrete fragment class to
     * BindingFragment<B>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindingClass(): Class<B> {
        var type: Class<*> = javaClass
        while (type.superclass != BindingFragment::class.java) {
            type = type.superclass
                ?: throw IllegalStateException("${javaClass.name} does not extend BindingFragment")
        }
        val argument = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return when (argument) {
            is Class<*> -> argument as Class<B>
            is ParameterizedType -> argument.rawType as Class<B>
            else -> throw IllegalStateException("${javaClass.name} gives no concrete binding class")
        }
    }

    /**
     * A tutor event: it carries the signed-in tutor's id.
     */
    fun trackEventTutorSegment(eventName: String, properties: Properties? = null) {
        trackEventSegment(eventName, properties, isTutorEvent = true)
    }

    /**
     * Sends an App Center event with the message as its one property.
     */
    fun sendEventForAppCenter(event_name: String, message: String) {
        Analytics.trackEvent(event_name, mapOf("message" to message))
    }

    /**
     * Shows a modal spinner over the screen. A second call while one is showing keeps the first.
     */
    fun showLoadingDialog(context: Context) {
        if (loadingDialog?.isShowing == true) return
        loadingDialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * The same, called on the context: requireContext().showLoadingDialog().
     */
    @JvmName("showLoadingDialogOnContext")
    fun Context.showLoadingDialog() = showLoadingDialog(this)

    fun hideLoadingDialog() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        loadingDialog = null
    }

    /**
     * Focuses the view and opens the soft keyboard for it, a moment later so the view is attached.
     */
    fun showKeyboard(view: View?) {
        delay {
            view ?: return@delay
            view.requestFocus()
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Back does nothing while this screen's view exists.
     */
    fun disableBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            })
    }
}
