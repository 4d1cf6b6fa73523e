/*
 * Collects the view model's paged posts for as long as the view exists and passes them to a
 * PagingDataCollector built from this fragment and a layout kind. The kind comes from the screen's
 * "grid" argument.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentCustomPostComposeListBinding
import app.zalvivex.android.repository.PostListRepository
import app.zalvivex.android.viewmodel.PostListViewModel
import kotlinx.coroutines.launch

class CustomPostComposeFragment : BaseFragment<PostListViewModel, FragmentCustomPostComposeListBinding, PostListRepository>(
    PostListViewModel::class.java, FragmentCustomPostComposeListBinding::inflate, ::PostListRepository,
) {
    /** Shows the posts in a grid when the "grid" argument is true, else in a list. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null arguments bundle makes the comparison null == true, which is false, so a missing
        // bundle or key gives kind 1, just as false does.
        val kind = if (arguments?.getBoolean("grid") == true) 0 else 1
        // The coroutine runs in the view's lifecycle scope, so collect is cancelled when the view
        // is destroyed, even if the fragment instance lives on.
        viewLifecycleOwner.lifecycleScope.launch { getViewModel().posts.collect(PagingDataCollector(this@CustomPostComposeFragment, kind)) }
    }
}
