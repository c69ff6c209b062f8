package com.midalor.teacher.ui.home.statistics

import com.google.gson.GsonBuilder

import java.lang.reflect.Type

/**
 * A new Gson is built per call; typeToken must describe T, for example a list type from a
 * TypeToken.
 */
fun <T> parseArray( json: String, typeToken: Type ): T =
        GsonBuilder().create().fromJson( json, typeToken )
