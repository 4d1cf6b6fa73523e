package ui

import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentPageListComposeBinding
import app.zalvivex.android.repository.PageListRepository
import app.zalvivex.android.viewmodel.PageListViewModel

class PageListComposeFragment : BaseFragment<PageListViewModel, FragmentPageListComposeBinding, PageListRepository>(
    PageListViewModel::class.java, FragmentPageListComposeBinding::inflate, ::PageListRepository,
) {
    @JvmField
    var listConfig: Any? = null
}
