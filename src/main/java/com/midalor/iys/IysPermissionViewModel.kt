package com.midalor.iys

import com.midalor.common.RxAwareViewModel
import com.midalor.data.remote.repository.KunduzRepository

/**
 * The IYS (commercial message consent) screen's model. The screen is not in this tree and nothing
 * calls a member yet.
 */
class IysPermissionViewModel(private val repository: KunduzRepository) : RxAwareViewModel()
