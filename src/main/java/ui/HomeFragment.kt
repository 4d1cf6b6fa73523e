/*
 * The home screen. It has a title bar with search and cart buttons and a cart badge fed by
 * HomeActivity's cartCount. A shimmer placeholder shows until the dashboard arrives, followed by
 * either a list of scrolling block rows or a failure text. A successful dashboard is also saved to
 * the local database. Picking a value goes through handler, which pairs the block type with a
 * navigation handler. The back button and the notification prompt both go through showSheet, whose
 * answer reaches the given callback.
 */
package ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.*
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.factory.BaseFragment
import app.zalvivex.android.R
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.database.AppDatabase
import app.zalvivex.android.databinding.FragmentHomeBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.asyncDashboard.*
import app.zalvivex.android.repository.HomeRepository
import app.zalvivex.android.ui.activities.HomeActivity
import app.zalvivex.android.viewmodel.HomeViewModel
import com.appmysite.baselibrary.titlebar.AMSTitleBar.RightButtonType
import kotlinx.coroutines.launch
import viewmodel.NavigationController

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding, HomeRepository>(
    HomeViewModel::class.java, FragmentHomeBinding::inflate, ::HomeRepository,
) {
    /**
     * Lazy, because requireActivity works only once the fragment is attached. The controller is
     * created on first use, by a title bar click or by open, and kept afterwards.
     */
    @JvmField
    val navigationController: Lazy<NavigationController> = lazy { NavigationController(requireActivity()) }

    /**
     * The name is ignored. The category id becomes the single "category_id" argument of the
     * product list.
     */
    private val openCategory = ItemSelectHandler { id, _ -> open("ProductListComposeFragment", "category_id", id) }
    /**
     * The product id is turned into a string and passed as "product_id".
     */
    private val openProduct = ValueClickHandler { open("ProductDetailsFragment", "product_id", it.id.toString()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().titleBar.setRightButtons(RightButtonType.SEARCH, RightButtonType.CART)
        getBinding().titleBar.titleBarListener = HomeTitleBarListener(this)
        (requireActivity() as HomeActivity).cartCount.observe(viewLifecycleOwner) {
            // A count of 0 hides the badge. For example, 3 shows "3".
            getBinding().titleBar.setCartText(it.toString(), if (it == 0) View.GONE else View.VISIBLE)
        }
        // The placeholder is set before the dashboard is observed. showDashboard later replaces it
        // by calling setContent on the same view.
        showShimmerView()
        getViewModel().dashboard.observe(viewLifecycleOwner, ::showDashboard)
        // The callback is tied to the view's lifecycle, so while the view exists, back asks
        // through the exit sheet instead of leaving directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Only a true answer finishes the activity.
            showSheet("exit", 1) { if (it) requireActivity().finish() }
        }
        // Asked by the first home screen of a start only.
        if (savedInstanceState == null && parentFragmentManager.backStackEntryCount == 0 &&
            requireContext().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // A yes opens the system notification settings for this app's package; nothing
            // requests the permission directly.
            showSheet("settings", 0) {
                if (it) startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName))
            }
        }
    }

    fun showShimmerView() = getBinding().composeView.setContent(
        composableLambdaInstance(478178316, true, FragmentScreenContent(this, 2)) as @Composable () -> Unit)

    @Composable
    fun shimmerContent() = Column(Modifier.semantics { contentDescription = getString(R.string.home_loading) }) {
        repeat(3) { Box(Modifier.padding(8.dp).fillMaxWidth().height(96.dp).background(Color.LightGray)) }
    }

    private fun showDashboard(resource: Resource<List<DashboardBlock>>) {
        // The insert runs in the view's lifecycle scope. flatMap merges every block's values into
        // one list, so blocks of 4 and 6 values insert 10 rows.
        if (resource is Resource.Success) viewLifecycleOwner.lifecycleScope.launch {
            AppDatabase.get(requireContext()).asyncDashboardDao().insertAll(resource.value.flatMap { it.values })
        }
        getBinding().composeView.setContent {
            // Each block's position goes to Block, which derives its icon kinds from it.
            if (resource is Resource.Success) LazyColumn { itemsIndexed(resource.value) { index, block -> Block(index, block) } }
            else Text(stringResource(R.string.home_failed), Modifier.padding(16.dp))
        }
    }

    /** A block's values in a row, with a left and a right icon (kinds 2i, 2i+1) set while the row can scroll that way. */
    @Composable
    private fun Block(index: Int, block: DashboardBlock) {
        // One scroll state per block. Its canScroll flags decide the icons on both sides.
        val state = rememberLazyListState()
        Text(block.title ?: "", Modifier.padding(8.dp))
        Row {
            // Kinds cycle every four blocks and run from 0 to 7. Block 0 gets 0 and 1, while block
            // 5 gets 5 % 4 = 1, giving 2 and 3.
            Icon(2 * (index % 4)) { state.canScrollBackward }
            LazyRow(Modifier.weight(1f), state) {
                items(block.values) { value ->
                    val label = if (block.type == "category_counts") "${value.name} (${value.count})" else value.name ?: ""
                    // The handler is built at click time from the block type and invoked with
                    // null.
                    Text(label, Modifier.width(120.dp).clickable { handler(block.type, value).invoke(null) }.padding(8.dp))
                }
            }
            Icon(2 * (index % 4) + 1) { state.canScrollForward }
        }
    }

    @Composable
    private fun Icon(kind: Int, flag: () -> Boolean) = AndroidView({ ImageView(it) }, Modifier.size(24.dp)) {
        ImageVisibilityListener(it, this, kind).invoke(flag())
    }

    /** What picking a value of a block of this type does: a category opens its product list, a product its details. */
    private fun handler(type: String?, value: Value) = when (type) {
        "categories" -> DispatchingCallback(5, openCategory, value)
        "sub_categories" -> DispatchingCallback(6, openCategory, value)
        "category_counts" -> DispatchingCallback(10, ItemCountHandler { id, name, _ -> openCategory.invoke(id, name) }, value)
        "sale_products" -> DispatchingCallback(11, openProduct, value)
        else -> DispatchingCallback(9, openProduct, value)
    }

    /**
     * Reading value creates the controller on first use. The screen receives a bundle with one
     * key.
     */
    private fun open(screen: String, key: String, id: String) = navigationController.value.navigateTo(screen, bundleOf(key to id))

    /** Opens a popup over home; its answer goes to the callback, and a yes then reloads home. */
    private fun showSheet(name: String, kind: Int, callback: (Boolean) -> Unit) = BottomSheetCommonFragment().also {
        // The argument picks the sheet's screen, such as "exit" or "settings". The same name is
        // used as the fragment tag when the sheet is shown.
        it.arguments = bundleOf("bottom_sheet_screen" to name)
        @Suppress("UNCHECKED_CAST")
        it.callback = HomeFragmentNavigationListener(callback, this, kind) as (Boolean) -> Unit
    }.show(childFragmentManager, name)
}
