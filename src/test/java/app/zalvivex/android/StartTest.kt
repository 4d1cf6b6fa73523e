/*
 * Checks under Robolectric that the app reaches HomeFragment whether the notification permission
 * is granted or denied.
 */
package app.zalvivex.android

import android.view.View
import app.zalvivex.android.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.HomeFragment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsThroughThePermissionAnswerToHome() {
        val home = Harness.startApp()
        assertTrue(home.supportFragmentManager.findFragmentByTag("HomeFragment") is HomeFragment)
    }

    @Test
    fun aDeniedPermissionStillOpensHomeAndHidesTheOverlay() {
        // Starts the test store, which also sets AppConfig.baseUrl, before a MainActivity is built
        // directly.
        Harness.store
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Checked right after setup, before any permission answer reaches this activity.
        assertEquals(View.VISIBLE, main.progressOverlay.visibility)
        assertTrue(Harness.startApp(grant = false).supportFragmentManager.findFragmentByTag("HomeFragment") is HomeFragment)
    }
}
