/*
 * Pages through the cart's items. The first page loads on view creation, and later pages load when
 * the "more" text is tapped. Both are started by coroutine objects launched in the view's
 * lifecycle scope. loadPage tracks the last page loaded and appends each successful page to the
 * state list items, which Content snapshots for body. more is switched on only when a page comes
 * back full. Tapping an item hands it to a DispatchingCallback with this fragment, and the last
 * two methods fetch a product and open its details screen.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.factory.BaseFragment
import app.zalvivex.android.R
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.asyncDashboard.Attribute
import app.zalvivex.android.network.models.asyncDashboard.Value
import app.zalvivex.android.network.models.cart.CartProductItem
import app.zalvivex.android.ui.activities.HomeActivity
import app.zalvivex.android.viewmodel.CartViewModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.zalvivex.android.repository.CartRepository

/** The cart screen that pages through the cart's items. */
class CartPagingFragment : BaseFragment<CartViewModel, FragmentComposeBinding, CartRepository>(
    CartViewModel::class.java, FragmentComposeBinding::inflate, ::CartRepository,
) {
    /**
     * A state list, so appending a page recomposes the column.
     */
    private val items = mutableStateListOf<CartProductItem>()
    /**
     * The number of the last page loaded successfully, or 0 before any.
     */
    private var page = 0
    /**
     * A delegated state, so body re-reads it and the more link appears or hides on change.
     */
    private var more by mutableStateOf(false)

    private val body: @Composable (List<CartProductItem>) -> Unit = { list ->
        Column {
            // A null name shows as empty text.
            list.forEach { Text(it.name ?: "", Modifier.clickable { DispatchingCallback(18, it, this@CartPagingFragment).invoke(null) }) }
            if (more) Text(stringResource(R.string.cart_more), Modifier.clickable { start(LoadSecondPageCoroutine(this@CartPagingFragment, null)) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().composeView.setContent { Content(currentComposer, 0) }
        start(LoadFirstPageCoroutine(this, null))
    }

    /**
     * The block must already be a suspend CoroutineScope lambda. Launching it in the view
     * lifecycle scope cancels it when the view is destroyed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(block: Any) = viewLifecycleOwner.lifecycleScope.launch(block = block as suspend CoroutineScope.() -> Unit)

    /**
     * A copy is taken so body gets a plain list rather than the live state list.
     */
    fun Content(composer: Composer, changed: Int) = restartable(composer, changed, -1402001, ComposableRecomposeDispatcher(this, changed, 1)) {
        val list = items.toList();
        { body(list) }
    }

    fun loadPage(loader: PageLoader) {
        // Starting over resets the counter so that next becomes 1, and hides the more link until
        // page 1 answers.
        if (loader is FirstPageLoader) {
            page = 0
            more = false
        }
        val next = page + 1
        viewLifecycleOwner.lifecycleScope.launch {
            val result = getViewModel().repository.items(next)
            if (result !is Resource.Success) return@launch
            // The list is cleared only once page 1 has arrived, so the old items stay on screen
            // while it loads and after a failure.
            if (next == 1) items.clear()
            items += result.value
            // The page advances only on success. For example, with page 2 a failed request for 3
            // leaves page at 2, so the next tap asks for 3 again.
            page = next
            // A page of exactly PER_PAGE items shows the more link, and a shorter one, including
            // an empty one, hides it.
            more = result.value.size == CartRepository.PER_PAGE
        }
    }

    /** Asks the store for the product; onResult gets it, or onFailure (if any) is called. */
    fun fetchProductDetails(id: Int, onResult: (Value) -> Unit, onFailure: (() -> Unit)?) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = getViewModel().repository.product(id)
            // With a null onFailure, a failed request does nothing.
            if (result is Resource.Success) onResult(result.value) else onFailure?.invoke()
        }
    }

    /**
     * The id travels as a string and the attributes as Gson JSON, where a null list becomes the
     * text "null".
     */
    fun showProductDetails(details: Value, attributes: List<Attribute>?) {
        (requireActivity() as HomeActivity).navigationController
            .navigateTo("ProductDetailsFragment", bundleOf("product_id" to details.id.toString(), "attributes" to Gson().toJson(attributes)))
    }
}
