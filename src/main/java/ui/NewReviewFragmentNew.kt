/*
 * The review form. Its name, text and rating live in remembered state inside body. sending is
 * fragment-level Compose state: it is set when the button is pressed and cleared when the view
 * model's sent result arrives. Content reads sending in a restartable group and passes it to body
 * as busy, which disables the button. A Success pops back to the previous screen, and any other
 * result shows a toast.
 */
package ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.runtime.internal.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.factory.BaseFragment
import app.zalvivex.android.R
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.reviews.Review
import app.zalvivex.android.repository.ReviewsRepository
import app.zalvivex.android.viewmodel.ReviewsViewModel

/** The review form for the product given as "product_id"; a sent review returns to the previous screen. */
@Suppress("UNCHECKED_CAST")
class NewReviewFragmentNew : BaseFragment<ReviewsViewModel, FragmentComposeBinding, ReviewsRepository>(
    ReviewsViewModel::class.java, FragmentComposeBinding::inflate, ::ReviewsRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().composeView.setContent(composableLambdaInstance(-514945880, true, FragmentScreenContent(this, 4)) as @Composable () -> Unit)
        // Every result clears sending, so after a failure the button is enabled again.
        getViewModel().sent.observe(viewLifecycleOwner) {
            sending = false
            if (it is Resource.Success) parentFragmentManager.popBackStack()
            else Toast.makeText(requireContext(), R.string.review_failed, Toast.LENGTH_SHORT).show()
        }
    }

    @Composable
    fun reviewContent() = Content(currentComposer, 0)

    private var sending by mutableStateOf(false)

    /**
     * The rating starts at 5. The fields are remembered only within this composition.
     */
    private val body: @Composable (Boolean) -> Unit = { busy ->
        var name by remember { mutableStateOf("") }
        var text by remember { mutableStateOf("") }
        var rating by remember { mutableIntStateOf(5) }
        Column {
            TextField(name, { name = it }, label = { Text(stringResource(R.string.your_name)) })
            TextField(text, { text = it }, label = { Text(stringResource(R.string.your_review)) })
            // Tapping star i sets the rating to i. Tapping the third star, for example, shows
            // "★★★☆☆".
            Row { (1..5).forEach { i -> Text(if (i <= rating) "★" else "☆", Modifier.clickable { rating = i }) } }
            Button({
                sending = true
                // "product_id" must be present and numeric. A missing value throws at !!, and
                // non-numeric text throws NumberFormatException.
                getViewModel().send(Review(requireArguments().getString("product_id")!!.toInt(), name, text, rating))
            }, enabled = !busy && name.isNotBlank() && text.isNotBlank()) { Text(stringResource(R.string.send_review)) }
        }
    }

    /**
     * Reads sending inside the restartable group, so a change recomposes it. The lambda captures
     * that value as busy.
     */
    fun Content(composer: Composer, changed: Int) = restartable(composer, changed, -514945881, ComposableRecomposeDispatcher(this, changed, 2)) {
        val busy = sending;
        { body(busy) }
    }
}
