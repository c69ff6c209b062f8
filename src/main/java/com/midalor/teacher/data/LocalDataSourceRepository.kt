/*
 * Wraps three Room DAOs for configuration, auth token and teacher data. Reads come back as
 * Observable or LiveData, and writes pass straight through to the DAOs. Config responses from the
 * remote layer become ConfigEntity key/value rows, one insert at a time. The only shared state is
 * the injected DAOs.
 */
package com.midalor.teacher.data

import androidx.lifecycle.LiveData

import com.midalor.common.RxAwareViewModel
import com.midalor.data.local.ConfigDao
import com.midalor.data.local.ConfigEntity
import com.midalor.data.local.FirebaseTokenDao
import com.midalor.data.local.FirebaseTokenEntity
import com.midalor.data.local.TeacherDao
import com.midalor.data.local.TeacherEntity
import com.midalor.data.remote.model.response.ConfigResponse

import io.reactivex.Observable

class LocalDataSourceRepository(
    private val configDao: ConfigDao,
    private val authTokenDao: FirebaseTokenDao,
    private val teacherDao: TeacherDao
    ) : RxAwareViewModel() {

    fun getAllConfigs(): Observable<List<ConfigEntity>> {
        return configDao.allConfig
    }

    fun getAuthToken(): LiveData<FirebaseTokenEntity> {
        return authTokenDao.authTokenList
    }

    fun saveToken(firebaseToken: String) {
        // The token string fills both constructor arguments of FirebaseTokenEntity.
        val entity = FirebaseTokenEntity(firebaseToken, firebaseToken)
        authTokenDao.saveToken(entity)
    }

    fun getTeacher(): LiveData<TeacherEntity> {
        return teacherDao.teacher
    }

    fun saveTeacher(teacherEntity: TeacherEntity) {
        teacherDao.saveTeacher(teacherEntity)
    }

    private fun insertConfig(config: ConfigEntity) {
        configDao.insert(config)
    }

    /**
     * A null or empty list inserts nothing. Otherwise each response becomes its own insert call,
     * so a list of three makes three separate DAO writes.
     */
    fun insertConfigList(configResponseList: List<ConfigResponse>?) {
        if (configResponseList != null) {
            if (configResponseList.isNotEmpty()) {
                for (i in configResponseList.indices) {
                    insertConfig(ConfigEntity(configResponseList[i].key, configResponseList[i].value))
                }
            }
        }
    }
}
