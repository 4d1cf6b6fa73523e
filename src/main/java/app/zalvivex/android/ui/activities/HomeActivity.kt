package app.zalvivex.android.ui.activities

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.zalvivex.android.databinding.ActivityHomeBinding
import ui.HomeFragment
import viewmodel.NavigationController

/** Hosts the screens; NavigationController opens them in its container. */
class HomeActivity : FragmentActivity() {
    val navigationController by lazy { NavigationController(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityHomeBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(NavigationController.CONTAINER, HomeFragment(), "HomeFragment").commitNow()
        }
    }

    fun refreshCartCount(): Unit = TODO("cart")
}
