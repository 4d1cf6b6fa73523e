package ui

import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment

class ListScreenState {
    fun Render(categoryIndex: Int, maxHeight: Float, changed: Int, composer: Composer, defaults: Int): Unit = TODO("list screen")

    fun getProductId(): Int = TODO("list screen")

    fun showFragment(fragment: Fragment): Unit = TODO("list screen")

    companion object {
        @JvmStatic
        fun reload(state: ListScreenState): Unit = TODO("list screen")
    }
}
