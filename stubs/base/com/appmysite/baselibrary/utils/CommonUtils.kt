// Stand-in for the maker's base library (not served): the called members only.
package com.appmysite.baselibrary.utils

import android.util.Log

object CommonUtils {
    @JvmStatic
    fun showLogs(message: String) {
        Log.d("AMS", message)
    }
}
