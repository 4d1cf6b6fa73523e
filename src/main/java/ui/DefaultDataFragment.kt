package ui

import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentDefaultErrorBinding
import app.zalvivex.android.network.models.defaultData.DefaultData
import app.zalvivex.android.repository.DefaultErrorRepository
import app.zalvivex.android.viewmodel.DefaultErrorViewModel

class DefaultDataFragment : BaseFragment<DefaultErrorViewModel, FragmentDefaultErrorBinding, DefaultErrorRepository>(
    DefaultErrorViewModel::class.java, FragmentDefaultErrorBinding::inflate, ::DefaultErrorRepository,
) {
    fun applyDefaultData(defaultData: DefaultData): Unit = TODO("default data")
}
