package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.repository.ShippingRepository
import app.zalvivex.android.viewmodel.ShippingViewModel

class ShippingMethodFragment : BaseFragment<ShippingViewModel, FragmentComposeBinding, ShippingRepository>(
    ShippingViewModel::class.java, FragmentComposeBinding::inflate, ::ShippingRepository,
) {
    @Composable
    fun shippingMethodContent(): Unit = TODO("shipping methods")

    fun Content(composer: Composer, changed: Int): Unit = TODO("shipping methods")
}
