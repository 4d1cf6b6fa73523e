package ui

import androidx.compose.runtime.Composer
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.repository.CartRepository
import app.zalvivex.android.viewmodel.CartViewModel

class CartFragment : BaseFragment<CartViewModel, FragmentComposeBinding, CartRepository>(
    CartViewModel::class.java, FragmentComposeBinding::inflate, ::CartRepository,
) {
    fun Content(composer: Composer, changed: Int): Unit = TODO("cart")
}
