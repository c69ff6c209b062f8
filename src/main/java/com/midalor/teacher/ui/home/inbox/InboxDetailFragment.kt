/*
 * Shows the detail of one question from a teacher's inbox. onCreate reads the question id from the
 * arguments and asks QuestionDetailViewModel to fetch it, and onViewCreated then subscribes to the
 * view model's result. On a SUCCESS state whose content is an AskedQuestionResponse, the fragment
 * stores that response and fills every view in initUI. Other states are ignored, so the views keep
 * their layout defaults until a result arrives. Photos go into a pager through
 * GenericRecyclerAdapter, and the answer's enhancedStatus chooses the status label and the look of
 * the earnings amount.
 */
package com.midalor.teacher.ui.home.inbox

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.midalor.common.Status
import com.midalor.data.remote.model.response.AskedQuestionResponse
import com.midalor.ext.isNotNull
import com.midalor.teacher.R
import com.midalor.ui.component.GenericRecyclerAdapter
import com.midalor.ui.component.NetworkImage
import com.midalor.ui.fragment.BaseFragment
import com.midalor.util.stateObserver
import com.midalor.vm.QuestionDetailViewModel
import kotlinx.android.synthetic.main.fragment_inbox_detail.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds the last fetched response in questionInboxResponse, and initUI reads every displayed value
 * from that field rather than from the observer's argument.
 */
class InboxDetailFragment : BaseFragment() {

    // State
    var questionInboxResponse: AskedQuestionResponse? = null
    private var questionId: Int? = null

    // View models
    private val questionViewModel by viewModel<QuestionDetailViewModel>()

    // Adapters
    private val photosAdapter by lazy { GenericRecyclerAdapter<NetworkImage>() }

