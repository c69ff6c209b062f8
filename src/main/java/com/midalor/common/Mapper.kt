package com.midalor.common

/**
 * Turns a response (or nothing) into what a screen shows.
 */
interface Mapper<I, O> {
    fun mapFrom(type: I?): O
}
