package viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Opens a screen of package ui by its class name in the host activity's container. */
class NavigationController(private val activity: FragmentActivity) {
    @JvmOverloads
    fun navigateTo(name: String, arguments: Bundle? = null): Fragment {
        val fragment = Class.forName("ui.$name").getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = arguments
        activity.supportFragmentManager.beginTransaction().replace(CONTAINER, fragment, name).addToBackStack(name).commit()
        activity.supportFragmentManager.executePendingTransactions()
        return fragment
    }

    companion object {
        val CONTAINER = app.zalvivex.android.R.id.container
    }
}
