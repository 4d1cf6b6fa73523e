/*
 * Loads the orders once per view creation and keeps them in Compose state, where null means not
 * yet loaded. The progress view shows a spinner while that state is null. For each status, the
 * orders view holds two restartable sections. One lists a heading and order lines when that status
 * has orders. The other shows the heading and an empty text only after loading finds none. Both
 * read the orders state, so they recompose when loading ends.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentMyOrdersBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.orders.MyOrder
import app.zalvivex.android.repository.MyOrdersRepository
import app.zalvivex.android.viewmodel.MyOrdersViewModel
import com.appmysite.baselibrary.utils.AMSViewUtils
import config.AppConfig
import kotlinx.coroutines.launch

/** The customer's orders by status: each status shows its orders, or that it has none. */
class MyOrdersFragment : BaseFragment<MyOrdersViewModel, FragmentMyOrdersBinding, MyOrdersRepository>(
    MyOrdersViewModel::class.java, FragmentMyOrdersBinding::inflate, ::MyOrdersRepository,
) {
    /**
     * Index-aligned with headings: index 0 is processing and index 1 is completed.
     */
    private val statuses = listOf("processing", "completed")
    /**
     * The translated texts are read through value at composition time.
     */
    private val headings = listOf("Processing", "Completed").map(::translated)
    private val empty = translated("No orders yet")
    private val orders = mutableStateOf<List<MyOrder>?>(null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showProgressBar()
        getBinding().ordersView.setContent {
            Column {
                for (i in statuses.indices) {
                    renderOrders(i, currentComposer, 0)
                    renderEmptyOrders(i, currentComposer, 0)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A failure or a null value becomes an empty list. The spinner then stops, and each
            // status shows its empty text.
            orders.value = (getViewModel().repository.orders() as? Resource.Success)?.value.orEmpty()
        }
    }

    fun showProgressBar() = getBinding().progressView
        .setContent(composableLambdaInstance(1820966984, true, FragmentScreenContent(this, 3)) as @Composable () -> Unit)

    @Composable
    fun progressBarContent() {
        // The spinner goes away once orders is set, even when it is set to an empty list.
        if (orders.value == null) CircularProgressIndicator()
    }

    /**
     * Stays null while loading, so callers can tell loading apart from an empty result.
     */
    private fun ordersOf(index: Int) = orders.value?.filter { it.status == statuses[index] }

    fun renderOrders(index: Int, composer: Composer, changed: Int) =
        restartable(composer, changed, 1850600, RecomposeUpdateLambda(this, index, changed, 0)) {
            val list = ordersOf(index).orEmpty()
            // The heading comes first, then one line per order. For example, order 12 with total
            // 30.00 gives "#12", two spaces, the currency symbol passed through asHtmlString2, and
            // "30.00".
            titles(if (list.isEmpty()) emptyList() else listOf(headings[index].value) +
                list.map { "#${it.id}  ${AMSViewUtils.asHtmlString2(AppConfig.defaultData?.currency_symbol)}${it.total}" })
        }

    fun renderEmptyOrders(index: Int, composer: Composer, changed: Int) =
        restartable(composer, changed, 1850601, RecomposeUpdateLambda(this, index, changed, 1)) {
            // isEmpty() == true is false while orders is null, so nothing shows during loading.
            // The two sections never show together for the same status.
            titles(if (ordersOf(index)?.isEmpty() == true) listOf(headings[index].value, empty.value) else emptyList())
        }
}
