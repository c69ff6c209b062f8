/*
 * Checks that ActionManager hands each fired action, with its data or null, to a registered
 * delegate, and that a delegate gets nothing once unregistered.
 */
package com.midalor.common

import org.junit.Assert.assertEquals
import org.junit.Test

class ActionManagerTest {

    private val received = mutableListOf<Pair<Action, Any?>>()

    private fun receive(action: Action, data: Any?) {
        received += action to data
    }

    @Test
    fun firedActionsReachTheDelegateWithTheirDataUntilItUnregisters() {
        ActionManager.registerDelegate(this::receive)
        ActionManager.fire(Action.Back)
        ActionManager.fire(Action.AddSubject, 42)

        // A new bound reference to the same method on the same receiver is equal to the registered
        // one, so it is removed here and Logout is never recorded.
        ActionManager.unregisterDelegate(this::receive)
        ActionManager.fire(Action.Logout)

        assertEquals(listOf(Action.Back to null, Action.AddSubject to 42), received)
    }
}
