package ui

import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.repository.BillingRepository
import app.zalvivex.android.viewmodel.BillingViewModel

class BillingDetailsFragmentCompose : BaseFragment<BillingViewModel, FragmentComposeBinding, BillingRepository>(
    BillingViewModel::class.java, FragmentComposeBinding::inflate, ::BillingRepository,
) {
    @JvmField
    var color: Long = 0L
}
