/*
 * Counts down the time left before an asked question expires, based on the current time, the
 * assignment time and the allowed seconds in a Duration. setDuration must be called before check,
 * which starts a CountDownTimer with one-second ticks and passes each tick and the end to the
 * listener. cancel stops the running timer.
 */
package com.midalor.util

import android.os.CountDownTimer
import com.midalor.data.remote.model.response.AskedQuestionResponse

class QuestionExpirationTimer {
    private var countDownTimer: CountDownTimer? = null
    private var duration: AskedQuestionResponse.Duration? = null
    internal var questionTimerListener: QuestionExpirationTimerListener? = null
    private var startTimeInSeconds: Long = 0

    fun setDuration(duration: AskedQuestionResponse.Duration) {
        this.duration = duration
    }

    fun setTimerListener(listener: QuestionExpirationTimerListener) {
        questionTimerListener = listener
    }

    // Starts a countdown for the time left until the question expires, if any remains
    fun check () {
        // Elapsed whole seconds since assignment. Example: now 130000 ms and assignment 100000 ms
        // give 30; with a duration of 90, the timer runs 60000 ms.
        val duration = (this.duration!!.now!!.time / 1000) - (this.duration!!.assignmentTime!!.time / 1000)
        // When the time is already used up, no timer starts and the listener gets no call at all.
        if (duration < this.duration!!.duration!!) {
            countDownTimer = object: CountDownTimer(
                ((this.duration!!.duration!! - duration).toLong()) * 1000,
                1000
            ) {
                override fun onFinish() {
                    questionTimerListener?.onComplete()
                }

                override fun onTick(millisUntilFinished: Long) {
                    questionTimerListener?.onTick(millisUntilFinished)
                }

            }

            countDownTimer?.start()
        }
    }

    /**
     * Does nothing if check never started a timer.
     */
    fun cancel() {
        countDownTimer?.cancel()
    }

    interface QuestionExpirationTimerListener {
        fun onComplete()
        fun onTick(milis: Long)
    }
}
