package com.midalor.util

/**
 * Possible values for a spotlight type
 */

enum class SpotlightType {
    /**
     * Constant names are saved as viewed-spotlight entries, so renaming one changes stored keys.
     */
    AskQuestion,
    SubmitQuestion,
    SubmitQuestionCourse,
    SubmitQuestionCorrectChoice,
    SubmitQuestionAddMessage,
    QuestionItem,
    QuestionFilter,
    Today,
    TodayInfo,
}
