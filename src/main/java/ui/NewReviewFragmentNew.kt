package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentComposeBinding
import app.zalvivex.android.repository.ReviewsRepository
import app.zalvivex.android.viewmodel.ReviewsViewModel

class NewReviewFragmentNew : BaseFragment<ReviewsViewModel, FragmentComposeBinding, ReviewsRepository>(
    ReviewsViewModel::class.java, FragmentComposeBinding::inflate, ::ReviewsRepository,
) {
    @Composable
    fun reviewContent(): Unit = TODO("reviews")

    fun Content(composer: Composer, changed: Int): Unit = TODO("reviews")
}
