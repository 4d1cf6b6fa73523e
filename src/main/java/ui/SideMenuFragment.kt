package ui

import android.os.Bundle
import android.view.View
import app.factory.BaseFragment
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.databinding.FragmentMenuBinding
import app.zalvivex.android.network.models.customMenu.CustomMenuItem
import app.zalvivex.android.repository.MenuRepository
import app.zalvivex.android.viewmodel.MenuViewModel
import com.appmysite.baselibrary.model.AMSSideMenuItem
import com.appmysite.baselibrary.sidemenu.AMSSideMenuView

/** The store's custom menu; a swipe down loads it again. */
class SideMenuFragment : BaseFragment<MenuViewModel, FragmentMenuBinding, MenuRepository>(
    MenuViewModel::class.java, FragmentMenuBinding::inflate, ::MenuRepository,
) {
    var sideMenu: AMSSideMenuView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sideMenu = getBinding().sideMenuView
        // A new list for each menu, so that a second load shows its items once.
        getViewModel().menu.observe(viewLifecycleOwner) { DispatchingCallback(19, this, ArrayList<AMSSideMenuItem>()).invoke(it) }
        getBinding().swipeRefresh.setOnRefreshListener(getViewModel()::loadMenu)
    }

    fun onMenuLoaded() {
        getBinding().swipeRefresh.isRefreshing = false
    }

    companion object {
        /** The children as menu items the way case 19 makes them, positions counted from 0. */
        @JvmStatic
        fun buildSubItems(children: List<CustomMenuItem>?): ArrayList<AMSSideMenuItem> =
            children.orEmpty().mapIndexedTo(ArrayList()) { position, child ->
                AMSSideMenuItem().apply {
                    itemName = child.title
                    itemPosition = position.toString()
                    itemStatus = 1
                    itemType = child.type
                    itemUrl = child.url
                    postType = child.post_type
                    sideMenuSubItemList = buildSubItems(child.children)
                    itemObject = child.`object`
                    itemObjectId = child.object_id
                }
            }
    }
}
