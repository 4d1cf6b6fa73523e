package app.zalvivex.android.cart

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.zalvivex.android.Harness
import app.zalvivex.android.Harness.texts
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import store.StoreServer
import ui.ProductDetailsFragment
import ui.WishListFragment
import viewmodel.NavigationController

@RunWith(RobolectricTestRunner::class)
class CartTest {
    private val home = Harness.startApp()

    private fun open(name: String) = Harness.open(home, name).also { f -> Harness.waitUntil { "Lamp" in texts(f.requireView()) } }

    private fun top() = home.supportFragmentManager.findFragmentById(NavigationController.CONTAINER)

    private fun root(v: View): ViewRootForTest? =
        v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun all(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { all(it) }

    /** Taps the innermost clickable Compose node that shows the text. */
    private fun tap(fragment: Fragment, text: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            n.children.firstNotNullOfOrNull { find(it) } ?: n.takeIf { SemanticsActions.OnClick in it.config && text in all(it) }
        find(root(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!()
        Harness.idle()
    }

    @Test
    fun cartPagesLoadTheFirstThenTheNextPage() {
        val cart = open("CartRepository")
        Harness.waitUntil { texts(cart.requireView()) == listOf("Lamp", "Chair", "More") }
        tap(cart, "More")
        Harness.waitUntil { texts(cart.requireView()) == listOf("Lamp", "Chair", "Vase") }
    }

    @Test
    fun anItemOpensItsProductWithItsAttributes() {
        tap(open("CartRepository"), "Lamp")
        Harness.waitUntil { top() is ProductDetailsFragment }
        assertEquals("11", top()!!.requireArguments().getString("product_id"))
        assertTrue("\"options\":[\"Red\"]" in top()!!.requireArguments().getString("attributes")!!)
    }

    @Test
    fun anItemWithoutOriginalProductOpensNothing() {
        val cart = open("CartRepository")
        tap(cart, "Chair")
        assertEquals(cart, top())
    }

    @Test
    fun namesShowInTheAppLanguageOnlyWhenTheirLanguageIsKnown() {
        val cart = open("CartFragment")
        assertTrue("Vase" in texts(cart.requireView()))
        assertFalse("Chair" in texts(cart.requireView()))
    }

    @Test
    fun theCouponRowShowsItsTranslatedLabelAndCode() {
        val cart = open("CartFragment")
        Harness.waitUntil { "Coupon applied: SAVE10" in texts(cart.requireView()) }
    }

    /** Removes the products from the wish list of a fresh store; the cart texts shown after each. */
    private fun removeFromWishList(vararg names: String): List<List<String>> {
        val store = StoreServer().start()
        AppConfig.baseUrl = store.url
        try {
            val list = open("WishListFragment") as WishListFragment
            return names.map { name ->
                tap(list, name)
                Harness.waitUntil { name !in texts(list.requireView()) && home.cartCount == 3 }
                texts(list.getBinding().titleBarPosts)
            }
        } finally {
            AppConfig.baseUrl = Harness.store.url
            store.close()
        }
    }

    @Test
    fun removingAProductShowsTheRestAsCartTextAndRefreshesTheCartCount() {
        assertEquals(listOf(listOf("[Vase]")), removeFromWishList("Lamp"))
    }

    @Test
    fun emptyingTheWishListHidesTheCartText() {
        assertEquals(listOf(listOf("[Vase]"), listOf()), removeFromWishList("Lamp", "Vase"))
    }
}
