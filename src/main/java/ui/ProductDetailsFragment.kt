/*
 * Builds the product screen from two Compose views: one shows the name state above each composable
 * in parts, and the other renders the reviews object made from the numeric id. Each successful
 * product result rebuilds parts in order, related products first and then attributes.
 * inflateDetails must therefore run before showVariationsData, because it clears parts and would
 * drop entries added before it.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.*
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.factory.BaseFragment
import app.zalvivex.android.R
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.databinding.FragmentProductDetailsBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.asyncDashboard.*
import app.zalvivex.android.repository.ProductDetailsRepository
import app.zalvivex.android.viewmodel.ProductDetailsViewModel
import com.appmysite.baselibrary.utils.AMSLanguageUtils
import com.google.gson.Gson

/** The product given as "product_id": its name, related products, attributes (those given as "attributes", if any) and reviews. */
@Suppress("UNCHECKED_CAST")
class ProductDetailsFragment : BaseFragment<ProductDetailsViewModel, FragmentProductDetailsBinding, ProductDetailsRepository>(
    ProductDetailsViewModel::class.java, FragmentProductDetailsBinding::inflate, ::ProductDetailsRepository,
) {
    private var name by mutableStateOf("")
    /**
     * These pieces appear below the name, in order, and are cleared and refilled on every
     * successful product result.
     */
    private val parts = mutableStateListOf<@Composable () -> Unit>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the argument is missing, and the toInt below throws if it is not a whole
        // number.
        val id = requireArguments().getString("product_id")!!
        val reviews = ListScreenState(this, id.toInt())
        // Null when no attributes argument is given. An empty JSON array gives an empty array,
        // which still replaces the product's own attributes and so shows none.
        val given = requireArguments().getString("attributes")?.let { Gson().fromJson(it, Array<Attribute>::class.java) }
        getBinding().composeView.setContent { Column { Text(name, fontWeight = FontWeight.Bold); parts.forEach { it() } } }
        getBinding().reviewsView.setContent { reviews.Render(2, 280f, 0, currentComposer, 0) }
        getViewModel().product.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                inflateDetails(it.value)
                showVariationsData(given?.toList() ?: it.value.attributes.orEmpty())
            }
        }
        getViewModel().load(id)
    }

    fun inflateDetails(product: Value) {
        name = product.name.orEmpty()
        parts.clear()
        // The heading is added only when at least one related product follows it.
        if (!product.related.isNullOrEmpty()) parts += { Text(stringResource(R.string.related_products), fontWeight = FontWeight.Bold) }
        // Adds one part per related product after the heading, in the list's order.
        product.related?.forEach { parts += composableLambdaInstance(-1734663484, true, ProductDetailsComposeAction(this, it, 0)) as @Composable () -> Unit }
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.customer_reviews), DispatchingCallback(20, this, product))
    }

    fun showVariationsData(attributes: List<Attribute>) = attributes.forEach {
        parts += composableLambdaInstance(-232144144, true, ProductDetailsComposeAction(this, it, 1)) as @Composable () -> Unit
    }

    @Composable
    fun showValue(value: Value) = Text(value.name.orEmpty())

    /**
     * Prints the name, then the options joined with commas: Size with S, M and L gives "Size: S,
     * M, L", and no options gives "Size: ".
     */
    @Composable
    fun showAttribute(attribute: Attribute) = Text("${attribute.name}: ${attribute.options.orEmpty().joinToString()}")
}
