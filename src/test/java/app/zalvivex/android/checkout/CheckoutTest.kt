/*
 * Robolectric tests for the checkout flow. Each test opens a screen through Harness on a started
 * app, passing a cart id when needed, and then polls until the expected texts or toast appear
 * instead of asserting once. shippingShows also checks that the shimmer is gone and that the
 * number of shipping methods equals the rows passed. The currency symbol in the default data is
 * set as home is built, before any screen opens, so price texts are formatted with it.
 */
package app.zalvivex.android.checkout

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.zalvivex.android.Harness
import app.zalvivex.android.Harness.texts
import app.zalvivex.android.databinding.FragmentMyOrdersBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.defaultData.DefaultData
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ui.BillingDetailsFragmentCompose
import ui.MyOrdersFragment
import ui.ShippingFragment

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh app with the default
     * data set right after startApp and before any screen reads it.
     */
    private val home = Harness.startApp().also { AppConfig.defaultData = DefaultData("&#36;") }

    /**
     * The cart id is passed as the "cart_id" argument. When it is null, the bundle still holds the
     * key, with a null value.
     */
    private fun open(name: String, cart: String? = null) = Harness.open(home, name, bundleOf("cart_id" to cart))

    /**
     * Polls until every expected text is among the view's texts. Order and extra texts don't
     * matter, so a call with nothing expected passes at once.
     */
    private fun shows(view: View, vararg expected: String) = Harness.waitUntil { texts(view).containsAll(expected.asList()) }

    private fun shows(screen: Fragment, vararg expected: String) = shows(screen.requireView(), *expected)

    /**
     * Only the latest toast is compared, so a test that expects the same text twice must reset
     * ShadowToast in between.
     */
    private fun toast(text: String) = Harness.waitUntil { ShadowToast.getTextOfLatestToast() == text }

    private fun shippingShows(cart: String, vararg rows: String) {
        val screen = open("ShippingFragment", cart) as ShippingFragment
        shows(screen, "Shipping method", *rows)
        assertEquals(View.GONE, screen.getBinding().shimmerView.visibility)
        // The row count must equal the number of shipping methods, so one row for cart 2 also
        // asserts that no second method was listed.
        assertEquals(rows.size, screen.shippingMethods.size)
    }

    @Test
    fun checkoutShowsItsStepsAndTheDefaultPaymentAndOpensAStep() {
        val checkout = open("CheckoutFragment")
        shows(checkout, "Billing details", "Shipping details", "Shipping method", "Payment method", "Cash on delivery")
        // Finds the first semantics node whose first text is exactly "Billing details" and invokes
        // its click action directly instead of dispatching a touch.
        Harness.nodes(checkout.requireView()).first { it.config.getOrNull(SemanticsProperties.Text)?.first()?.text == "Billing details" }
            .config[SemanticsActions.OnClick].action!!()
        Harness.idle()
        // The step that was opened must be the last fragment in the activity's manager.
        assertTrue(home.supportFragmentManager.fragments.last() is BillingDetailsFragmentCompose)
    }

    @Test
    fun billingDetailsLabelsItsFields() = shows(open("BillingDetailsFragmentCompose"), "First name", "Last name", "Address", "Email")

    @Test
    fun shippingDetailsLabelsItsFields() = shows(open("ShippingDetailsFragmentCompose"), "Name", "Address", "City")

    /**
     * With cart 1 the flat rate reads $5.75, against $5 for cart 2, and a second method is listed.
     */
    @Test
    fun shippingPricesIncludeTaxWhenTheCartShowsThemSo() = shippingShows("1", "Flat rate $5.75", "Local pickup $0")

    @Test
    fun shippingPricesLeaveTaxOutOtherwise() = shippingShows("2", "Flat rate $5")

    @Test
    fun noShippingMethodsSaySoAndGoBack() {
        open("ShippingFragment", "3")
        toast("No shipping methods are available for this address.")
        // After the toast, no ShippingFragment remains in the manager, so the screen removed
        // itself.
        assertTrue(home.supportFragmentManager.fragments.none { it is ShippingFragment })
    }

    @Test
    fun aFailureAndAnyOtherStateShowTheErrorMessage() {
        val screen = open("ShippingFragment", "9") as ShippingFragment
        toast("Please try again later!")
        // Clears the latest toast so that the second wait cannot pass on the first message.
        ShadowToast.reset()
        // Forcing the cart into Resource.Loading must toast the same message, so any state other
        // than the handled ones falls through to the error.
        screen.getViewModel().cart.value = Resource.Loading
        toast("Please try again later!")
    }

    @Test
    fun shippingAndPaymentMethodScreensShowTheirMethods() {
        shows(open("ShippingMethodFragment", "1"), "Flat rate", "Local pickup")
        shows(open("PaymentMethodFragment"), "Cash on delivery", "Bank transfer")
    }

    @Test
    fun ordersShowAProgressBarThenEachStatusWithItsOrdersOrNone() {
        // Checks before gate.countDown() see the screen while it waits; the progress bar must be
        // present then and gone once the orders appear.
        Harness.gated("my_orders") { gate ->
            val binding = (home.navigationController.navigateTo("MyOrdersFragment") as MyOrdersFragment).getBinding() as FragmentMyOrdersBinding
            // A progress bar is detected as any semantics node that carries ProgressBarRangeInfo.
            val progress = { Harness.nodes(binding.progressView).any { SemanticsProperties.ProgressBarRangeInfo in it.config } }
            assertTrue(progress())
            gate.countDown()
            // The two spaces between the order number and the total are part of the expected text.
            // "No orders yet" is shown for the status that has no orders.
            shows(binding.root, "Processing", "#1  $12.50", "#2  $7.00", "Completed", "No orders yet")
            assertFalse(progress())
        }
    }
}
