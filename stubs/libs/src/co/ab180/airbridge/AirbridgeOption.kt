// Stand-in for the Airbridge Android SDK (co.ab180.airbridge, v4 API), an install-attribution
// SDK that no registry here serves. Written from the app's callers (TeacherApplication), not from
// the SDK's source. It keeps the options and sends nothing anywhere.
package co.ab180.airbridge

/** The settings Airbridge.initializeSDK receives: the Airbridge app name and its SDK token. */
class AirbridgeOption internal constructor(val appName: String, val appToken: String)

class AirbridgeOptionBuilder(private val appName: String, private val appToken: String) {
    fun build(): AirbridgeOption = AirbridgeOption(appName, appToken)
}
