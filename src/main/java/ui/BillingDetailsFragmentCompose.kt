/*
 * Turns four English labels into translated text states and hands them to the form extension,
 * which draws one text field per label. Each label is a composable lambda built from a Java class
 * that reads its state and this fragment's color each time it composes.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.repository.BillingRepository
import app.zalvivex.android.viewmodel.BillingViewModel

class BillingDetailsFragmentCompose : BaseFragment<BillingViewModel, FragmentComposeBinding, BillingRepository>(
    BillingViewModel::class.java, FragmentComposeBinding::inflate, ::BillingRepository,
) {
    /**
     * Kept as the raw Long of a Color so the Java label lambdas can pass it straight to text() as
     * the colour.
     */
    @JvmField
    var color: Long = Color.DarkGray.value.toLong()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = displayUi()

    fun displayUi() {
        // The destructuring order matches the list order, so first is "First name" and email is
        // "Email".
        val (first, last, address, email) = listOf("First name", "Last name", "Address", "Email").map(::translated)
        // Each lambda's key is the same number its class reports when composition tracing starts.
        getBinding().composeView.form(
            composableLambdaInstance(-801602914, true, BillingDetailsFirstNameText(this, first)),
            composableLambdaInstance(751484447, true, BillingDetailsLastNameText(this, last)),
            composableLambdaInstance(-1990395488, true, BillingDetailsAddressText(this, address)),
            composableLambdaInstance(-437308127, true, BillingDetailsEmailText(this, email)),
        )
    }
}
