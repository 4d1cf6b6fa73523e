/*
 * Runs the category, timeout and product detail screens against the test store, advancing the main
 * looper's clock while waiting so that Compose frames are drawn. After each test the content views
 * are removed and the clock runs on.
 */
package app.zalvivex.android.catalog

import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import app.zalvivex.android.Harness
import app.zalvivex.android.Harness.texts
import app.zalvivex.android.repository.BaseRepository
import config.AppConfig
import android.os.Looper.getMainLooper
import java.net.ServerSocket
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.NewReviewFragmentNew

@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    /**
     * Lazy, so a test can choose when the app starts relative to its other setup.
     */
    private val home by lazy { Harness.startApp() }

    private fun open(name: String, vararg args: Pair<String, String>) = Harness.open(home, name, bundleOf(*args)).requireView()

    /** Waits with the clock running, so that Compose's frames come. */
    private fun waitUntil(condition: () -> Boolean) = Harness.waitUntil(30) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    /** Leaves no Compose frame pending: Robolectric drops pending messages between tests, and Compose would wait for them for ever. */
    @After
    fun closeScreens() {
        // Detaches every screen, then lets one second of clock time pass on the main looper.
        home.findViewById<ViewGroup>(android.R.id.content)!!.removeAllViews()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The fragment most recently added to the manager.
     */
    private fun top() = home.supportFragmentManager.fragments.last()

    @Test
    fun listsTheProductsOfACategory() {
        val list = open("ProductListComposeFragment", "category_id" to "10")
        waitUntil { texts(list) == listOf("Linen Shirt", "Canvas Tote") }
    }

    @Test
    fun aCategoryWithoutProductsShowsTheEmptyState() {
        val list = open("ProductListComposeFragment", "category_id" to "14")
        waitUntil { texts(list) == listOf("No products found") }
    }

    @Test
    fun aStoreThatDoesNotAnswerInTimeShowsTheTimeout() {
        // Starts the app, and with it the store whose lazy start sets AppConfig.baseUrl, before
        // the redirect below, so that start cannot undo the redirect.
        home
        val (url, client) = AppConfig.baseUrl to BaseRepository.client
        // A listening socket that never reads or writes. The system accepts connections, but no
        // answer ever comes, so reads hit the 300 ms timeout.
        ServerSocket(0).use { silent ->
            AppConfig.baseUrl = "http://localhost:${silent.localPort}/"
            BaseRepository.client = client.newBuilder().readTimeout(300, TimeUnit.MILLISECONDS).build()
            try {
                val list = open("ProductListComposeFragment")
                waitUntil { texts(list) == listOf("The store did not answer in time") }
            } finally {
                AppConfig.baseUrl = url
                BaseRepository.client = client
            }
        }
    }

    @Test
    fun detailsShowRelatedProductsAttributesAndReviews() {
        val details = open("ProductDetailsFragment", "product_id" to "1")
        waitUntil { "★★★★★ Ann: Fits well" in texts(details) }
        // The order follows the parts: name, related heading, related products, attributes, then
        // the reviews heading.
        assertEquals(listOf("Linen Shirt", "Related products", "Canvas Tote", "Size: S, M, L", "Colour: Sand", "Customer reviews (1)"),
            texts(details).take(6))
    }

    @Test
    fun manyReviewsComeInPagesAndRefreshReloadsThem() {
        val details = open("ProductDetailsFragment", "product_id" to "2")
        waitUntil { texts(details).containsAll(listOf("★★★★ Bo: Sturdy", "★★★★★ Cy: Roomy", "★★★ Di: Plain")) }
        // Adds a review straight through the repository, without going through the screen.
        kotlinx.coroutines.runBlocking { BaseRepository().post<Any>("/api/product_reviews", mapOf("product_id" to 2, "reviewer" to "Ed", "review" to "Late", "rating" to 1)) }
        Harness.idle()
        // The list does not reload by itself after the post.
        assertFalse("★ Ed: Late" in texts(details))
        Harness.click(details, "Refresh")
        waitUntil { "★ Ed: Late" in texts(details) }
    }

    @Test
    fun writeAReviewOpensTheFormWhoseReviewTheStoreKeeps() {
        val details = open("ProductDetailsFragment", "product_id" to "3")
        waitUntil { "Write a review" in texts(details) }
        Harness.click(details, "Write a review")
        val form = top() as NewReviewFragmentNew
        assertEquals("3", form.requireArguments().getString("product_id"))
        val fields = Harness.nodes(form.requireView()).filter { SemanticsActions.SetText in it.config }
        fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString("Flo"))
        fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString("Solid oak"))
        Harness.idle()
        Harness.click(form.requireView(), "Send review")
        // top() is read on each pass, since the screen shown after sending need not be the form.
        waitUntil { "★★★★★ Flo: Solid oak" in texts(top().requireView()) }
    }
}
