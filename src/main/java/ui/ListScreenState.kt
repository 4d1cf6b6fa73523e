/*
 * Holds the reviews section for one product id and its host fragment. Render is the composable
 * entry point: it runs body with the page size, the height cap and the current version. body
 * fetches page 1 and shows it as a plain list when it is short. Otherwise it builds a pager over
 * page and shows the paged items. reload increments version, and because produceState and the
 * pager are keyed on version, both restart. showFragment puts a new screen in the navigation
 * container with a back stack entry.
 */
package ui

import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.paging.compose.collectAsLazyPagingItems
import app.zalvivex.android.R
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.reviews.Review
import app.zalvivex.android.repository.ReviewsRepository
import app.zalvivex.android.viewmodel.storePager
import viewmodel.NavigationController

/** The reviews block of a product's details: a list when they fit one page, else pages; it opens the review form and reloads. */
@Suppress("UNCHECKED_CAST")
class ListScreenState(private val host: Fragment, private val id: Int) {
    private val repository = ReviewsRepository()
    /**
     * Compose state, so the increment from reload recomposes Render, which reads it.
     */
    private var version by mutableIntStateOf(0)

    /**
     * Page numbers start at 1. For example, page 2 with size 10 asks for page=2&per_page=10 for
     * this product.
     */
    private suspend fun page(page: Int, size: Int) =
        repository.get<List<Review>>("/api/product_reviews?product_id=$id&page=$page&per_page=$size")

    /**
     * The first page starts as null and is fetched again each time version changes. While it is
     * null or failed, list is null and only the buttons are shown.
     */
    private val body: @Composable (Int, Float, Int) -> Unit = { pageSize, maxHeight, version ->
        val first by produceState<Resource<List<Review>>?>(null, version) { value = page(1, pageSize) }
        val list = (first as? Resource.Success)?.value
        Column {
            Row {
                Button(ProductDetailsFragmentFactory(this@ListScreenState, 0) as () -> Unit) { Text(stringResource(R.string.write_review)) }
                Button(ProductDetailsFragmentFactory(this@ListScreenState, 1) as () -> Unit) { Text(stringResource(R.string.refresh_reviews)) }
            }
            // Caps the list's height at maxHeight dp.
            val modifier = Modifier.heightIn(max = maxHeight.dp)
            // A first page shorter than pageSize means no second page exists, so it is shown
            // directly. With pageSize 10, seven reviews give a plain list, while exactly ten
            // switch to the pager. No reviews at all give an empty plain list.
            if (list != null && list.size < pageSize) LazyColumn(modifier, content = DispatchingCallback(list, this@ListScreenState) as LazyListScope.() -> Unit)
            else if (list != null) {
                // Keyed on version so the pager is rebuilt only after a reload. Without remember,
                // each recomposition would create a new pager object.
                val items = remember(version) { storePager(::page, pageSize) }
                LazyColumn(modifier, content = DispatchingCallback(22, items.collectAsLazyPagingItems(), this@ListScreenState) as LazyListScope.() -> Unit)
            }
        }
    }

    /** Shows the reviews, pageSize at a time, at most maxHeight dp high. */
    fun Render(pageSize: Int, maxHeight: Float, changed: Int, composer: Composer, defaults: Int) {
        val c = composer.startRestartGroup(1340260181)
        // Skips the body only when changed's low two bits are 2 and the composer is skipping.
        // Otherwise it runs with the current version, a read that lets reload restart this group.
        if (changed and 3 == 2 && c.skipping) c.skipToGroupEnd() else (body as ComposableLambda)(pageSize, maxHeight, version, c, 0)
        // When a restart scope comes back, it is told to call Render again with the same
        // arguments.
        c.endRestartGroup()?.updateScope(ComposableRecomposeUpdater(this, pageSize, maxHeight, changed, defaults) as (Composer, Int) -> Unit)
    }

    @Composable
    fun Item(review: Review?) {
        // A null entry draws nothing. A review with rating 3 starts with "★★★" followed by the
        // reviewer and the text.
        if (review != null) Text("${"★".repeat(review.rating)} ${review.reviewer}: ${review.review}")
    }

    fun getProductId() = id

    /**
     * Uses the host's parent manager, so the new screen replaces the host in the container under
     * its class name, and back returns to the host.
     */
    fun showFragment(fragment: Fragment) = host.parentFragmentManager.beginTransaction()
        .replace(NavigationController.CONTAINER, fragment, fragment.javaClass.simpleName).addToBackStack(null).commit()

    companion object {
        @JvmStatic
        fun reload(state: ListScreenState) {
            // Changes the state that Render reads and that body keys on, so page 1 is fetched
            // again and the pager is rebuilt.
            state.version++
        }
    }
}

/** This lambda as the composable function type T it implements (an `as` would check an arity it does not report). */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableLambda.asContent(): T = this as T
