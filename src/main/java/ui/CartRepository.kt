package ui

import androidx.compose.runtime.Composer
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.network.models.asyncDashboard.Attribute
import app.zalvivex.android.network.models.cart.OriginalProduct
import app.zalvivex.android.repository.CartRepository as CartStore
import app.zalvivex.android.viewmodel.CartViewModel

/** The cart screen that pages through the cart's items (a screen, despite its name). */
class CartRepository : BaseFragment<CartViewModel, FragmentComposeBinding, CartStore>(
    CartViewModel::class.java, FragmentComposeBinding::inflate, ::CartStore,
) {
    fun Content(composer: Composer, changed: Int): Unit = TODO("cart")

    fun loadPage(loader: Any): Unit = TODO("cart")

    fun fetchProductDetails(id: Int, onResult: (Any?) -> Unit, extra: Any?): Unit = TODO("cart")

    fun showProductDetails(details: Any?, product: OriginalProduct, attributes: List<Attribute>?): Unit = TODO("cart")
}
