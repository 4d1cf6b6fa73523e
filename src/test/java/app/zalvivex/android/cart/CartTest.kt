package app.zalvivex.android.cart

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

    @Test
    fun cartPagesLoadTheFirstThenTheNextPage() {
        val cart = open("CartRepository")
        Harness.waitUntil { texts(cart.requireView()) == listOf("Lamp", "Chair", "More") }
        Harness.click(cart.requireView(), "More")
        Harness.waitUntil { texts(cart.requireView()) == listOf("Lamp", "Chair", "Vase") }
    }

    @Test
    fun anItemOpensItsProductWithItsAttributes() {
        Harness.click(open("CartRepository").requireView(), "Lamp")
        Harness.waitUntil { top() is ProductDetailsFragment }
        assertEquals("11", top()!!.requireArguments().getString("product_id"))
        assertTrue("\"options\":[\"Red\"]" in top()!!.requireArguments().getString("attributes")!!)
    }

    @Test
    fun anItemWithoutOriginalProductOpensNothing() {
        val cart = open("CartRepository")
        Harness.click(cart.requireView(), "Chair")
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
                Harness.click(list.requireView(), name)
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
