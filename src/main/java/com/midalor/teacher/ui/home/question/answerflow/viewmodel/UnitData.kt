/*
 * Pairs a list of units with the optional unit chosen from it.
 */
package com.midalor.teacher.ui.home.question.answerflow.viewmodel

import com.midalor.data.remote.model.response.UnitResponse

data class UnitData(
    val units: List<UnitResponse>,
    val selectedUnit: UnitResponse? = null
)
