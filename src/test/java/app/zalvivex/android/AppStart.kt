package app.zalvivex.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start (README): the store stand-in and MainActivity under Robolectric; prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val home = Harness.startApp()
        println("Screen of ${home.javaClass.simpleName}:")
        Harness.texts(home.window.decorView).forEach { println("  $it") }
    }
}
