/*
 * Runs a teacher proficiency test screen. startProficiencyTest loads the test into
 * questionsLiveData, and every other method reads it, so before that load they return early, null
 * or zero. Answers accepted by the repository are written back into the matching question and
 * posted on answerLiveData. A successful start also begins a per-second countdown from the
 * server's timer, posted as text on timerLiveData. Repository results are observed on the main
 * thread before LiveData values are set.
 */
package com.midalor.teacher.ui.signup.proficiency

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.remote.model.request.SendTeacherTrainingAnswerRequest
import com.midalor.data.remote.model.response.TeacherProficiencyTestResponse
import com.midalor.data.remote.model.response.Timer
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.ext.safeGet
import com.midalor.util.StudentDateHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import java.util.concurrent.TimeUnit

class TeacherProficiencyTestViewModel(private val mapper: ProficiencyTestMapper, private val repository: KunduzRepository) :
  RxAwareViewModel() {
  
  companion object {
    const val TAG = "AssessmentTestViewModel"
  }
  
  val questionsLiveData = MutableLiveData<ViewState<Proficiency>>()
  val finalizeQuizLiveData = MutableLiveData<ViewState<Any>>()
  val answerLiveData = MutableLiveData<ViewState<Answer>>()
  var timerLiveData = MutableLiveData<String?>()

  fun startProficiencyTest() {
      disposable += repository.startProficiencyTest()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::onResultReady)
  }
  
  fun sendAnswer(choice: String, position: Int) {
    // Sends nothing until a test is loaded; position must be a valid index into questions, or the
    // lookup throws.
    val data = questionsLiveData.value?.data ?: return
    val testId = data.id
    val questionId = data.questions[position].questionId
    disposable += repository.sendTeacherTrainingAnswer(questionId, SendTeacherTrainingAnswerRequest(testId, choice))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { handleAnswerResult(it, choice, questionId) }
  }
  
  /**
   * Gives null when no test is loaded and -1 when no question has this id.
   */
  fun findQuestionIndex(questionId: Long): Int? {
    return questionsLiveData.value?.data?.questions?.indexOfFirst { questionModel ->
      questionModel.questionId == questionId
    }
  }
  
  fun finalizeQuiz() {
    // Does nothing until a test id exists.
    val testId = questionsLiveData.value?.data?.id ?: return
    disposable += repository.finalizeTeacherTraining(testId).observeOn(AndroidSchedulers.mainThread()).subscribe {
      finalizeQuizLiveData.value = ViewState(it.status, it.error, it.data)
    }
  }
  
  private fun handleAnswerResult(answerResource: Resource<SendTeacherTrainingAnswerRequest>, choice: String, questionId: Long) {
    var answer: Answer? = null
    // Only on success is the choice stored, by changing the QuestionModel held in
    // questionsLiveData in place without posting it again, which is how getSolvedQuestionCount
    // sees it; on failure answer stays null but status and error still reach the view.
    if (answerResource.status == Status.SUCCESS) {
      answer = Answer(questionId, choice)
      val question = questionsLiveData.value?.data?.questions?.find {
        it.questionId == answer.questionId
      }
      question?.userAnswer = answer.answer
    }
    answerLiveData.value = ViewState(answerResource.status, answerResource.error, answer)
    Log.d(TAG, "handleAnswerResult: $answerResource")
  }
  
  fun getQuestion(position: Int): QuestionModel? {
    return questionsLiveData.value?.data?.questions?.get(position)
  }
  
  private fun onResultReady(assessmentTestResource: Resource<TeacherProficiencyTestResponse>) {
    // The mapper is called whatever the status, so it receives the data even when the request
    // failed.
    questionsLiveData.value = ViewState(assessmentTestResource.status, assessmentTestResource.error, mapper.mapFrom(assessmentTestResource.data))
    if (assessmentTestResource.status == Status.SUCCESS) {
      // The countdown starts only on success, and the !! throws if that response carries no timer.
      initTimer(assessmentTestResource.data?.timer!!)
    }
  }
  
  private var decrement: Long? = null
  private val timerDisposable = CompositeDisposable()
  private fun initTimer(timer: Timer) {
    // Clearing first stops any earlier countdown, so starting twice never leaves two tickers
    // writing timerLiveData.
    timerDisposable.clear()
    
    decrement = 0
    
    val duration = timer.duration
    val currentTime = timer.now!!.time
    val startTime = timer.startedAt?.time!!
    // diff is the milliseconds already used, by the server's clock, when the test was fetched.
    val diff = currentTime - startTime
    
    // Time left = full duration minus time spent before this session and the time elapsed since the timer started.
    timerDisposable += Observable.interval(0, 1, TimeUnit.SECONDS)
        .timeInterval()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // timeInterval gives milliseconds since the previous tick, so decrement adds up local
          // time spent; e.g. duration 600, diff 120000 and 30 ticks of about 1000 give timeLeft
          // near 450000.
          this.decrement = this.decrement!! + it.time()
          val timeLeft: Long = duration * 1000 - diff - decrement!!
          timerLiveData.value = StudentDateHelper.getMockTestTimeLeft(timeLeft)
          // On expiry the text and decrement are nulled and the ticks stop.
          if (timeLeft < 0) {
            timerLiveData.value = null
            this.decrement = null
            timerDisposable.clear()
          }
        }
  }
  
  override fun onCleared() {
    // timerDisposable is separate from the inherited disposable, so it has to be cleared here.
    timerDisposable.clear()
    super.onCleared()
  }
  
  data class TestConfig(val teacherName: String,
                        val teacherId: Int,
                        val duration: Int,
                        val courseName: String) : Serializable
  
  data class Proficiency(val id: Long,
                       val questions: ArrayList<QuestionModel>)
  
  /**
   * userAnswer is the only mutable field, set by handleAnswerResult once an answer is accepted.
   */
  data class QuestionModel(val questionId: Long,
                           val questionUrl: String,
                           val choices: ArrayList<String>,
                           var userAnswer: String?,
                           val subjectId :Int?)
  
  data class Answer(val questionId: Long, val answer: String)
  
  fun getSolvedQuestionCount(): Int {
    /**
     * Counts questions with a recorded answer, or 0 when no test is loaded.
     */
    return questionsLiveData.value?.data?.questions?.filter { it.userAnswer != null }?.size ?: 0
  }
  
  fun getTotalQuestionCount(): Int {
    return questionsLiveData.value?.data?.questions?.size.safeGet()
  }

  fun getSubjectId(position: Int) : Int {
    // position must be a valid index; a missing test or subjectId reaches safeGet as null.
    val subjectId = questionsLiveData.value?.data?.questions?.get(position)?.subjectId
    return subjectId.safeGet()
  }
}
