/*
 * Runs one of many actions, chosen by an integer case, whenever a single argument arrives. The
 * actions cover DAO writes on a SQLiteConnection, coroutine launches, label and hint updates on
 * views, handling of network Resource results for the settings, side menu, shipping and
 * default-data screens, and registering Compose lazy-list items. Each instance keeps a receiver
 * and a payload from construction, and invoke casts p1, receiver and payload to the types its case
 * expects. The case and the captured objects must match, or the casts throw ClassCastException.
 * Any case number not listed falls into the final wish-list branch.
 */
package app.zalvivex.android.dao

import common.StatusPair

import android.text.Html
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.compose.LazyPagingItems
import androidx.sqlite.SQLiteConnection

import app.zalvivex.android.R
import app.zalvivex.android.databinding.LayoutCustomFieldTextareaBinding
import app.zalvivex.android.entity.PageDetailsEntity
import app.zalvivex.android.network.ApiData
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.asyncDashboard.Value
import app.zalvivex.android.network.models.cart.CartProductItem
import app.zalvivex.android.network.models.cart.CouponsAppliedProduct
import app.zalvivex.android.network.models.customMenu.CustomMenu
import app.zalvivex.android.network.models.defaultData.DefaultData
import app.zalvivex.android.network.models.shipping.ShippingMethodResponse
import app.zalvivex.android.ui.activities.HomeActivity
import app.zalvivex.android.ui.activities.MainActivity

import com.appmysite.baselibrary.model.AMSSideMenuItem
import com.appmysite.baselibrary.shipping.AMSShippingComposeValue
import com.appmysite.baselibrary.shipping.AMSShippingListComposeValue
import com.appmysite.baselibrary.utils.AMSColorUtils
import com.appmysite.baselibrary.utils.AMSLanguageUtils
import com.appmysite.baselibrary.utils.AMSThemeColorUtils
import com.appmysite.baselibrary.utils.AMSViewUtils
import com.google.gson.Gson

import java.math.BigDecimal


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch


import actions.VoidAction

import cart.LanguageCallback
import cart.LanguageModelListener
import app.zalvivex.android.databinding.CouponTextBinding

import ui.ErrorMessageCallback
import ui.ItemCountHandler
import ui.ItemSelectHandler
import ui.ListScreenState
import ui.asContent
import ui.LabelUpdater
import ui.MenuListContent
import ui.PagingListContent
import ui.ResultCallback
import ui.SettingsFragment
import ui.ShippingFragment
import ui.ShippingLanguageCallback
import ui.SideMenuFragment
import ui.CartPagingFragment
import ui.ProductDetailsFragment
import ui.DefaultDataFragment
import ui.ValueClickHandler
import ui.WishListFragment
import ui.StringCallback

import config.AppConfig

import strings.StringBuilders

