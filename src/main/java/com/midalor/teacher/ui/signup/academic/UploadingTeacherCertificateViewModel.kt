/*
 * Tracks the chosen certificate file URL to drive the call-to-action button, and saves the
 * teacher's education level and diploma URL through the repository. The save result is reduced to
 * a TeacherInfo with the teacher id and the first course's name, then posted as a ViewState on the
 * main thread.
 */
package com.midalor.teacher.ui.signup.academic

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.request.TeacherEducationRequest
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.safeGet
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable

class UploadingTeacherCertificateViewModel(val repository: KunduzRepository) : RxAwareViewModel() {

    val saveEducationInfoLiveData: MutableLiveData<ViewState<TeacherInfo>> = MutableLiveData()
    val buttonCtaStateLiveData: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData() // Pair<isAvailableToClick, fileUrl>

    fun setFileUrl(url: String?) {
        // A null or empty url gives a non-clickable state, for example "" becomes (false, ""),
        // while the url itself is still passed along.
        buttonCtaStateLiveData.value = Pair(!TextUtils.isEmpty(url), url)
    }

    fun saveTeacherEducationInfo(teacherId: Int, diplomaUrl: String, educationLevel: Int) {
        disposable.add(repository.saveTeacherEducationInfo(teacherId, TeacherEducationRequest(educationLevel, diplomaUrl))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    saveEducationInfoLiveData.value = ViewState(response.status, response.error,
                            response.data.let {
                                // Null data gives a null TeacherInfo; when courses is null or
                                // empty, the course name comes from safeGet on a null value.
                                it?.let { teacher ->
                                    TeacherInfo(teacher.id, teacher.courses?.firstOrNull()?.name.safeGet())
                                }
                            })
                })

    }

    data class TeacherInfo(val teacherId: Int, val courseName: String)
    data class Config(val fileUri: String, val teacherId: Int, val educationLevel : Int) : Serializable
}
