// Stand-in for Material's dropdown end-icon delegate, known by its shipped name.
package com.google.android.material.textfield

class j_2 {
    @JvmField
    var o = 0L

    @JvmField
    var m = false

    fun u(): Unit = TODO("dropdowns")
}
