/*
 * Shows a selectable list of courses during teacher sign-up. The CTA forwards the chosen course,
 * together with the sign-up event from the arguments, to the email screen. Fetching starts in
 * onCreate with a loading dialog, and the courses observer hides that dialog once an emission's
 * status is not LOADING. Each emission rebuilds the adapter items and reapplies the view model's
 * selected course. It then enables the CTA only when a selection exists. If the selected course
 * lists related courses, it also shows a dialog naming them.
 */
package com.midalor.teacher.ui.signup.create

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.remote.model.response.CourseResponse
import com.midalor.ext.handleUrlClicks
import com.midalor.ext.onClick
import com.midalor.ext.plusAssign
import com.midalor.ext.showInformativeDialog
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentSelectCourseBinding
import com.midalor.ui.component.SelectableRecyclerAdapter
import com.midalor.ui.component.SelectableRecyclerItem
import com.midalor.ui.fragment.BindingFragment
import com.midalor.vm.SignUpViewModel
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCourseFragment : BindingFragment<FragmentSelectCourseBinding>() {

    private val viewModel: SelectCourseViewModel by viewModel()

    /**
     * This is null when the arguments lack this key, and in that case the CTA click does nothing.
     */
    private val signUpModel by lazy {
        arguments?.getSerializable("arg.name.data") as SignUpViewModel.SignUpEvent?
    }
    private val emailViewModel: EmailViewModel by viewModel()

    private val coursesAdapter: SelectableRecyclerAdapter<CourseResponse> by lazy {
        SelectableRecyclerAdapter<CourseResponse>().apply {
            // Item clicks pass the clicked item's CourseResponse to the view model rather than
            // changing selection here.
            setOnItemClickListener {
                viewModel.chooseCourse(it.data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts before the view exists, and the loading dialog shown next is hidden by
        // the observer in initCoursesObservable.
        viewModel.fetchCourses()
        showLoadingDialog(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        initCoursesObservable()
    }

    private fun initView(binding: FragmentSelectCourseBinding) {
        binding.toolbar.setNavigationOnClickListener { ActionManager.fire(Action.Back) }
        binding.rvCourses.apply {
            adapter = coursesAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // A missing country, config or flag counts as false, which selects the plain disclaimer
        // and CTA label.
        val needsMarketingOptIn = getSelectedCountry()?.config?.isTutorLegalConfirmationSeen ?: false
        if (needsMarketingOptIn) {
            binding.textBottomCtaDisclaimer.setLinksClickable(true)
            binding.textBottomCtaDisclaimer.movementMethod = LinkMovementMethod.getInstance()
            binding.textBottomCtaDisclaimer.text =
                HtmlCompat.fromHtml(
                    resources.getString(R.string.sign_up_communication_permissions_checkbox_disclaimer),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            // Links inside the HTML disclaimer open the generic web view with an empty title and
            // the clicked url.
            binding.textBottomCtaDisclaimer.handleUrlClicks { url ->
                ActionManager.fire(Action.GenericWebView, Bundle().apply {
                    putString("title", "")
                    putString("url", url)
                })
            }
            binding.buttonCta.text = getString(R.string.sign_up_communication_permissions_cta_button_label)
        } else {
            binding.textBottomCtaDisclaimer.text = getString(R.string.sign_up_course_selection_disclaimer)
            binding.buttonCta.text = getString(R.string.sign_up_course_selection_cta_label)
        }

        // The button stays disabled until an emission arrives whose adapter has a selected item.
        binding.buttonCta.isEnabled = false
        binding.buttonCta.onClick {

            // Either guard ignores the tap silently, either when the arguments lack the sign-up
            // event or when no course is selected.
            val model = signUpModel ?: return@onClick
            val courseId = viewModel.getSelectedCourseId() ?: return@onClick
            // The same Int id is used for both the analytics property and the one-element courses
            // list.
            val courseIdInt = courseId.toInt()
            trackEventTutorSegment("Tutor Course Selected", Properties().putValue("course", courseIdInt))

            val selectCourseModel = SelectCourseViewModel.SignUpSelectCourseModel(
                courses = arrayListOf(courseIdInt),
                signUpEvent = model
            )
            // A null transferAllowed on the sign-up event is treated as false.
            emailViewModel.transferAllowed = model.transferAllowed ?: false
            ActionManager.fire(Action.EnterEmailScreen, selectCourseModel)
        }
    }

    private fun initCoursesObservable() {
        viewModel.coursesLiveData.observe(viewLifecycleOwner) {
            // Any non-loading status hides the dialog, including error states.
            if (it?.status != Status.LOADING) {
                hideLoadingDialog()
            }
            // When the response carries no course list, the items, selection and button are left
            // as they were.
            val result = it.data?.courses?.result ?: return@observe

            // Items use the course id, or -1 when it is missing. The disposable returned by
            // resetItems is tied to the view lifecycle.
            lifecycleDisposable += coursesAdapter.resetItems(result.map { course ->
                SelectableRecyclerItem(
                    course.id ?: -1,
                    course.name,
                    null,
                    course
                )
            })

            // Selection is reapplied on every emission by building an item equivalent to the list
            // entry.
            it.data?.selectedCourse?.let { course ->
                coursesAdapter.selectItem(
                    SelectableRecyclerItem(
                        course.id ?: -1,
                        course.name,
                        null,
                        course
                    )
                )
            }

            binding.buttonCta.isEnabled = coursesAdapter.selectedItem != null
            if (binding.buttonCta.isEnabled) {
                val selectedCourse = it.data?.selectedCourse ?: return@observe
                // The related-courses dialog appears only when the selected course has at least
                // one related course.
                if (selectedCourse.relatedCourses.isNullOrEmpty()) return@observe
                var courseNames = ""
                // For related courses A and B this builds "A, B, ", and a course with a null name
                // adds an empty entry.
                selectedCourse.relatedCourses?.forEach { course ->
                    courseNames += "${course.name ?: ""}, "
                }
                // This trims the trailing separator, so "A, B, " becomes "A, B".
                if (courseNames.endsWith(", ")) {
                    courseNames = courseNames.substring(0, courseNames.length - 2)
                    courseNames.plus(" `")
                }
                // Exceptions thrown while formatting the description or showing the dialog are
                // printed and not rethrown.
                try {
                    val description = String.format(
                        getString(
                            R.string.sign_up_referred_course_description,
                            selectedCourse.name,
                            courseNames
                        )
                    )
                    requireContext().showInformativeDialog(
                        title = "",
                        description = description,
                        ctaLabel = getString(R.string.sign_up_referred_course_cta_label),
                        showSecondaryCta = true
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
