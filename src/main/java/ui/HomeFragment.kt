package ui

import androidx.compose.runtime.Composable
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.repository.HomeRepository
import app.zalvivex.android.viewmodel.HomeViewModel
import viewmodel.NavigationController

class HomeFragment : BaseFragment<HomeViewModel, FragmentComposeBinding, HomeRepository>(
    HomeViewModel::class.java, FragmentComposeBinding::inflate, ::HomeRepository,
) {
    @JvmField
    val navigationController: Lazy<NavigationController> = lazy { NavigationController(requireActivity()) }

    @Composable
    fun shimmerContent(): Unit = TODO("home")
}
