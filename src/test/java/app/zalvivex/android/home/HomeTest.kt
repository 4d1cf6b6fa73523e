/*
 * Robolectric tests of the home activity: the dashboard, its bottom-sheet popups, the side menu
 * and the title bar. screen() reads the fragment in the navigation container. sheet() finds a
 * popup by tag in that screen's child manager and returns its dialog's decor view so it can be
 * clicked. opened() checks the current screen's class and arguments, then pops it so the next
 * click starts from home. Some tests start the app with grant = false, or point AppConfig.baseUrl
 * at a missing path, to reach the settings-popup and failure branches.
 */
package app.zalvivex.android.home

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.semantics.*
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.zalvivex.android.Harness
import app.zalvivex.android.ui.activities.HomeActivity
import config.AppConfig
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.*
import viewmodel.NavigationController

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Pre-order and depth first: a view's own results come before its children's, so take(2) gets
     * the first two ImageViews in layout order.
     */
    private fun <T> under(v: View, f: (View) -> List<T>): List<T> =
        f(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { under(v.getChildAt(it), f) } else listOf()

    private fun screen(home: HomeActivity) = home.supportFragmentManager.findFragmentById(NavigationController.CONTAINER)!!

    private fun sheet(home: HomeActivity, name: String) =
        (screen(home).childFragmentManager.findFragmentByTag(name) as BottomSheetCommonFragment).requireDialog().window!!.decorView

    private fun opened(home: HomeActivity, expected: String) {
        // Compares against the Bundle's toString, so keys and values must match exactly; a screen
        // opened without arguments prints null.
        assertEquals(expected, screen(home).run { "${javaClass.simpleName} $arguments" })
        // Popping immediately and then idling returns to the screen below before the next click.
        home.supportFragmentManager.popBackStackImmediate()
        Harness.idle()
    }

    @Test
    fun homeShowsAPlaceholderThenBlocksWhosValuesOpenTheirScreens() {
        Harness.gated("dashboard") { gate ->
            val home = Harness.startApp()
            // Before gate.countDown() the dashboard is still waiting, which shows as a node
            // described as "Loading".
            assertTrue(Harness.nodes(screen(home).requireView()).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Loading") })
            gate.countDown()
            Harness.waitUntil { "Runner" in Harness.texts(screen(home).requireView()) }
            // Each pair is a text to click and the screen, with its arguments, that the click must
            // open. For example, "Bags (1)" opens the product list with category_id 12.
            for ((text, expected) in listOf("Bags (1)" to "ProductListComposeFragment Bundle[{category_id=12}]",
                "Runner" to "ProductDetailsFragment Bundle[{product_id=21}]")) {
                Harness.click(screen(home).requireView(), text)
                opened(home, expected)
            }
        }
    }

    @Test
    fun blockIconsShowTheWayToScrollAndPopupsOfHomeReloadItOnYes() {
        // Started with grant = false, a "settings" sheet is expected on the home screen.
        val home = Harness.startApp(grant = false)
        val first = screen(home)
        Harness.waitUntil { "Runner" in Harness.texts(first.requireView()) }
        // Of the first two ImageViews, the first has no drawable and the second has one.
        assertEquals(listOf(false, true), under(first.requireView()) { if (it is ImageView) listOf(it.drawable != null) else listOf() }.take(2))
        Harness.click(sheet(home, "settings"), "Yes")
        // Yes on the settings sheet starts the app notification settings, and home is then
        // replaced by a new HomeFragment.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(home).nextStartedActivity.action)
        val second = screen(home)
        assertTrue(second is HomeFragment && second !== first)
        home.onBackPressedDispatcher.onBackPressed()
        Harness.idle()
        // Back raises the exit sheet. No must keep the activity running with the same home screen
        // and leave it with no child fragments.
        Harness.click(sheet(home, "exit"), "No")
        assertTrue(!home.isFinishing && screen(home) === second && second.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun eachPopupAnswersItsCallbackAndAnUnknownOneShowsNothing() {
        val home = Harness.startApp()
        val answers = mutableListOf<Boolean>()
        // Only the exit sheet is answered Yes and the other known sheets No, so five answers are
        // recorded. "other" shows no texts and gets no click.
        for ((name, title) in listOf("language" to "Change the language?", "delete" to "Delete your account?",
            "logout" to "Log out?", "exit" to "Exit the app?", "settings" to "Turn on notifications?", "other" to null)) {
            val sheet = Harness.open(home, "BottomSheetCommonFragment", bundleOf("bottom_sheet_screen" to name)) as BottomSheetCommonFragment
            // The callback is set after the sheet opens, before the button is clicked.
            sheet.callback = { answers += it }
            assertEquals(title?.let { listOf(it, "Yes", "No") }.orEmpty(), Harness.texts(sheet.requireView()))
            if (title != null) Harness.click(sheet.requireView(), if (name == "exit") "Yes" else "No")
        }
        assertEquals(listOf(false, false, false, true, false), answers)
    }

    @Test
    fun aFailedMenuShowsNoItemsAndEachLaterLoadShowsTheMenuOnce() {
        val home = Harness.startApp()
        // Points the store at a path with no data so that the first menu load fails. The finally
        // block restores the URL even when the wait or assertion fails, so the refreshes below use
        // the working store.
        AppConfig.baseUrl = Harness.store.url + "none/"
        val binding = (Harness.open(home, "SideMenuFragment") as SideMenuFragment).getBinding()
        try {
            Harness.waitUntil { binding.progressBar.visibility == View.GONE }
            assertEquals(listOf<String>(), Harness.texts(binding.sideMenuView))
        } finally {
            AppConfig.baseUrl = Harness.store.url
        }
        repeat(2) {
            binding.swipeRefresh.isRefreshing = true
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            Harness.waitUntil { !binding.swipeRefresh.isRefreshing }
            // The same four rows after each of the two refreshes show that the menu is not added
            // twice. The leading spaces are part of the Shoes row's text.
            assertEquals(listOf("Home", "Shop", "    Shoes", "About us"), Harness.texts(binding.sideMenuView))
        }
    }

    @Test
    fun titleBarButtonsOpenTheProductListAndTheCart() {
        val home = Harness.startApp()
        val bar = (screen(home) as HomeFragment).getBinding().titleBar
        // Child 0 of the title bar opens the product list and child 1 opens the cart, both without
        // arguments.
        bar.getChildAt(0).performClick()
        opened(home, "ProductListComposeFragment null")
        bar.getChildAt(1).performClick()
        opened(home, "CartFragment null")
    }
}
