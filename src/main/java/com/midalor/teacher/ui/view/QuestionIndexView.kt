package com.midalor.teacher.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.midalor.teacher.R

/**
 * The number shown in one proficiency-test index tab. isResolved (app:is_solved) marks a question
 * that has an answer; it is added to the drawable state as is_solved, so a background or text
 * colour selector can follow it.
 */
class QuestionIndexView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var isResolved: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.Question)
        isResolved = array.getBoolean(R.styleable.Question_is_solved, false)
        array.recycle()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (isResolved) mergeDrawableStates(state, intArrayOf(R.attr.is_solved))
        return state
    }
}
