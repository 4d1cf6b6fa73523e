/*
 * The page list screen. On view creation it stores the "title" argument in listConfig, gives the
 * view model the database's common DAO as its cache, and composes a PageListComposeAction of kind
 * 1. The refresh button replaces that content with a kind 0 action.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.factory.BaseFragment
import app.zalvivex.android.database.AppDatabase
import app.zalvivex.android.databinding.FragmentPageListComposeBinding
import app.zalvivex.android.repository.PageListRepository
import app.zalvivex.android.viewmodel.PageListViewModel

class PageListComposeFragment : BaseFragment<PageListViewModel, FragmentPageListComposeBinding, PageListRepository>(
    PageListViewModel::class.java, FragmentPageListComposeBinding::inflate, ::PageListRepository,
) {
    /** The list's title (the screen's "title" argument), handed to the list view with its items. */
    @JvmField
    var listConfig: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // null when there is no arguments bundle or no "title" key.
        listConfig = arguments?.getString("title")
        // Assigned on every view creation, before the content is set.
        getViewModel().cache = AppDatabase.get(requireContext()).commonDao()
        getBinding().refreshButton.setOnClickListener { onRefreshButtonClick() }
        getBinding().composeView.setContent(composableLambdaInstance(1402796540, true, PageListComposeAction(this, 1)) as @Composable () -> Unit)
    }

    /**
     * Calling setContent again with a lambda of a different key replaces the whole composition in
     * the view.
     */
    fun onRefreshButtonClick() =
        getBinding().composeView.setContent(composableLambdaInstance(1854351370, true, PageListComposeAction(this, 0)) as @Composable () -> Unit)
}