/**
 * Single-argument callback that runs one of several actions, chosen by [caseId],
 * on the captured [receiver] and [payload].
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback(@JvmField val caseId: Int, @JvmField val receiver: Any?, @JvmField val payload: Any?) : Function1<Any?, Any?> {

    /**
     * Fixes the case at 21, with the state as receiver and the items as payload, which is the
     * order case 21 reads them in.
     */
    constructor(items: List<*>, state: ListScreenState) : this(21, state, items)

    /**
     * The type p1 must have depends on caseId. Cases 0 to 2 return whatever their DAO helper
     * returns, and every other case returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.caseId) {
            // Cases 0 to 2 pass the captured DAO and payload, plus the connection given as p1, to
            // static helpers on the DAO implementation, and the helper's result is returned
            // unchanged.
            0 -> 
                return AsyncDashboardDao_Impl.insertAllOnConnection(this.receiver as AsyncDashboardDao_Impl, this.payload as List<*>, p1 as SQLiteConnection)
            1 -> 
                return CommonDao_Impl.deleteByKeyOnConnection(this.receiver as CommonDao_Impl, this.payload as String, p1 as SQLiteConnection)
            2 -> 
                return CommonDao_Impl.insertPageOnConnection(this.receiver as CommonDao_Impl, this.payload as PageDetailsEntity, p1 as SQLiteConnection)
            // Starts the payload as a suspend lambda in the receiver scope and returns Unit at
            // once without waiting for it. p1 is ignored.
            3 -> {
                (this.receiver as CoroutineScope).launch { (this@DispatchingCallback.payload as suspend () -> Unit)() }
                return Unit
            }
            4 -> {
                // The progress overlay is hidden before the captured lambda gets the Boolean, so
                // it is already gone even if that lambda throws.
                val granted = p1 as Boolean
                (this.receiver as MainActivity).progressOverlay.visibility = View.GONE
                (this.payload as (Boolean) -> Unit).invoke(granted)
                return Unit
            }
            5 -> {
                // p1 is ignored. The id goes as a string and a null name becomes empty; for
                // example, id 42 with no name gives ("42", "").
                val value = this.payload as Value
                (this.receiver as ItemSelectHandler).invoke(value.id.toString(), value.name ?: "")
                return Unit
            }
            6 -> {
                // Makes the same call on the same kinds of receiver and payload as case 5.
                val value = this.payload as Value
                (this.receiver as ItemSelectHandler).invoke(value.id.toString(), value.name ?: "")
                return Unit
            }
            7 -> {
                // Only a successful status starts the download, which gets the product's name, the
                // string in pair.value and a listener wrapping the payload callback. A failed
                // status does nothing.
                val pair = p1 as StatusPair
                if (pair.success as Boolean) {
                    AMSLanguageUtils.downloadLanguageModelWithSourceString((this.receiver as CartProductItem).name,
                        pair.value as String, LanguageModelListener(this.payload as LanguageCallback, 1))
                }
                return Unit
            }
            8 -> {
                // For the label "Coupon" and code "SAVE10" the HTML is "<font
                // color=#e4e4e4>Coupon:</font> <font color=#58d16c>SAVE10</font>", shown in grey
                // and green and parsed in compact mode.
                val label = p1 as String
                (this.receiver as CouponTextBinding).couponText
                    .setText(Html.fromHtml(StringBuilders.of("<font color=#e4e4e4>", label, ":</font> <font color=#58d16c>")
                        .append((this.payload as CouponsAppliedProduct.CouponProperties).code).append("</font>").toString(),
                        Html.FROM_HTML_MODE_COMPACT))
                return Unit
            }
            9 -> {
                (this.receiver as ValueClickHandler).invoke(this.payload as Value)
                return Unit
            }
            10 -> {
                // Id and count are turned into strings with toString and a null name becomes
                // empty, so the handler only gets strings.
                val value = this.payload as Value
                (this.receiver as ItemCountHandler).invoke(value.id.toString(), value.name ?: "", value.count.toString())
                return Unit
            }
            11 -> {
                (this.receiver as ValueClickHandler).invoke(this.payload as Value)
                return Unit
            }
            12 -> {
                // The label is set at once, but the updater is posted to the view's message queue,
                // so it runs after this call returns rather than inline.
                val label = p1 as String
                val binding = this.receiver as LayoutCustomFieldTextareaBinding
                binding.tvLabel.setText(label)
                binding.tvLabel.post(Runnable { (this.payload as LabelUpdater).invoke(binding) })
                return Unit
            }
            13 -> {
                val label = p1 as String
                // Same pattern as case 12, but the string becomes the view's hint instead of its
                // text.
                val view = this.receiver as AutoCompleteTextView
                view.setHint(label)
                view.post(Runnable { (this.payload as LabelUpdater).invoke(view) })
                return Unit
            }
            14 -> {
                val label = p1 as String
                // Same pattern again, with the string set as the checkbox's own text before the
                // updater is posted.
                val box = this.receiver as CheckBox
                box.setText(label)
                box.post(Runnable { (this.payload as LabelUpdater).invoke(box) })
                return Unit
            }
            15 -> {
                // The same string is written into the field and then passed on. Case 16 does the
                // same with a plain function instead of a StringCallback.
                val text = p1 as String
                (this.receiver as EditText).setText(text)
                (this.payload as StringCallback).invoke(text)
                return Unit
            }
            16 -> {
                val text = p1 as String
                (this.receiver as EditText).setText(text)
                (this.payload as Function1<String, Any?>).invoke(text)
                return Unit
            }
            17 -> {
                val resource = p1 as Resource<*>
                // On success the value is turned into JSON with Gson and stored through ApiData
                // before the payload action runs. Any other resource only stops the swipe-refresh
                // spinner and never invokes the action.
                val fragment = this.receiver as SettingsFragment
                if (resource is Resource.Success<*>) {
                    val instance = ApiData.getInstance()
                    val context = fragment.requireContext()
                    val json = Gson().toJson(resource.value)
                    instance.setSettingsData(context, json)
                    (this.payload as VoidAction).invoke()
                } else {
                    fragment.getBinding().swipeRefresh.setRefreshing(false)
                }
                return Unit
            }
            18 -> {
                // Does nothing when the cart item has no originalProduct, and p1 is ignored. The
                // attributes are read before the fetch, so the details are shown with the cart
                // item's attributes as they were when invoke ran.
                val item = this.receiver as CartProductItem
                if (item.originalProduct != null) {
                    val originalProduct = item.originalProduct!!
                    val attributes = item.attributes
                    val cartScreen = this.payload as CartPagingFragment
                    cartScreen.fetchProductDetails(originalProduct.id, { details -> cartScreen.showProductDetails(details, attributes) }, null)
                }
                return Unit
            }
            19 -> {
                // A null resource is ignored and the progress bar stays visible. Any non-null
                // resource hides it, and onMenuLoaded runs on both the success and the non-success
                // path.
                val resource = p1 as Resource<*>?
                if (resource != null) {
                    val fragment = this.receiver as SideMenuFragment
                    val progressBar = fragment.getBinding().progressBar
                    progressBar.visibility = View.GONE
                    if (resource is Resource.Success<*>) {
                        // New entries are appended to the captured list, so anything it already
                        // holds stays in front of them.
                        val list = this.payload as ArrayList<AMSSideMenuItem>
                        // Positions count only this response's entries from 0, for example "0",
                        // "1", "2" for three entries, even if the list already had items.
                        var position = 0
                        for (item in resource.value as CustomMenu) {
                            val menuItem = AMSSideMenuItem()
                            menuItem.itemName = item.title
                            menuItem.itemPosition = position.toString()
                            menuItem.itemStatus = 1
                            menuItem.itemType = item.type
                            menuItem.itemUrl = item.url
                            menuItem.postType = item.post_type
                            // Child entries are converted by the fragment's static builder; each
                            // top-level item always gets status 1 and isCustomPro false.
                            menuItem.sideMenuSubItemList = SideMenuFragment.buildSubItems(item.children)
                            menuItem.itemObject = item.`object`
                            menuItem.itemObjectId = item.object_id
                            menuItem.isCustomPro = false
                            list.add(menuItem)
                            position++
                        }
                        // The !! throws if the fragment's side menu has not been set by the time a
                        // successful response arrives.
                        val sideMenu = fragment.sideMenu!!
                        sideMenu.createMenuItems(list)
                        fragment.onMenuLoaded()
                        return Unit
                    }
                    fragment.onMenuLoaded()
                }
                return Unit
            }
            20 -> {
                // For the translation "Reviews" and a rating_count of 12, the text becomes
                // "Reviews (12)".
                val translation = p1 as String
                (this.receiver as ProductDetailsFragment).getBinding().tvCustomerReviews
                    .setText(StringBuilders.of(translation, " (").append((this.payload as Value).rating_count).append(')').toString())
                return Unit
            }
            21 -> {
                val scope = p1 as LazyListScope
                val list = this.payload as List<*>
                // The number of items is taken from the list size when invoke runs, and each row
                // is drawn by MenuListContent with the same list and state.
                scope.items(count = list.size,
                    itemContent = composableLambdaInstance(-333185273, true, MenuListContent(list, this.receiver as ListScreenState))
                        .asContent<@Composable LazyItemScope.(Int) -> Unit>())
                return Unit
            }
            22 -> {
                val scope = p1 as LazyListScope
                val items = this.receiver as LazyPagingItems<*>
                // The count is the paging items' itemCount at the moment the scope is built, and
                // each row is drawn by PagingListContent with the state and the paging items.
                scope.items(count = items.itemCount,
                    itemContent = composableLambdaInstance(55455568, true, PagingListContent(this.payload as ListScreenState, items))
                        .asContent<@Composable LazyItemScope.(Int) -> Unit>())
                return Unit
            }
            23 -> {
                val resource = p1 as Resource<*>
                val fragment = this.receiver as ShippingFragment
                // Only a success hides the shimmer; for a failure or any other resource it stays
                // visible while the error message is fetched.
                if (resource is Resource.Success<*>) {
                    val shimmerView = fragment.getBinding().shimmerView
                    shimmerView.visibility = View.GONE
                    val methods = resource.value as List<ShippingMethodResponse>?
                    if (methods == null || methods.isEmpty()) {
                        val message = fragment.resources.getString(R.string.no_shipping_methods)
                        if (fragment.isAdded) {
                            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        // The methods are appended to the fragment's list, so a second successful
                        // result adds them a second time.
                        fragment.shippingMethods.addAll(methods)
                        val list = ArrayList<AMSShippingListComposeValue>()
                        for (response in methods) {
                            val listValue = AMSShippingListComposeValue()
                            listValue.id = response.id
                            listValue.title = response.title
                            listValue.method_id = response.method_id
                            // "incl": shown price includes tax
                            if ((this.payload as String) == "incl") {
                                // The cost and tax strings are added as BigDecimal to avoid binary
                                // rounding; for example, "5.00" plus "0.50" gives "5.50". Both
                                // strings must be numeric, or the BigDecimal constructor throws
                                // NumberFormatException.
                                val decimal = BigDecimal(response.cost).add(BigDecimal(response.tax))
                                listValue.price = decimal.toString()
                            } else {
                                listValue.price = response.cost
                            }
                            val defaultData = AppConfig.defaultData
                            // defaultData may be null, and then the helper gets a null symbol.
                            listValue.currencySymbol = AMSViewUtils.asHtmlString2(defaultData?.currency_symbol)
                            list.add(listValue)
                        }
                        val composeValue = AMSShippingComposeValue()
                        val buttonBackgroundColor = AMSColorUtils.getButtonBackgroundColor()
                        composeValue.buttonColor = AMSThemeColorUtils.getButtonBackColor(buttonBackgroundColor)
                        val buttonCustomTextColor = AMSColorUtils.getButtonCustomTextColor()
                        // The text colour is set only when a custom colour list exists and is not
                        // empty, and then only its first entry is used.
                        if (buttonCustomTextColor != null) {
                            val colorList = buttonCustomTextColor.colorList
                            if (colorList != null && !colorList.isEmpty()) {
                                composeValue.textColor = colorList.first()
                            }
                        }
                        val title = fragment.resources.getString(R.string.shipping_method)
                        // The title translation is requested before the list is built, and its
                        // callback gets the same composeValue that createShippingList receives.
                        AMSLanguageUtils.downloadLanguageStaticModel(title, ShippingLanguageCallback(composeValue, 10))
                        fragment.getBinding().shippingMethodsComposeView
                            .createShippingList(list, composeValue)
                    }
                } else if (resource is Resource.Failure) {
                    // A Failure and any other resource request the same message but use
                    // ErrorMessageCallback cases 3 and 4.
                    AMSLanguageUtils.downloadLanguageStaticModel("Please try again later!", ErrorMessageCallback(fragment, 3))
                } else {
                    AMSLanguageUtils.downloadLanguageStaticModel("Please try again later!", ErrorMessageCallback(fragment, 4))
                }
                return Unit
            }
            24 -> {
                // The Boolean is only cast and its value is ignored, so the default data is
                // applied whether p1 is true or false.
                p1 as Boolean
                (this.receiver as DefaultDataFragment).applyDefaultData(this.payload as DefaultData)
                return Unit
            }
            25 -> {
                val resource = p1 as Resource<*>
                // The callback runs whether or not the result is a success; only a success stores
                // the serialised settings through ApiData first.
                val callback = this.payload as ResultCallback
                if (resource is Resource.Success<*>) {
                    val instance = ApiData.getInstance()
                    val context = (this.receiver as DefaultDataFragment).requireContext()
                    val json = Gson().toJson(resource.value)
                    instance.setSettingsData(context, json)
                    callback.invoke()
                } else {
                    callback.invoke()
                }
                return Unit
            }
            else -> {
                // Acts only when p1 is true. The second setCartText argument is View.GONE for an
                // empty list and View.VISIBLE otherwise, and the cart count is refreshed in both cases.
                if (p1 as Boolean) {
                    // The size is read from the captured list when invoke runs, so it reflects
                    // whatever the list holds at that moment.
                    val list = this.receiver as ArrayList<*>
                    val size = list.size
                    val fragment = this.payload as WishListFragment
                    if (size == 0) {
                        val titleBarPosts = fragment.getBinding().titleBarPosts
                        titleBarPosts.setCartText(size.toString(), View.GONE)
                        (fragment.activity as HomeActivity).refreshCartCount()
                    } else {
                        val titleBarPosts = fragment.getBinding().titleBarPosts
                        titleBarPosts.setCartText(size.toString(), View.VISIBLE)
                        (fragment.activity as HomeActivity).refreshCartCount()
                    }
                }
                return Unit
            }
        }
    }
}
