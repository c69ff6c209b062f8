/*
 * Describes one plan as immutable fields: price, discount price and recurring count are strings,
 * question limits nullable integers.
 */
package com.midalor.data.domain

data class PlanModel  (
    val id : Int,
    val planName : String?,
    val questionLimit : Int?,
    val price :String?,
    val recurringCount : String?,
    val discountPrice : String?,
    val isAcademic : Boolean,
    val hasDiscount : Boolean,
    val hasPromotion : Boolean,
    val promotionText : String?,
    val checkOutURl : String?,
    val extraQuestionLimit : Int?
)
