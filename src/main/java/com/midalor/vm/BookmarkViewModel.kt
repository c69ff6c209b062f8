package com.midalor.vm

import com.midalor.common.RxAwareViewModel
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.socket.di.KunduzSocket

/**
 * A student-app leftover registered in the DI module; no screen of the tutor app uses it.
 */
class BookmarkViewModel(
    private val repository: KunduzRepository,
    private val socket: KunduzSocket
) : RxAwareViewModel()
