package com.midalor.deeplink

import com.midalor.common.Action

/**
 * A push or deep link turned into the action to fire and its data: a Bundle, or the chat id for
 * Action.ChatDetail.
 */
data class PushDeepLinkData(val action: Action, val extras: Any?)
