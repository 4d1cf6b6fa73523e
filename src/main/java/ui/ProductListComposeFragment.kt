package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentProductListComposeBinding
import app.zalvivex.android.repository.ProductListRepository
import app.zalvivex.android.viewmodel.ProductListViewModel

class ProductListComposeFragment : BaseFragment<ProductListViewModel, FragmentProductListComposeBinding, ProductListRepository>(
    ProductListViewModel::class.java, FragmentProductListComposeBinding::inflate, ::ProductListRepository,
) {
    @Composable
    fun ProductListContent(): Unit = TODO("product list")

    fun Content(composer: Composer, changed: Int): Unit = TODO("product list")
}
