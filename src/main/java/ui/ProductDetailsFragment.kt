package ui

import androidx.compose.runtime.Composable
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentProductDetailsBinding
import app.zalvivex.android.network.models.asyncDashboard.Attribute
import app.zalvivex.android.network.models.asyncDashboard.Value
import app.zalvivex.android.repository.ProductDetailsRepository
import app.zalvivex.android.viewmodel.ProductDetailsViewModel

class ProductDetailsFragment : BaseFragment<ProductDetailsViewModel, FragmentProductDetailsBinding, ProductDetailsRepository>(
    ProductDetailsViewModel::class.java, FragmentProductDetailsBinding::inflate, ::ProductDetailsRepository,
) {
    @Composable
    fun showValue(value: Value): Unit = TODO("product details")

    @Composable
    fun showAttribute(attribute: Attribute): Unit = TODO("product details")
}
