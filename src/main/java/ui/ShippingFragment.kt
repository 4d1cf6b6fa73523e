package ui

import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentShippingMethodBinding
import app.zalvivex.android.network.models.shipping.ShippingMethodResponse
import app.zalvivex.android.repository.ShippingRepository
import app.zalvivex.android.viewmodel.ShippingViewModel

class ShippingFragment : BaseFragment<ShippingViewModel, FragmentShippingMethodBinding, ShippingRepository>(
    ShippingViewModel::class.java, FragmentShippingMethodBinding::inflate, ::ShippingRepository,
) {
    val shippingMethods = ArrayList<ShippingMethodResponse>()
}
