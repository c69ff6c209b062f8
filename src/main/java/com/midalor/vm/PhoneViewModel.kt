package com.midalor.vm

import com.midalor.common.RxAwareViewModel
import com.midalor.data.remote.repository.KunduzRepository

/**
 * Shared by the phone and code screens (both missing from this tree); no member is called yet.
 */
class PhoneViewModel(private val repository: KunduzRepository) : RxAwareViewModel()
