package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.repository.MyOrdersRepository
import app.zalvivex.android.viewmodel.MyOrdersViewModel

class MyOrdersFragment : BaseFragment<MyOrdersViewModel, FragmentComposeBinding, MyOrdersRepository>(
    MyOrdersViewModel::class.java, FragmentComposeBinding::inflate, ::MyOrdersRepository,
) {
    @Composable
    fun progressBarContent(): Unit = TODO("orders")

    fun renderOrders(index: Int, composer: Composer, changed: Int): Unit = TODO("orders")

    fun renderEmptyOrders(index: Int, composer: Composer, changed: Int): Unit = TODO("orders")
}
