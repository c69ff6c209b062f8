package com.midalor.vm

import com.midalor.common.RxAwareViewModel
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.socket.di.KunduzSocket

/**
 * The chat screen's model (the screen is not in this tree): the repository and the socket of the
 * chat. No member is called yet.
 */
class ChatViewModel(
    private val repository: KunduzRepository,
    private val socket: KunduzSocket
) : RxAwareViewModel()
