/*
 * Selects how next() measures time: time left before a deadline, or time elapsed.
 */
package com.midalor.ui.component.chat

enum class TimerDirection {
    UpWard,
    DownWard
}
