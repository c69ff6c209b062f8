package com.midalor.deeplink

import android.os.Bundle
import com.midalor.common.Action

/**
 * A push or deep link turned into the action to fire and its extras.
 */
data class PushDeepLinkData(val action: Action, val extras: Bundle?)
