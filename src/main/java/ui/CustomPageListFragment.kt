/*
 * Fills the ComposeView with a FragmentScreenContent lambda built from this fragment and case 1,
 * whereas the bottom sheet uses case 0. getCustomData runs from onViewCreated, and each call
 * replaces the content.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.factory.BaseFragment
import app.zalvivex.android.databinding.FragmentCustomPageListBinding
import app.zalvivex.android.repository.CustomPageRepository
import app.zalvivex.android.viewmodel.CustomPageListViewModel

class CustomPageListFragment : BaseFragment<CustomPageListViewModel, FragmentCustomPageListBinding, CustomPageRepository>(
    CustomPageListViewModel::class.java, FragmentCustomPageListBinding::inflate, ::CustomPageRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = getCustomData()

    /**
     * The lambda key is a fixed number, so repeated calls reuse the same composition group.
     */
    fun getCustomData() =
        getBinding().composeView.setContent(composableLambdaInstance(854566586, true, FragmentScreenContent(this, 1)) as @Composable () -> Unit)
}
