// Stand-in for Material's dropdown end-icon delegate (DropdownMenuEndIconDelegate), known by its shipped name:
// the real class is package-private, so the app's listener cannot reach it.
package com.google.android.material.textfield

import android.view.View
import android.widget.AutoCompleteTextView
import com.google.android.material.R
import ui.DropdownTouchListener

/** Installs itself on the layout's end icon: a release there toggles the field's dropdown list. */
class j_2(layout: TextInputLayout, private val field: AutoCompleteTextView) {
    /** When the list was last toggled (uptime ms). */
    @JvmField
    var dropdownPopupActivatedAt = 0L

    /** Set by a toggle: the next call of showHideDropdown() only clears it, unless the release came over 300 ms later. */
    @JvmField
    var dropdownPopupDirty = false

    init {
        // Clickable, so that the icon takes a tap's whole gesture and its release reaches the listener.
        layout.findViewById<View>(R.id.text_input_end_icon)!!.apply { isClickable = true }.setOnTouchListener(DropdownTouchListener(this, 2))
    }

    fun showHideDropdown() {
        if (dropdownPopupDirty) dropdownPopupDirty = false
        else if (field.isPopupShowing) field.dismissDropDown()
        else field.run { requestFocus(); showDropDown() }
    }
}
