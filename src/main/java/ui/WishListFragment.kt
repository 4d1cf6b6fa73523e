package ui

import androidx.compose.runtime.Composer
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentWishListBinding
import app.zalvivex.android.repository.BookmarkRepository
import app.zalvivex.android.viewmodel.BookmarkViewModel

class WishListFragment : BaseFragment<BookmarkViewModel, FragmentWishListBinding, BookmarkRepository>(
    BookmarkViewModel::class.java, FragmentWishListBinding::inflate, ::BookmarkRepository,
) {
    fun Content(composer: Composer, changed: Int): Unit = TODO("wish list")
}
