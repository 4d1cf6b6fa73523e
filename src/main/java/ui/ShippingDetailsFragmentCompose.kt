/*
 * Fills a Compose form with three translated labels, drawn with shared dark grey styles as title,
 * subtitle and body text.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.repository.AddressRepository
import app.zalvivex.android.viewmodel.AddressViewModel

class ShippingDetailsFragmentCompose : BaseFragment<AddressViewModel, FragmentComposeBinding, AddressRepository>(
    AddressViewModel::class.java, FragmentComposeBinding::inflate, ::AddressRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = createUi()

    fun createUi() {
        // Color.value is an unsigned long, and toLong keeps its bits as a signed Long.
        val styles = ShippingDetailsStyles(Color.DarkGray.value.toLong())
        // Destructuring follows list order: the translation of Name, then Address, then City.
        val (name, address, city) = listOf("Name", "Address", "City").map(::translated)
        getBinding().composeView.form(
            composableLambdaInstance(-498007952, true, ShippingDetailsTitleText(styles, name)),
            composableLambdaInstance(-233963561, true, ShippingDetailsSubtitleText(styles, address)),
            composableLambdaInstance(699454318, true, ShippingDetailsBodyText(styles, city)),
        )
    }
}
