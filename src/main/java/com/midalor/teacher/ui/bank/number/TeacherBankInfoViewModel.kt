/*
 * Drives the bank account form. Each field edit is checked through the injected BankInfoConfig and
 * recorded in the BankInfoInput held by ctaStateLiveData. Submitting builds a request through the
 * config and calls add or update on the repository, with results observed on the main thread. Add
 * results are also decoded for a structured error body.
 */
package com.midalor.teacher.ui.bank.number

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.TeacherBankAccountErrorResponse
import com.midalor.data.remote.model.response.TeacherBankAccountResponse
import com.midalor.data.remote.repository.KunduzRepository

import io.reactivex.android.schedulers.AndroidSchedulers

class TeacherBankInfoViewModel(val repository: KunduzRepository,
                               val bankInfoConfig: BankInfoConfig)
    : RxAwareViewModel() {

    /**
     * Starts with an empty BankInfoInput so the validate methods find a value to mutate.
     */
    val ctaStateLiveData: MutableLiveData<BankInfoInput> = MutableLiveData<BankInfoInput>().apply {
        value = BankInfoInput()
    }
    val addBankAccountLiveData: MutableLiveData<ViewState<TeacherBankAccountResponse>> = MutableLiveData()
    val updateBankAccountLiveData: MutableLiveData<ViewState<TeacherBankAccountResponse>> = MutableLiveData()
    val bankAccountErrorLiveData: MutableLiveData<TeacherBankAccountErrorResponse?> = MutableLiveData()
    val backErrorLiveData: MutableLiveData<String> = MutableLiveData()

    fun validateName(name: String) {
        val isValid = bankInfoConfig.isBankNameValid(name)
        // The current input is mutated in place and then reassigned, which notifies observers even
        // though it is the same object. An invalid name clears the field, so isValid becomes
        // false.
        similarAction()?.apply {
            if (isValid) {
                nameSurname = name
            } else {
                nameSurname = null
            }
        }.apply {
            ctaStateLiveData.value = this
        }
    }

    fun validateBankNumber(bankNumber: String) {
        val isValid = bankInfoConfig.isBankNumberValid(bankNumber)
        similarAction()?.apply {
            if (isValid) {
                this.bankNumber = bankNumber
            } else {
                this.bankNumber = null
            }
        }.apply {
            ctaStateLiveData.value = this
        }
    }

    private fun similarAction() = ctaStateLiveData.value

    fun sendBankInfo(name: String, bankNumber: String) {
        disposable.add(repository.addBankAccount(bankInfoConfig.getRequest(name, bankNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleBankAccountResult(it)
                }))
    }

    fun updateBankInfo(name: String, bankNumber: String) {
        disposable.add(repository.updateBankAccount(bankInfoConfig.getRequest(name, bankNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateBankAccountLiveData.value = ViewState(it.status, it.error, it.data)
                }))
    }

    /**
     * A present error message is decoded as JSON into TeacherBankAccountErrorResponse, and null is
     * posted when there is no message. If decoding throws, the raw message, or an empty string,
     * goes to backErrorLiveData instead, and bankAccountErrorLiveData is left unchanged. The
     * overall result is published afterwards either way.
     */
    private fun handleBankAccountResult(resource: Resource<TeacherBankAccountResponse>) {
        try {
            val message = resource.error?.data?.message
            val errorResponse = if (message != null) {
                Gson().fromJson(message, TeacherBankAccountErrorResponse::class.java)
            } else {
                null
            }
            bankAccountErrorLiveData.value = errorResponse
        } catch (e: Exception) {
            backErrorLiveData.value = resource.error?.data?.message ?: ""
        }
        addBankAccountLiveData.value = ViewState(resource.status, resource.error, resource.data)
    }

    data class BankInfoInput(var nameSurname: String?=null, var bankNumber: String? = null) {
        /**
         * nameSurname only has to be non-null, while bankNumber must also be non-empty. For
         * example, a set name with bankNumber "" gives false.
         */
        fun isValid() = nameSurname != null && !TextUtils.isEmpty(bankNumber)
    }

}
