/*
 * Lists the four checkout steps by translated name, each opening its screen with this fragment's
 * own arguments, and shows the title of the first payment method returned. Content reads the
 * translated states and payment, so finished translations and the payment lookup recompose the
 * list. The file also holds shared helpers, and BillingDetailsFragmentCompose uses translated and
 * form.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.repository.BillingRepository
import app.zalvivex.android.ui.activities.HomeActivity
import app.zalvivex.android.viewmodel.BillingViewModel
import com.appmysite.baselibrary.utils.AMSLanguageUtils
import kotlinx.coroutines.launch

class CheckoutFragment : BaseFragment<BillingViewModel, FragmentComposeBinding, BillingRepository>(
    BillingViewModel::class.java, FragmentComposeBinding::inflate, ::BillingRepository,
) {
    /**
     * Property initialisation runs at construction, so each translation request starts then,
     * before any view exists.
     */
    private val steps = listOf("Billing details" to "BillingDetailsFragmentCompose", "Shipping details" to
        "ShippingDetailsFragmentCompose", "Shipping method" to "ShippingFragment", "Payment method" to "PaymentMethodFragment")
        .map { (name, screen) -> translated(name) to screen }

    /**
     * Stays null when the lookup fails or returns no methods, and the text then shows empty.
     */
    private val payment = mutableStateOf<String?>(null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().composeView.setContent { Content(currentComposer, 0) }
        viewLifecycleOwner.lifecycleScope.launch {
            payment.value = (getViewModel().repository.paymentMethods() as? Resource.Success)?.value?.firstOrNull()?.title
        }
    }

    fun Content(composer: Composer, changed: Int) = restartable(composer, changed, 1850501, ComposableRecomposeDispatcher(this, changed, 5)) {
        // Reading each state's value here makes a later translation recompose the list.
        links(steps.map { it.first.value }, payment.value)
    }

    /** The steps, each opening its screen, and the payment method chosen by default. */
    private fun links(names: List<String>, payment: String?): @Composable () -> Unit = {
        Column {
            // zip pairs names with steps by position, and both lists have four entries. The click
            // passes this fragment's arguments, which may be null, on to the step's screen.
            for ((name, step) in names.zip(steps)) Text(name, Modifier.clickable {
                (requireActivity() as HomeActivity).navigationController.navigateTo(step.second, arguments)
            })
            Text(payment.orEmpty())
        }
    }
}

/**
 * A null entry shows as empty text.
 */
internal fun titles(list: List<String?>): @Composable () -> Unit = { Column { list.forEach { Text(it ?: "") } } }

/** A label's text, as a state that its translation fills. */
internal fun translated(text: String) = mutableStateOf("").also { s -> AMSLanguageUtils.downloadLanguageStaticModel(text) { s.value = it } }

/** A form of text fields, one for each label. */
@Suppress("UNCHECKED_CAST")
internal fun ComposeView.form(vararg labels: Any) = setContent {
    Column {
        // Each label's field state is remembered by its position in the composition, so the
        // labels' count and order should stay fixed between compositions.
        labels.forEach { label ->
            val value = remember { mutableStateOf("") }
            // Each label must be a composable lambda, like those made by composableLambdaInstance.
            // Typed text lives only in this remembered state.
            OutlinedTextField(value.value, { value.value = it }, label = label as @Composable () -> Unit)
        }
    }
}
