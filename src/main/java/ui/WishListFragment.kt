/*
 * Keeps the wish list in snapshot state and draws one row per item. The first fetch appends its
 * items. A tap removes the item on the store and, only if that worked, from the list; a
 * dispatching callback then gets the outcome with a copy of the remaining items. Content reads the
 * list inside its restart group, so a change reruns the group.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.factory.BaseFragment
import app.zalvivex.android.R
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.databinding.FragmentWishListBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.cart.WishListItem
import app.zalvivex.android.repository.BookmarkRepository
import app.zalvivex.android.viewmodel.BookmarkViewModel
import kotlinx.coroutines.launch

/** The wish list: a tap on a product removes it. */
class WishListFragment : BaseFragment<BookmarkViewModel, FragmentWishListBinding, BookmarkRepository>(
    BookmarkViewModel::class.java, FragmentWishListBinding::inflate, ::BookmarkRepository,
) {
    private val items = mutableStateListOf<WishListItem>()

    private val body: @Composable (List<WishListItem>) -> Unit = { list ->
        Column {
            list.forEach {
                // The item's own string form sits on the left and the remove label on the right,
                // and the whole row is the tap target.
                Row(Modifier.fillMaxWidth().clickable { remove(it) }, Arrangement.SpaceBetween) { Text("$it"); Text(stringResource(R.string.wish_list_remove)) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().composeView.setContent { Content(currentComposer, 0) }
        viewLifecycleOwner.lifecycleScope.launch { (getViewModel().repository.wishList() as? Resource.Success)?.let { items += it.value } }
    }

    private fun remove(item: WishListItem) = viewLifecycleOwner.lifecycleScope.launch {
        val removed = getViewModel().repository.remove(item.id)
        if (removed) items.remove(item)
        // The copy is taken after the removal. With Lamp and Vase listed and Lamp removed, it
        // holds Vase and removed is true; a failed call leaves both items and passes false.
        DispatchingCallback(26, ArrayList(items), this@WishListFragment).invoke(removed)
    }

    fun Content(composer: Composer, changed: Int) = restartable(composer, changed, -1402007, ComposableRecomposeDispatcher(this, changed, 7)) {
        // The semicolon keeps the next lambda from becoming a trailing argument of toList().
        val list = items.toList();
        { body(list) }
    }
}
