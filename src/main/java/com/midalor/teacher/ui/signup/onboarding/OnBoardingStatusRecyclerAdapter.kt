/*
 * Shows the teacher onboarding steps as a list whose rows are either finished steps or steps still
 * to do, choosing a layout from each item's rowType. setItems replaces the whole list and redraws
 * it. getItemViewType, onCreateViewHolder and onBindViewHolder then pick and fill one of two view
 * holders. Pending rows style themselves by stepStatus and pass clicks to the listener. A started
 * proficiency or reporting test is also opened through the same listener, once per step type, when
 * its row is first bound.
 */
package com.midalor.teacher.ui.signup.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.midalor.R
import com.midalor.ext.safeGet
import com.midalor.ext.showView
import com.midalor.teacher.databinding.ItemTutorOnboardingBinding
import com.midalor.teacher.databinding.ItemTutorOnboardingPassBinding

/**
 * The listener receives both button clicks and the one-time automatic open of a started test.
 */
class OnBoardingStatusRecyclerAdapter(val listener: OnBoardingStatusItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the rows. setItems copies the elements in, so later changes to the
     * caller's list do not reach the adapter until setItems is called again.
     */
    private val items = arrayListOf<TeacherOnBoardingItem>()

    /**
     * Step types already opened automatically. Set.add returns false for a repeat, so each of the
     * two test types fires at most once for the adapter's life. setItems never clears this set, so
     * reloading the list does not reopen a test.
     */
    private val autoOpenedStepTypes = mutableSetOf<OnBoardingStepType?>()

    /**
     * Clears, adds and calls notifyDataSetChanged, so every row is rebound with no diffing. A
     * started test row bound again is not reopened because of autoOpenedStepTypes.
     */
    fun setItems(items: ArrayList<TeacherOnBoardingItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The value is fixed by the subclass constructor, so NotDoneYet and FinishedStep rows each
     * report their own constant type.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].rowType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Only the STATUS_PASSED type gets the pass layout; any other view type gets the pending
        // layout.
        if (viewType == OnBoardingItemStatus.STATUS_PASSED.type) {
            return StatusPassedViewHolder(ItemTutorOnboardingPassBinding.inflate(layoutInflater, parent, false))
        }else {
            return StatusDidNotDoYetViewHolder(ItemTutorOnboardingBinding.inflate(layoutInflater, parent, false))
        }
    }

    /**
     * The casts rely on each subclass fixing its rowType, so a StatusPassedViewHolder is only
     * created for FinishedStep rows and the pending holder for NotDoneYet rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StatusPassedViewHolder) {
            val item = items[position]
            holder.bindData(item as TeacherOnBoardingItem.FinishedStep)
        } else if (holder is StatusDidNotDoYetViewHolder) {
            val item = items[position]
            holder.bindData(item as TeacherOnBoardingItem.NotDoneYet)
        }
    }

    /**
     * Inner so it can read the adapter's items, listener and autoOpenedStepTypes.
     */
    inner class StatusDidNotDoYetViewHolder(val binding: ItemTutorOnboardingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: TeacherOnBoardingItem.NotDoneYet) {
            val context = binding.root.context

            binding.textViewTitle.text = item.onboardingTitle
            binding.textViewExplain.text = item.description.safeGet()
            binding.textViewStepNumber.text = item.stepNumber.safeGet().toString()

            // Every branch sets lock and button visibility again because recycled holders keep the
            // previous row's state. AVAILABLE and AVAILABLE_REJECT show the button, while REJECT
            // and the else case (LOCK and PASS) show the lock.
            when (item.stepStatus) {
                OnboardingStepStatus.AVAILABLE -> {
                    binding.imageViewLock.showView(false)
                    binding.buttonStart.showView(true)
                    binding.buttonStart.setTextColor(ContextCompat.getColor(context, R.color.colorPersianGreen))
                    binding.textViewStepNumber.setTextColor(ContextCompat.getColor(context, R.color.colorPersianGreen))
                    binding.textViewStepNumber.setBackgroundResource(com.midalor.teacher.R.drawable.background_enable_circle)
                    // For example, testStarted true shows the continue label, and false shows the
                    // accepted call-to-action label.
                    binding.buttonStart.text = if (item.testStarted) context.getString(com.midalor.teacher.R.string.onboarding_assessment_home_continue_label) else context.getString(com.midalor.teacher.R.string.onboarding_assessment_accepted_cta_button_label)
                    binding.constraintLayoutRoot.background = ResourcesCompat.getDrawable(context.resources, com.midalor.teacher.R.drawable.background_onboarding_status_enable, null)

                    // A test that was already started is reopened right away
                    if (item.testStarted && (item.stepType == OnBoardingStepType.PROFICIENCY_TEST || item.stepType == OnBoardingStepType.REPORTING_TEST) && autoOpenedStepTypes.add(item.stepType)) {
                        // This runs only on the first bind of such a step, not on later ones.
                        listener.onBoardingStatusItemClick(items[absoluteAdapterPosition] as TeacherOnBoardingItem.NotDoneYet)
                    }
                }
                // Rejected but retryable: orange styling with the repeat label on a visible
                // button.
                OnboardingStepStatus.AVAILABLE_REJECT -> {
                    binding.imageViewLock.showView(false)
                    binding.buttonStart.showView(true)
                    binding.textViewStepNumber.setTextColor(ContextCompat.getColor(context, R.color.colorTartOrange))
                    binding.buttonStart.setTextColor(ContextCompat.getColor(context, R.color.colorTartOrange))
                    binding.textViewStepNumber.setBackgroundResource(com.midalor.teacher.R.drawable.background_reject_circle)
                    binding.buttonStart.text = context.getString(com.midalor.teacher.R.string.onboarding_assessment_home_repeat_state_cta_label)
                    binding.constraintLayoutRoot.background = ResourcesCompat.getDrawable(context.resources, com.midalor.teacher.R.drawable.background_onboarding_status_reject, null)
                }
                // Rejected with the button hidden; the button's text and color are not touched
                // here.
                OnboardingStepStatus.REJECT -> {
                    binding.imageViewLock.showView(true)
                    binding.buttonStart.showView(false)
                    binding.textViewStepNumber.setTextColor(ContextCompat.getColor(context, R.color.colorTartOrange))
                    binding.textViewStepNumber.setBackgroundResource(com.midalor.teacher.R.drawable.background_reject_circle)
                    binding.constraintLayoutRoot.background = ResourcesCompat.getDrawable(context.resources, com.midalor.teacher.R.drawable.background_onboarding_status_reject, null)
                }
                else -> {
                    binding.textViewStepNumber.setTextColor(ContextCompat.getColor(context, R.color.colorIsabelline))
                    binding.textViewStepNumber.setBackgroundResource(com.midalor.teacher.R.drawable.background_disable_circle)
                    binding.buttonStart.showView(false)
                    binding.imageViewLock.showView(true)
                    binding.constraintLayoutRoot.background = ResourcesCompat.getDrawable(context.resources, com.midalor.teacher.R.drawable.background_onboarding_status_disable, null)
                }
            }
            // The item is read again at click time through absoluteAdapterPosition, so the click
            // uses the current list rather than the item that was bound. Any status except LOCK is
            // passed to the listener.
            binding.buttonStart.setOnClickListener {
                if ((items[absoluteAdapterPosition] as TeacherOnBoardingItem.NotDoneYet).stepStatus != OnboardingStepStatus.LOCK) {
                    listener.onBoardingStatusItemClick(items[absoluteAdapterPosition] as TeacherOnBoardingItem.NotDoneYet)
                }
            }
        }
    }

    /**
     * Not inner because it needs nothing from the adapter; it only sets the title text.
     */
    class StatusPassedViewHolder(val binding: ItemTutorOnboardingPassBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: TeacherOnBoardingItem.FinishedStep) {
            binding.textViewTitle.text = item.finishedStepDescription
        }
    }

    /**
     * Called with a NotDoneYet item in both uses, though the parameter accepts any
     * TeacherOnBoardingItem.
     */
    interface OnBoardingStatusItemClickListener {
        fun onBoardingStatusItemClick(item: TeacherOnBoardingItem)
    }
}
