/*
 * Shows the titles of the store's payment methods in a Compose view. onViewCreated sets the
 * content, then fetches the methods on the view's lifecycle scope and stores them in the methods
 * state. Content reads that state inside its restart group, so a new list reruns the group.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.payments.PaymentMethod
import app.zalvivex.android.repository.BillingRepository
import app.zalvivex.android.viewmodel.BillingViewModel
import kotlinx.coroutines.launch

class PaymentMethodFragment : BaseFragment<BillingViewModel, FragmentComposeBinding, BillingRepository>(
    BillingViewModel::class.java, FragmentComposeBinding::inflate, ::BillingRepository,
) {
    /**
     * Snapshot state that holds an empty list until the fetch in onViewCreated completes.
     */
    private val methods = mutableStateOf(emptyList<PaymentMethod>())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().composeView.setContent(composableLambdaInstance(869452969, true, FragmentScreenContent(this, 5)) as @Composable () -> Unit)
        viewLifecycleOwner.lifecycleScope.launch {
            // Any result that is not a Success becomes an empty list.
            methods.value = (getViewModel().repository.paymentMethods() as? Resource.Success)?.value.orEmpty()
        }
    }

    @Composable
    fun paymentContent() = Content(currentComposer, 0)

    /**
     * paymentContent enters with changed 0, and 0 and 3 is 0, not 2, so on that path the body is
     * never skipped.
     */
    fun Content(composer: Composer, changed: Int) =
        restartable(composer, changed, 1850503, ComposableRecomposeDispatcher(this, changed, 3)) { titles(methods.value.map { it.title }) }
}
