/*
 * Lists product names in a product list view and replaces that view's whole content by case: kind
 * 1 at start, kind 2 after a timed-out load, and kind 0 when any other result leaves the list
 * empty. Each observed result clears the list first, so names do not pile up across results.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.*
import androidx.compose.runtime.internal.*
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentProductListComposeBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.repository.ProductListRepository
import app.zalvivex.android.viewmodel.ProductListViewModel
import java.net.SocketTimeoutException

/** The store's products, or those of the category given as "category_id". */
class ProductListComposeFragment : BaseFragment<ProductListViewModel, FragmentProductListComposeBinding, ProductListRepository>(
    ProductListViewModel::class.java, FragmentProductListComposeBinding::inflate, ::ProductListRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initView()

    fun initView() {
        show(-1736683680, 1)
        getViewModel().products.observe(viewLifecycleOwner) {
            val list = getBinding().amsProductListComposeView
            list.clearProductList()
            if (it is Resource.Success) list.products += it.value.map { p -> p.name.orEmpty() }
            // A Failure whose error body begins with java.net.SocketTimeoutException, even with a
            // message after it, counts as a timeout. A null body becomes empty and does not count.
            // Every other result, Success included, goes to hideProgressBar.
            if (it is Resource.Failure && it.errorBody.orEmpty().startsWith(SocketTimeoutException::class.java.name)) socketTimeout()
            else hideProgressBar()
        }
        getViewModel().load(arguments?.getString("category_id"))
    }

    fun hideProgressBar() {
        // Acts only when the list is empty after the result. A non-empty list keeps whatever
        // content was last set.
        if (getBinding().amsProductListComposeView.products.isEmpty()) show(607196500, 0)
    }

    fun socketTimeout() = show(-710288283, 2)

    @Suppress("UNCHECKED_CAST")
    private fun show(key: Int, kind: Int) = getBinding().amsProductListComposeView
        .setContent(composableLambdaInstance(key, true, ProductListComposeLambda(this, kind)) as @Composable () -> Unit)

    @Composable
    fun ProductListContent() = Content(currentComposer, 0)

    private val body: @Composable (List<String>) -> Unit = { Column { it.forEach { name -> Text(name) } } }

    fun Content(composer: Composer, changed: Int) = restartable(composer, changed, -1736683681, ComposableRecomposeDispatcher(this, changed, 4)) {
        // The semicolon stops the next lambda from being parsed as a trailing argument of
        // toList(), and the copy hands body a fixed list.
        val products = getBinding().amsProductListComposeView.products.toList();
        { body(products) }
    }
}
