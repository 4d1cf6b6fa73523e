package ui

import androidx.compose.runtime.Composer
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.repository.BillingRepository
import app.zalvivex.android.viewmodel.BillingViewModel

class CheckoutFragment : BaseFragment<BillingViewModel, FragmentComposeBinding, BillingRepository>(
    BillingViewModel::class.java, FragmentComposeBinding::inflate, ::BillingRepository,
) {
    fun Content(composer: Composer, changed: Int): Unit = TODO("checkout")
}
