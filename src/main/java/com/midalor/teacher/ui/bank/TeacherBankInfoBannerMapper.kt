/*
 * Turns a teacher response into a banner item by counting the required profile steps and how many
 * of them are filled in. Two steps are always required, and a third only when
 * SessionManager.isTutorTr() holds. A null response leaves every step incomplete.
 */
package com.midalor.teacher.ui.bank

import android.text.TextUtils
import com.midalor.common.Mapper
import com.midalor.data.remote.model.response.TeacherResponse
import com.midalor.session.SessionManager

class TeacherBankInfoBannerMapper : Mapper<TeacherResponse, TeacherInfoViewModel.BannerItem> {

    override fun mapFrom(type: TeacherResponse?): TeacherInfoViewModel.BannerItem {
        var totalStepCount = 2
        var completedStepCount = 0

        // Turkish tutors also have to provide an address
        if (SessionManager.isTutorTr()) {
            totalStepCount += 1
        }

        // Bank details count as one step, either IBAN based or IFSC based
        if ((type?.bank?.ibanFirstName != null && type.bank?.iban != null)
            || (type?.bank?.ifscCode != null && type.bank?.ban != null)
        ) {
            completedStepCount += 1
        }

        if (type?.nationalId != null) {
            completedStepCount += 1
        }

        // The address counts only under the same check that added the third step, so completed
        // never exceeds total.
        if (SessionManager.isTutorTr() && !TextUtils.isEmpty(type?.address)) {
            completedStepCount += 1
        }

        // For example, a tutor for whom isTutorTr() holds, with bank details and a national id but
        // an empty address, gives 2 of 3 and is not completed.
        val isCompleted = completedStepCount == totalStepCount

        return TeacherInfoViewModel.BannerItem(
            totalStepCount = totalStepCount,
            completedStepCount = completedStepCount,
            isCompleted = isCompleted
        )
    }
}
