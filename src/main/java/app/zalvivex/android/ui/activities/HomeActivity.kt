/*
 * Activity that holds the app's screens; it opens on HomeFragment and refreshes a cart count on
 * demand.
 */
package app.zalvivex.android.ui.activities

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.zalvivex.android.databinding.ActivityHomeBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.repository.CartRepository
import kotlinx.coroutines.launch
import ui.HomeFragment
import viewmodel.NavigationController

/** Hosts the screens; NavigationController opens them in its container. */
class HomeActivity : FragmentActivity() {
    val navigationController by lazy { NavigationController(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityHomeBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            // Runs only on first creation; after recreation the fragment manager restores
            // HomeFragment, and replacing it again would discard the restored one.
            supportFragmentManager.beginTransaction().replace(NavigationController.CONTAINER, HomeFragment(), "HomeFragment").commitNow()
        }
    }

    /** The cart's item count, as last refreshed; home's title bar shows it. */
    val cartCount = MutableLiveData<Int>()

    fun refreshCartCount() {
        // Fetches every item without paging and publishes the count; a failed call leaves the last
        // count unchanged.
        lifecycleScope.launch { (CartRepository().items() as? Resource.Success)?.let { cartCount.value = it.value.size } }
    }
}
