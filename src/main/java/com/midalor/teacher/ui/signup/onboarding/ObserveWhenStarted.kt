/*
 * Runs a suspend block on the fragment's view lifecycle, paused whenever that lifecycle drops
 * below STARTED.
 */
package com.midalor.teacher.ui.signup.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

/**
 * viewLifecycleOwner is read at call time, so call only while the fragment has a view.
 */
suspend fun Fragment.observeWhenStarted(
    onViewCreatedRunnableRunBlock: suspend CoroutineScope.() -> Unit
) =
    viewLifecycleOwner.lifecycle.whenStateAtLeast(
        Lifecycle.State.STARTED,
        onViewCreatedRunnableRunBlock
    )
