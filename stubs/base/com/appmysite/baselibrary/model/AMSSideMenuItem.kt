// Stand-in for the maker's base library (not served).
package com.appmysite.baselibrary.model

class AMSSideMenuItem {
    var itemName: String? = null
    var itemPosition: String? = null
    var itemStatus = 0
    var itemType: String? = null
    var itemUrl: String? = null
    var postType: String? = null
    var sideMenuSubItemList: List<AMSSideMenuItem>? = null
    var itemObject: String? = null
    var itemObjectId: String? = null
    var isCustomPro = false
}