    override fun getLayoutId(): Int = R.layout.fragment_inbox_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is missing, so the let block is skipped only when
        // there are no arguments at all, and a missing key requests question 0.
        arguments?.getInt(ARG_QUESTION_ID)?.let { questionId ->
            this.questionId = questionId
            // The fetch starts before any view exists, and the observer is attached later in
            // onViewCreated. LiveData hands its latest value to a new observer, so a result that
            // arrives before the view is created still reaches initUI.
            questionViewModel.fetchTutorQuestionDetail(questionId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = getPersistentView(inflater, container, savedInstanceState, getLayoutId())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // registered again by the next onViewCreated.
        questionViewModel.questionDetailLiveData.observe(viewLifecycleOwner, stateObserver {
            when (it.status) {
                Status.SUCCESS -> {
                    // The content is checked by type, and a payload of any other type leaves the
                    // screen untouched.
                    it.data?.content?.let { questionInboxResponse ->
                        if (questionInboxResponse is AskedQuestionResponse) {
                            this.questionInboxResponse = questionInboxResponse
                            initUI()
                        }
                    }
                }
                else -> {
                    // DO NOTHING
                }
            }
        })
    }

    private fun initUI() {
        // set images: question photo first, answer photo second
        pagerImages.adapter = photosAdapter.apply {
            // Builds at most two URLs in a fixed order, the question's original photo and then the
            // answer's. A side without a photo adds nothing, so the list can hold zero, one or two
            // entries.
            updateItems(ArrayList<String>().apply {
                questionInboxResponse?.media?.mediaVersions?.original?.let {
                    if (it.isNotNull()) {
                        add(it)
                    }
                }
                questionInboxResponse?.answer?.media?.mediaVersions?.original?.let {
                    if (it.isNotNull()) {
                        add(it)
                    }
                }
            }.map {
                NetworkImage(it) { }
            }, { oldItem, newItem -> oldItem == newItem }, { oldItem, newItem -> oldItem == newItem })

            // The dots are hidden for zero or one image. For example, a question photo with no
            // answer photo gives itemCount 1, and the indicator is removed.
            if (itemCount < 2) dotsIndicator?.visibility = View.GONE
        }

        pagerImages.apply {
            // Sets the title from the pager position: page 0 uses the question title and page 1
            // the answer title. Positions from 2 up leave the title unchanged.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> tvInboxDetailTitle.text =
                            getString(R.string.question_detail_screen_title_question)
                        1 -> tvInboxDetailTitle.text =
                            getString(R.string.question_detail_screen_title_answer)
                    }
                    super.onPageSelected(position)
                }
            })
        }

        // Links the dots to the pager only after the adapter has been set above.
        dotsIndicator.setViewPager2(pagerImages)

        tvCourseName.text = questionInboxResponse?.course?.name

        // A null or empty text hides the reason view. Otherwise the text becomes scrollable and
        // the bottom container is fixed at 250dp converted to pixels, which is 500 px at a display
        // density of 2.0.
        if (questionInboxResponse?.text.isNullOrEmpty()) {
            tvReason.visibility = View.GONE
        } else {
            tvReason.visibility = View.VISIBLE
            tvReason.text = questionInboxResponse?.text
            tvReason.movementMethod = ScrollingMovementMethod()
            val params = rlytBottom.layoutParams
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            params.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                250f, resources.displayMetrics
            ).toInt()
            rlytBottom.layoutParams = params
        }

        // A null or empty selectedOption shows the fallback label. Otherwise the option is
        // inserted into the formatted correct-choice string.
        if (questionInboxResponse?.selectedOption.isNullOrEmpty()) {
            tvCorrectChoice.text =
                getString(R.string.assigned_question_correct_choice_null_label)
        } else {
            tvCorrectChoice.text =
                getString(
                    R.string.assigned_question_correct_choice_label,
                    questionInboxResponse?.selectedOption
                )
        }

        // Only a null reasonCategory picks the fallback label. A non-null category with a null
        // title is still passed to the formatted string.
        if (questionInboxResponse?.reasonCategory == null) {
            tvReasonAsk.text =
                getString(R.string.assigned_question_reason_to_ask_null_label)
        } else {
            tvReasonAsk.text =
                getString(
                    R.string.assigned_question_reason_to_ask_label,
                    questionInboxResponse?.reasonCategory?.title
                )
        }

        // A grade that parses as an integer, such as "10", gets the suffix format. Anything else,
        // such as "A", is shown as it is.
        tvGrade.text = if (questionInboxResponse?.grade?.toIntOrNull() == null) {
            questionInboxResponse?.grade
        } else {
            getString(
                R.string.assigned_question_grade_suffix,
                questionInboxResponse?.grade
            )
        }

        // Back delegates to the host activity and does nothing when the fragment is detached.
        ivBack.setOnClickListener { activity?.onBackPressed() }

        tvAmount.text = getString(
            R.string.question_detail_earning_currency_label,
            questionInboxResponse?.earnedAmount.toString()
        )
        // Matches the answer's enhancedStatus against the companion constants. Pending and
        // resolving hide the amount, and resolved and expired get the blue style. Rejected gets
        // the orange style, and rated is styled by its amount. Any other value, including in_audit
        // or null, falls to else and hides the amount. No branch sets the amount back to visible.
        when (questionInboxResponse?.answer?.enhancedStatus) {
            STATUS_PENDING_RATING -> {
                tvStatus.text =
                    getString(R.string.question_detail_question_status_pending_rating_label)
                tvAmount.visibility = View.GONE
            }
            STATUS_RATING_RESOLVING -> {
                tvStatus.text =
                    getString(R.string.question_detail_question_status_resolving_label)
                tvAmount.visibility = View.GONE
            }
            STATUS_RATING_RESOLVED -> {
                tvStatus.text =
                    getString(R.string.question_detail_question_status_resolved_label)
                tvAmount.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.background_inbox_amount_robin_egg_blue
                    )
                tvAmount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryButtonPressed
                    )
                )
            }
            STATUS_RATING_REJECTED -> {
                tvStatus.text =
                    getString(R.string.question_detail_question_status_rejected_label)
                tvAmount.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.background_inbox_amount_tart_orange
                    )
                tvAmount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorOrange
                    )
                )
            }
            STATUS_RATING_EXPIRED -> {
                tvStatus.text =
                    getString(R.string.question_detail_question_status_rating_expired_label)
                tvAmount.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.background_inbox_amount_robin_egg_blue
                    )
                tvAmount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryButtonPressed
                    )
                )
            }
            STATUS_RATING_RATED -> {
                tvStatus.text = getString(R.string.question_detail_question_status_rated_label)
                // earnedAmount is force-unwrapped here and throws when null. toInt truncates a
                // fractional value, so 0.5 counts as 0 and takes the tart-orange style.
                if (questionInboxResponse?.earnedAmount!!.toInt() == 0) {
                    tvAmount.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.background_inbox_amount_tart_orange
                        )
                    tvAmount.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorTartOrange
                        )
                    )
                } else {
                    tvAmount.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.background_inbox_amount_robin_egg_blue
                        )
                    tvAmount.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPersianGreen
                        )
                    )
                }
            }
            else -> {
                tvAmount.visibility = View.GONE
            }
        }
    }

    /**
     * Status strings compared with answer.enhancedStatus, plus the argument key.
     */
    companion object {

        const val STATUS_PENDING_RATING = "pending_rating"

        const val STATUS_RATING_EXPIRED = "rating_expired"

        const val STATUS_RATING_REJECTED = "rejected"

        const val STATUS_IN_AUDIT = "in_audit"

        const val STATUS_RATING_RESOLVED = "resolved"

        const val STATUS_RATING_RESOLVING = "resolving"

        const val STATUS_RATING_RATED = "rated"

        /**
         * Callers must store the question id as an Int under this key, because onCreate reads it
         * with getInt.
         */
        const val ARG_QUESTION_ID = "question_id"

    }
}
