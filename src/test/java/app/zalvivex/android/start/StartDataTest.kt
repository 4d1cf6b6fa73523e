/*
 * Robolectric tests of start-up and of the settings screen: the view model factory, storing
 * settings, applying default data and dynamic fonts, and the fallbacks when the store fails.
 * withEmptyStore starts a second StoreServer over an empty directory and points AppConfig.baseUrl
 * at it for the block. It then restores the main store's URL and closes the server through use.
 * Font state is checked through the "font_cache_prefs" preferences and the DynamicFontRegistry
 * listeners, which the font test clears after use.
 */
package app.zalvivex.android.start

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.factory.ViewModelFactory
import app.font.DynamicFontManager
import app.font.DynamicFontRegistry
import app.font.DynamicFontUpdater
import app.zalvivex.android.Harness
import app.zalvivex.android.network.ApiData
import app.zalvivex.android.repository.*
import app.zalvivex.android.viewmodel.*
import com.appmysite.baselibrary.utils.AMSFontUtils
import config.AppConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import store.StoreServer
import ui.SettingsFragment

/**
 * A ViewModel type that the factory has no case for.
 */
private class UnknownViewModel : ViewModel()

@RunWith(RobolectricTestRunner::class)
class StartDataTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun withEmptyStore(block: () -> Unit) = StoreServer(File("target/empty-store")).start().use { empty ->
        val url = Harness.store.url
        AppConfig.baseUrl = empty.url
        try { block() } finally { AppConfig.baseUrl = url }
    }

    @Test
    fun factoryBuildsEachViewModelFromItsRepositoryAndRefusesOthers() {
        val app = RuntimeEnvironment.getApplication()
        // Each view model is paired with the repository it is built from; ProductSearchViewModel
        // reuses ProductListRepository.
        val pairs = listOf<Pair<Class<out ViewModel>, BaseRepository>>(
            SplashViewModel::class.java to SplashRepository(), MyAppsViewModel::class.java to MyAppsRepository(),
            MenuViewModel::class.java to MenuRepository(), PageListViewModel::class.java to PageListRepository(),
            PostListViewModel::class.java to PostListRepository(), LoginViewModel::class.java to LoginRepository(),
            ForgotPasswordViewModel::class.java to ForgotPasswordRepository(), ProfileViewModel::class.java to ProfileRepository(),
            SettingsViewModel::class.java to SettingsRepository(), DetailsViewModel::class.java to DetailsRepository(),
            WebviewViewModel::class.java to WebviewRepository(), CustomPageListViewModel::class.java to CustomPageRepository(),
            CustomSearchViewModel::class.java to CustomSearchRepository(), HomeViewModel::class.java to HomeRepository(),
            CategoryViewModel::class.java to CategoryRepository(), ProductDetailsViewModel::class.java to ProductDetailsRepository(),
            ProductListViewModel::class.java to ProductListRepository(),
            ProductCategoryViewModel::class.java to ProductCategoryRepository(), ReviewsViewModel::class.java to ReviewsRepository(),
            BillingViewModel::class.java to BillingRepository(), ShippingViewModel::class.java to ShippingRepository(),
            CartViewModel::class.java to CartRepository(), ApplyCouponViewModel::class.java to ApplyCouponRepository(),
            RewardsViewModel::class.java to RewardsRepository(), FieldEditorViewModel::class.java to FieldEditorRepository(),
            AddressViewModel::class.java to AddressRepository(), AdditionalFieldViewModel::class.java to AdditionalFieldRepository(),
            PaymentsViewModel::class.java to PaymentsRepository(), MyOrdersViewModel::class.java to MyOrdersRepository(),
            ProductSearchViewModel::class.java to ProductListRepository(),
            DefaultErrorViewModel::class.java to DefaultErrorRepository(), BookmarkViewModel::class.java to BookmarkRepository(),
        )
        // isInstance confirms that create returns the requested type for every pair.
        for ((type, repository) in pairs) assertTrue(type.isInstance(ViewModelFactory(repository, app).create(type)))
        // With null for the application, the payments view model is still created and exposes
        // addNewCard.
        val payments = ViewModelFactory(PaymentsRepository(), null).create(PaymentsViewModel::class.java)
        assertNotNull(payments.addNewCard)
        // An unknown class must raise IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { ViewModelFactory(HomeRepository(), app).create(UnknownViewModel::class.java) }
    }

    @Test
    fun startStoresSettingsAppliesDefaultDataAndFonts() {
        var notified = 0
        // Counts listener notifications, and exactly one is expected while the app starts.
        DynamicFontRegistry.listeners.add { notified++ }
        Harness.startApp()
        assertTrue(ApiData.getInstance().getSettingsData(context)!!.contains("heading_font"))
        assertEquals("&#36;", AppConfig.defaultData!!.currency_symbol)
        val prefs = context.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE)
        // The stored heading font URL must end with the font's path.
        assertTrue(prefs.getString("heading_font_url", "")!!.endsWith("fonts/heading.ttf"))
        assertNotNull(AMSFontUtils.getCurrentParagraphFont())
        assertEquals(1, notified)
        // The listeners are held by DynamicFontRegistry, so clearing them keeps this counter out
        // of later tests.
        DynamicFontRegistry.listeners.clear()
    }

    @Test
    fun aFailedSettingsFetchStillReachesHome() = withEmptyStore {
        // Cleared first, so the null checked after start shows that the failed fetch set nothing.
        AppConfig.defaultData = null
        // Home is still reached and is found by the tag "HomeFragment".
        assertNotNull(Harness.startApp().supportFragmentManager.findFragmentByTag("HomeFragment"))
        assertNull(ApiData.getInstance().getSettingsData(context))
        assertNull(AppConfig.defaultData)
    }

    @Test
    fun aNon2xxFontLeavesTheEarlierCache() {
        Harness.store
        // A copy of the heading font under another name serves as the earlier cached file.
        val cached = File(context.filesDir, "old.ttf").apply { writeBytes(File("stubs/store/fonts/heading.ttf").readBytes()) }
        val prefs = context.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE)
        // commit writes synchronously, so the values are in place before the update reads them.
        prefs.edit().putString("heading_font", cached.path).putString("heading_font_url", "old").commit()
        // The settings name a font path that the update must fail to download.
        ApiData.getInstance().setSettingsData(context, """{"heading_font": "fonts/missing.ttf"}""")
        // runBlocking runs the update to completion before the checks; the trailing lambda does
        // nothing.
        runBlocking { DynamicFontUpdater(DynamicFontManager.forContext(context)) {}.update() }
        // Both the cached path and the URL keep their earlier values.
        assertEquals(cached.path, prefs.getString("heading_font", null))
        assertEquals("old", prefs.getString("heading_font_url", null))
    }

    @Test
    fun pullToRefreshStoresSettingsOrStopsTheSpinner() {
        val home = Harness.startApp()
        val screen = Harness.open(home, "SettingsFragment") as SettingsFragment
        val swipe = (screen.getBinding() as app.zalvivex.android.databinding.FragmentDefaultErrorBinding).swipeRefresh
        // Turns the spinner on, then calls the private listener as a pull would.
        val pull = { swipe.isRefreshing = true; listener(swipe).onRefresh() }
        withEmptyStore {
            pull()
            // Against the empty store the fetch fails, and the spinner must still stop.
            Harness.waitUntil { !swipe.isRefreshing }
        }
        // Replaced with an empty object, so finding paragraph_font afterwards proves that the
        // refresh stored new settings.
        ApiData.getInstance().setSettingsData(context, "{}")
        pull()
        Harness.waitUntil { !swipe.isRefreshing }
        assertTrue(ApiData.getInstance().getSettingsData(context)!!.contains("paragraph_font"))
    }

    /**
     * The listener field is private, so it is read by reflection.
     */
    private fun listener(view: SwipeRefreshLayout) =
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener
}
