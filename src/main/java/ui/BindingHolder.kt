/*
 * Exposes an implementer's view binding through one untyped method.
 */
package ui

import androidx.viewbinding.ViewBinding

interface BindingHolder {
    fun getBinding(): ViewBinding
}
