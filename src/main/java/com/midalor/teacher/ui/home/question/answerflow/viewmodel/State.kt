/*
 * Names the two selection stages, unit and subject.
 */
package com.midalor.teacher.ui.home.question.answerflow.viewmodel

enum class State {
  Unit, Subject
}
