package com.midalor.common

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each fired [Action] and its optional data to every registered delegate, in registration
 * order, on the caller's thread. A delegate stays registered until it is unregistered with an
 * equal function (a bound reference such as `this::receive` is equal to another one made from the
 * same receiver and function).
 */
object ActionManager {

    private val delegates = CopyOnWriteArrayList<(Action, Any?) -> Unit>()

    fun registerDelegate(delegate: (Action, Any?) -> Unit) {
        delegates.addIfAbsent(delegate)
    }

    fun unregisterDelegate(delegate: (Action, Any?) -> Unit) {
        delegates.remove(delegate)
    }

    /**
     * The delegate list is a snapshot, so a delegate may register or unregister while an action
     * is being handed out without affecting this dispatch.
     */
    fun fire(action: Action, data: Any? = null) {
        for (delegate in delegates) {
            delegate(action, data)
        }
    }
}
