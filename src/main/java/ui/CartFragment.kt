/*
 * Shows cart item names in a Compose column and adds one inflated row for each applied coupon.
 * Names live in a state map keyed by list position. Each slot is first set to the raw name, and
 * then the LanguageCallback given to DispatchingCallback writes translated text into the same
 * slot, which recomposes the list. Items load before coupons, in one coroutine tied to the view
 * lifecycle.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.lifecycleScope
import app.factory.BaseFragment
import app.zalvivex.android.R
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.databinding.CouponTextBinding
import app.zalvivex.android.databinding.FragmentCartBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.repository.CartRepository
import app.zalvivex.android.viewmodel.CartViewModel
import cart.LanguageCallback
import com.appmysite.baselibrary.utils.AMSLanguageUtils
import common.StatusPair
import kotlinx.coroutines.launch

/** The cart: its items' names (in the app's language once translated) and a row per applied coupon. */
class CartFragment : BaseFragment<CartViewModel, FragmentCartBinding, CartRepository>(
    CartViewModel::class.java, FragmentCartBinding::inflate, ::CartRepository,
) {
    /**
     * Keyed by index. For example, items A and B give {0: "A", 1: "B"}, and a translation of B
     * replaces only slot 1.
     */
    private val names = mutableStateMapOf<Int, String>()

    private val body: @Composable (List<String>) -> Unit = { list -> Column { list.forEach { Text(it) } } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().composeView.setContent { Content(currentComposer, 0) }
        val repository = getViewModel().repository
        // A result that isn't Resource.Success skips that whole section without error.
        viewLifecycleOwner.lifecycleScope.launch {
            (repository.items() as? Resource.Success)?.value?.forEachIndexed { i, item ->
                names[i] = item.name.orEmpty()
                // success says whether the item has a language, and value carries that language,
                // which is null when there is none.
                DispatchingCallback(7, item, LanguageCallback { names[i] = it }).invoke(StatusPair(item.language != null, item.language))
            }
            (repository.coupons() as? Resource.Success)?.value?.forEach {
                val row = CouponTextBinding.inflate(layoutInflater, getBinding().root, true)
                // Every coupon row asks for the same string resource, but each gets its own
                // callback holding that row and its coupon.
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.coupon_applied), DispatchingCallback(8, row, it))
            }
        }
    }

    fun Content(composer: Composer, changed: Int) = restartable(composer, changed, -1402000, ComposableRecomposeDispatcher(this, changed, 0)) {
        // Sorting by index puts names in cart order, whatever order the map iterates or
        // translations arrive in.
        val list = names.toSortedMap().values.toList();
        { body(list) }
    }
}
