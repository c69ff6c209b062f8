/*
 * Gson maps a subscription plan with a display name and two nested price objects.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class StudentProfileSubscriptionPlanResponse (
    val id: Int,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("unit_price")
    val unitPrice: StudentPlanUnitPriceResponse,
    @SerializedName("academic_year_price")
    val academicYearPrice: StudentPlanAcademicYearPriceResponse
)
