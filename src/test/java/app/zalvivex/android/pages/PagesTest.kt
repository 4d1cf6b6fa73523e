/*
 * Robolectric tests of the page list, custom page and post screens and of the local cache they
 * write. show() opens a screen and waits until its texts appear. waitFor advances the main looper
 * one 16 ms frame at a time and measures and lays out every Compose root, because texts and bounds
 * are read only after layout. cached() and the dashboard query read rows straight from the app
 * database, and the After hook advances 100 ms.
 */
package app.zalvivex.android.pages

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import app.zalvivex.android.Harness
import app.zalvivex.android.database.AppDatabase
import app.zalvivex.android.databinding.FragmentPageListComposeBinding
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.PageListComposeFragment

@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private val home = Harness.startApp()

    /** Runs the frames still due, so that none is left scheduled for the next test. */
    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Returns the fragment, so tests can cast it or read its view.
     */
    private fun show(screen: String, args: Bundle?, vararg shown: String) = Harness.open(home, screen, args).also { waitFor(it.requireView(), *shown) }

    /** Runs frames and lays the Compose views out (Robolectric draws none) until they show the texts. */
    private fun waitFor(view: View, vararg shown: String) = Harness.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        roots(view).forEach { it.measureAndLayoutForTest() }
        Harness.texts(view).containsAll(shown.toList())
    }

    /**
     * Collects Compose roots depth first but does not look inside a root once found, so a root
     * nested within another is not collected.
     */
    private fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v)
        else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()

    /**
     * The query must return a row for the key, because getString reads the first row unchecked.
     */
    private fun cached(key: String) = AppDatabase.get(home).openHelper.readableDatabase
        .query("SELECT json FROM page_details WHERE `key` = ?", arrayOf(key)).use { it.moveToFirst(); it.getString(0) }

    @Test
    fun thePageListPagesThroughTheStoreUnderItsTitleAndCachesEachPage() {
        show("PageListComposeFragment", bundleOf("title" to "Pages"), "Pages", "About us", "Privacy policy", "Terms")
        // Terms, with id 6, heads the cached second page, so the list paged past the first page
        // and cached it.
        assertTrue(cached("pages/2").startsWith("""[{"id":6,"title":"Terms"}"""))
    }

    @Test
    fun aRefreshReloadsThePagesAndReplacesTheirCachedCopies() {
        val screen = show("PageListComposeFragment", bundleOf("title" to "Pages"), "Terms") as PageListComposeFragment
        // Adds a page titled FAQ on the store through its API, before the refresh.
        OkHttpClient().newCall(Request.Builder().url(Harness.store.url + "api/pages").post("""{"title":"FAQ"}""".toRequestBody()).build()).execute().close()
        (screen.getBinding() as FragmentPageListComposeBinding).refreshButton.performClick()
        waitFor(screen.requireView(), "Pages", "FAQ")
        // The cached second page is replaced by one that holds FAQ.
        assertTrue(cached("pages/2").contains("FAQ"))
    }

    @Test
    fun theCustomPageListShowsTheCustomPages() {
        show("CustomPageListFragment", null, "Summer sale", "Gift guide")
    }

    @Test
    fun postsShowTwoToARowInGridModeAndOneInListMode() {
        val grid = show("CustomPostComposeFragment", bundleOf("grid" to true), "New arrivals", "Care tips").requireView()
        // In grid mode the two posts share a row, so their top edges are equal; in list mode they
        // differ.
        assertEquals(top(grid, "New arrivals"), top(grid, "Care tips"))
        val list = show("CustomPostComposeFragment", null, "New arrivals", "Care tips").requireView()
        assertNotEquals(top(list, "New arrivals"), top(list, "Care tips"))
    }

    @Test
    fun homeWritesItsDashboardToTheLocalCache() {
        val names = {
            AppDatabase.get(home).openHelper.readableDatabase.query("SELECT name FROM async_dashboard ORDER BY rowid").use {
                generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
            }
        }
        // Waits until any row exists, then expects all ten names in insertion order by rowid.
        Harness.waitUntil { names().isNotEmpty() }
        assertEquals(listOf("Shoes", "Bags", "Hats", "Socks", "Running", "Tennis", "Runner", "Tote", "Cap", "Trail shoe"), names())
    }

    /**
     * Returns the top edge, in root coordinates, of the first node whose texts include the given
     * text.
     */
    private fun top(view: View, text: String) =
        Harness.nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInRoot.top
}
