/*
 * Runs the cart, product and wish list screens against the test store. A fresh app starts for each
 * test, and every screen is opened through open, which waits until Lamp shows. The wish list tests
 * use a store of their own, so their removals leave the shared store's lists unchanged.
 */
package app.zalvivex.android.cart

import app.zalvivex.android.Harness
import app.zalvivex.android.Harness.texts
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import store.StoreServer
import ui.HomeFragment
import ui.ProductDetailsFragment
import ui.WishListFragment
import viewmodel.NavigationController

@RunWith(RobolectricTestRunner::class)
class CartTest {
    private val home = Harness.startApp()

    /**
     * Every screen these tests open lists Lamp, so waiting for it means the first data has
     * arrived.
     */
    private fun open(name: String) = Harness.open(home, name).also { f -> Harness.waitUntil { "Lamp" in texts(f.requireView()) } }

    private fun top() = home.supportFragmentManager.findFragmentById(NavigationController.CONTAINER)

    @Test
    fun cartPagesLoadTheFirstThenTheNextPage() {
        val cart = open("CartPagingFragment")
        // The first page holds two items and a More entry, and after the click the third item
        // takes More's place.
        Harness.waitUntil { texts(cart.requireView()) == listOf("Lamp", "Chair", "More") }
        Harness.click(cart.requireView(), "More")
        Harness.waitUntil { texts(cart.requireView()) == listOf("Lamp", "Chair", "Vase") }
    }

    @Test
    fun anItemOpensItsProductWithItsAttributes() {
        Harness.click(open("CartPagingFragment").requireView(), "Lamp")
        Harness.waitUntil { top() is ProductDetailsFragment }
        assertEquals("11", top()!!.requireArguments().getString("product_id"))
        Harness.waitUntil { "Lamp" in texts(top()!!.requireView()) } // the store's Lamp comes in Red and Blue; the item is Red
        // Only Red shows, so the attributes passed with the cart item are listed rather than the
        // product's own.
        assertEquals(listOf("Color: Red"), texts(top()!!.requireView()).filter { it.startsWith("Color") })
    }

    @Test
    fun anItemWithoutOriginalProductOpensNothing() {
        val cart = open("CartPagingFragment")
        Harness.click(cart.requireView(), "Chair")
        // The click idles the looper, so any navigation would already have replaced the top
        // fragment.
        assertEquals(cart, top())
    }

    @Test
    fun everyItemIsListedWithOrWithoutALanguage() {
        assertEquals(listOf("Lamp", "Chair", "Vase"), texts(open("CartFragment").requireView()).take(3))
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
                // The removed row must be gone and the home cart count must read 3 before the
                // title bar is read.
                Harness.waitUntil { name !in texts(list.requireView()) && home.cartCount.value == 3 }
                texts(list.getBinding().titleBarPosts)
            }
        } finally {
            // Points the app back at the shared store before this one is closed.
            AppConfig.baseUrl = Harness.store.url
            store.close()
        }
    }

    @Test
    fun removingAProductShowsTheCountAsCartTextAndHomeShowsTheRefreshedCartCount() {
        assertEquals(listOf(listOf("1")), removeFromWishList("Lamp"))
        // Pops the wish list, which navigateTo put on the back stack.
        home.onBackPressedDispatcher.onBackPressed()
        Harness.idle()
        assertEquals(listOf("SEARCH", "CART", "3"), texts((top() as HomeFragment).getBinding().titleBar))
    }

    @Test
    fun emptyingTheWishListHidesTheCartText() {
        // One product left shows 1, and none left shows no text at all.
        assertEquals(listOf(listOf("1"), listOf()), removeFromWishList("Lamp", "Vase"))
    }
}
