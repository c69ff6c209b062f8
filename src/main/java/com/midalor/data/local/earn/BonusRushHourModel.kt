/*
 * Pairs a section string with a BonusRushHour payload; both field names serialize unchanged.
 */
package com.midalor.data.local.earn

data class BonusRushHourModel(
    var section : String,
    var data: BonusRushHour
)
