package ui

import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.repository.AddressRepository
import app.zalvivex.android.viewmodel.AddressViewModel

class ShippingDetailsFragmentCompose : BaseFragment<AddressViewModel, FragmentComposeBinding, AddressRepository>(
    AddressViewModel::class.java, FragmentComposeBinding::inflate, ::AddressRepository,
)
