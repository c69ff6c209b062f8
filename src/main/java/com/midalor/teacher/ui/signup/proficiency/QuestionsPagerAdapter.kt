/*
 * Shows each question's image as one RecyclerView page, reusing the today-photo layout and view
 * holder.
 */
package com.midalor.teacher.ui.signup.proficiency

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.midalor.R
import com.midalor.ui.adapter.TodayPhotoViewHolder

class QuestionsPagerAdapter : RecyclerView.Adapter<TodayPhotoViewHolder>() {

    private val questions = ArrayList<TeacherProficiencyTestViewModel.QuestionModel>()

    fun setItems(items: ArrayList<TeacherProficiencyTestViewModel.QuestionModel>) {
        // The items are copied into the adapter's own list, so later changes to the passed list
        // have no effect until setItems is called again; each call redraws every page.
        questions.clear()
        questions.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayPhotoViewHolder =
        TodayPhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_today_photo_detail,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: TodayPhotoViewHolder, position: Int) {
        // Only the question image URL is bound, so choices and subject are not shown here.
        holder.bind(questions[position].questionUrl)
    }

    override fun getItemCount(): Int = questions.size
}
