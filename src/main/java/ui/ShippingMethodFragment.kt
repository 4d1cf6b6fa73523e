/*
 * Shows the titles of a cart's shipping methods in a Compose view. onViewCreated sets the content,
 * then fetches the cart named by cart_id straight from the repository on the view's lifecycle
 * scope and stores its methods in state. Content reads that state inside its restart group, so a
 * new list reruns the group.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.shipping.ShippingMethodResponse
import app.zalvivex.android.repository.ShippingRepository
import app.zalvivex.android.viewmodel.ShippingViewModel
import kotlinx.coroutines.launch

class ShippingMethodFragment : BaseFragment<ShippingViewModel, FragmentComposeBinding, ShippingRepository>(
    ShippingViewModel::class.java, FragmentComposeBinding::inflate, ::ShippingRepository,
) {
    private val methods = mutableStateOf(emptyList<ShippingMethodResponse>())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().composeView.setContent(composableLambdaInstance(-951504751, true, FragmentScreenContent(this, 6)) as @Composable () -> Unit)
        viewLifecycleOwner.lifecycleScope.launch {
            val resource = getViewModel().repository.cart(arguments?.getString("cart_id"))
            // A failed fetch, or a cart without methods, leaves the list empty.
            methods.value = (resource as? Resource.Success)?.value?.methods.orEmpty()
        }
    }

    @Composable
    fun shippingMethodContent() = Content(currentComposer, 0)

    /**
     * shippingMethodContent passes changed 0, which masks to 0, not 2, so the body always runs on
     * that entry.
     */
    fun Content(composer: Composer, changed: Int) =
        restartable(composer, changed, 1850506, ComposableRecomposeDispatcher(this, changed, 6)) { titles(methods.value.map { it.title }) }
}
