package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.repository.BillingRepository
import app.zalvivex.android.viewmodel.BillingViewModel

class PaymentMethodFragment : BaseFragment<BillingViewModel, FragmentComposeBinding, BillingRepository>(
    BillingViewModel::class.java, FragmentComposeBinding::inflate, ::BillingRepository,
) {
    @Composable
    fun paymentContent(): Unit = TODO("payment methods")

    fun Content(composer: Composer, changed: Int): Unit = TODO("payment methods")
}
