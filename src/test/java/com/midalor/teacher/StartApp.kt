package com.midalor.teacher

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.Backend

/**
 * The start command (README): starts the backend stand-in, launches the app from its launcher
 * activity under Robolectric, and prints what the screen shows; then carries out the steps in
 * -Dapp.input ("tap ID|TEXT; type ID TEXT; code; back; wait MS", separated by ';'), printing the
 * screen after each, and saves target/screen.png. Run only on demand (its name is not a test's).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = Backend.start()
        System.setProperty("backend.url", backend.baseUrl)
        System.setProperty("backend.socket.url", backend.socketUrl)
        val app = AppDriver()
        app.install()
        app.launch()
        app.waitFor("the first screen") { app.nav()?.currentDestination != null }
        show(app)
        System.getProperty("app.input").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            println("> $step")
            val (verb, rest) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> app.tap(rest)
                "type" -> rest.split(' ', limit = 2).let { app.type(it[0], it.getOrElse(1) { "" }) }
                "code" -> app.type("inputCode", sentCode(app, backend))
                "back" -> app.activity.onBackPressedDispatcher.onBackPressed()
                "wait" -> app.stay(rest.toLong())
            }
            show(app)
        }
        val png = File("target/screen.png")
        runCatching { app.screenshot(png) }.onSuccess { println("screenshot: ${png.absolutePath}") }
            .onFailure { println("no screenshot: $it") }
        app.close()
        backend.stop()
    }

    /** The code the stand-in last sent by SMS to the number the code screen shows ("+90 5320000002"). */
    private fun sentCode(app: AppDriver, backend: Backend): String {
        val (countryCode, number) = (app.find("textPhoneNumber") as android.widget.TextView).text.toString()
            .removePrefix("+").split(' ', limit = 2)
        return backend.state.sentCode(countryCode.toInt(), number) ?: error("no code was sent to +$countryCode $number")
    }

    /** Prints the screen once it has settled (unchanged for 1.5 s, or after 8 s): calls answer in the background. */
    private fun show(app: AppDriver) {
        var last = ""
        var since = System.currentTimeMillis()
        val end = since + 8_000
        while (System.currentTimeMillis() < end) {
            app.idle()
            val now = app.screen()
            if (now != last) { last = now; since = System.currentTimeMillis() } else if (System.currentTimeMillis() - since > 1_500) break
            Thread.sleep(100)
        }
        println("=== screen: ${app.nav()?.currentDestination?.label ?: app.shown()?.javaClass?.simpleName}")
        println(app.screen())
    }
}
