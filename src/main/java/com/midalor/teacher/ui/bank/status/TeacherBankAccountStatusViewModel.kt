/*
 * Loads the current teacher from the repository, saves any returned teacher to the session, and
 * publishes a list of bank-account step items, built by the mapper, as a view state. The latest
 * result's teacher is kept, so the getters can give its bank, national id and address fields to
 * other screens as Serializable values. Each getter returns null until a result with data has
 * arrived.
 */
package com.midalor.teacher.ui.bank.status

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.TeacherResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.session.SessionManager

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Serializable

class TeacherBankAccountStatusViewModel(
        val repository: KunduzRepository,
        val mapper: TeacherBankAccountStatusMapper
) : RxAwareViewModel() {

    val bankAccountStatusLiveData =
            MutableLiveData<ViewState<ArrayList<BankAccountStatusItem>>>()

    private var response: TeacherResponse? = null

    fun fetchTeacher() {
        disposable.plusAssign(repository.fetchTeacher()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onTeacherResultReady(it) }))
    }

    fun setMapper(context: Context) {
        mapper.context = context
    }

    private fun onTeacherResultReady(it: Resource<TeacherResponse>) {
        it.data?.let { tutorRes ->
            SessionManager.persistTutor(teacher = tutorRes)
        }
        // This is overwritten even when data is null, so a later result without data clears it and
        // every getter below returns null again.
        response = it.data

        // Status and error pass through unchanged; the mapper receives the possibly null teacher.
        bankAccountStatusLiveData.value = ViewState(
                status = it.status,
                error = it.error,
                data = mapper.mapFrom(it.data)
        )
    }

    /**
     * One row of the status list: a step number, whether it is done, its texts and the step kind
     * it stands for.
     */
    class BankAccountStatusItem(
            val step: Int,
            val isCompleted: Boolean,
            val title: String,
            val info: String,
            val ctaText: String,
            val stepType: BankAccountStepType
    )

    enum class BankAccountStepType {
        BANK_NUMBER,
        NATIONAL_ID,
        ADDRESS
    }

    data class TeacherBankInfo(
            val name: String? = null,
            val surname: String? = null,
            val iban: String? = null,
            val ban: String? = null,
            val ifscCode: String? = null
    ) : Serializable

    data class TeacherNationalId(
            val teacherId: Int,
            val nationalId: String? = null
    ) : Serializable

    data class TeacherAddress(
            val teacherId: Int,
            val address: String? = null
    ) : Serializable

    fun getBankNumber(): TeacherBankInfo? {
        // When the teacher has no bank, this still returns a TeacherBankInfo, with all five fields
        // null.
        response?.let {
            return TeacherBankInfo(
                    name = it.bank?.ibanFirstName,
                    surname = it.bank?.ibanLastName,
                    iban = it.bank?.iban,
                    ban = it.bank?.ban,
                    ifscCode = it.bank?.ifscCode
            )
        }
        return null
    }

    fun getNationalId(): TeacherNationalId? {
        response?.let {
            return TeacherNationalId(
                    teacherId = it.id,
                    nationalId = it.nationalId
            )
        }
        return null
    }

    fun getAddress(): TeacherAddress? {
        response?.let {
            return TeacherAddress(
                    teacherId = it.id,
                    address = it.address
            )
        }
        return null
    }

    fun getTeacherId(): Int? {
        response?.let { return it.id }
        return null
    }
}
