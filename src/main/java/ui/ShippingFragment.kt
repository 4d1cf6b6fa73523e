/*
 * Forwards the cart's shipping methods, with how the cart displays tax, to a dispatching callback
 * each time the cart result changes.
 */
package ui

import android.os.Bundle
import android.view.View
import app.factory.BaseFragment
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.databinding.FragmentShippingMethodBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.shipping.ShippingMethodResponse
import app.zalvivex.android.repository.ShippingRepository
import app.zalvivex.android.viewmodel.ShippingViewModel

class ShippingFragment : BaseFragment<ShippingViewModel, FragmentShippingMethodBinding, ShippingRepository>(
    ShippingViewModel::class.java, FragmentShippingMethodBinding::inflate, ::ShippingRepository,
) {
    val shippingMethods = ArrayList<ShippingMethodResponse>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handled after the fragment transaction that may deliver it, as case 23 may go back.
        getViewModel().cart.observe(viewLifecycleOwner) { resource ->
            val cart = (resource as? Resource.Success)?.value
            // A successful cart is passed on as a Success of its methods, and other results go
            // through as they came. A cart with no tax_display counts as "excl".
            view.post { DispatchingCallback(23, this, cart?.tax_display ?: "excl").invoke(if (cart != null) Resource.Success(cart.methods) else resource) }
        }
        // cart_id may be absent, and then null is passed.
        getViewModel().load(arguments?.getString("cart_id"))
    }
}
