/*
 * The price of an academic-year plan and its currency, each nullable.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class StudentPlanAcademicYearPriceResponse(
    @SerializedName("price") val price: Double?,
    @SerializedName("currency") val currency: String?
)
