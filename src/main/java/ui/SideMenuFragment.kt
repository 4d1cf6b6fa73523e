package ui

import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentMenuBinding
import app.zalvivex.android.network.models.customMenu.CustomMenuItem
import app.zalvivex.android.repository.MenuRepository
import app.zalvivex.android.viewmodel.MenuViewModel
import com.appmysite.baselibrary.model.AMSSideMenuItem
import com.appmysite.baselibrary.sidemenu.AMSSideMenuView

class SideMenuFragment : BaseFragment<MenuViewModel, FragmentMenuBinding, MenuRepository>(
    MenuViewModel::class.java, FragmentMenuBinding::inflate, ::MenuRepository,
) {
    var sideMenu: AMSSideMenuView? = null

    fun onMenuLoaded(): Unit = TODO("side menu")

    companion object {
        @JvmStatic
        fun buildSubItems(children: List<CustomMenuItem>?): ArrayList<AMSSideMenuItem> = TODO("side menu")
    }
}
