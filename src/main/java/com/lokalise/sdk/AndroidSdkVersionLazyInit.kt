/*
 * Function object that logs a debug message on every call and returns a fixed version string.
 */
package com.lokalise.sdk

import com.lokalise.sdk.utils.LogType
import com.lokalise.sdk.utils.Logger

internal object AndroidSdkVersionLazyInit : () -> String {
    override fun invoke(): String {
        Logger.printDebug(LogType.SDK, "lazy initialization 'androidSDKVersion'")
        return 201.toString()
    }
}
