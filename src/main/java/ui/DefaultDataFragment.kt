/*
 * Runs the start's data loading in two steps. loadSettings runs once both observers are
 * registered. Each settings value goes to a DispatchingCallback that carries a ResultCallback, and
 * that ResultCallback is what calls loadDefaultData. Each default data value that is a Success
 * goes to a second DispatchingCallback together with the data. MainActivity.onStartDataLoaded runs
 * after every default data value.
 */
package ui

import android.os.Bundle
import android.view.View
import app.factory.BaseFragment
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.databinding.FragmentDefaultErrorBinding
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.defaultData.DefaultData
import app.zalvivex.android.repository.DefaultErrorRepository
import app.zalvivex.android.ui.activities.MainActivity
import app.zalvivex.android.viewmodel.DefaultErrorViewModel
import config.AppConfig

/** The start's data step: the store's settings, then its default data; then MainActivity goes on. */
class DefaultDataFragment : BaseFragment<DefaultErrorViewModel, FragmentDefaultErrorBinding, DefaultErrorRepository>(
    DefaultErrorViewModel::class.java, FragmentDefaultErrorBinding::inflate, ::DefaultErrorRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = getViewModel()
        viewModel.settings.observe(viewLifecycleOwner) {
            // The settings value reaches the callback unchanged. The step that asks for default
            // data lives in the ResultCallback it is given.
            DispatchingCallback(25, this, ResultCallback { viewModel.loadDefaultData() }).invoke(it)
        }
        viewModel.defaultData.observe(viewLifecycleOwner) {
            // Only a Success hands its data on, and the callback receives isAdded. The activity
            // call below runs for every result, so a failed load still moves the start forward,
            // only without default data.
            if (it is Resource.Success) DispatchingCallback(24, this, it.value).invoke(isAdded)
            (requireActivity() as MainActivity).onStartDataLoaded()
        }
        // Called last, after both observers are in place, so each result has a listener waiting
        // for it.
        viewModel.loadSettings()
    }

    /**
     * Writes the shared AppConfig.defaultData that other screens read, for example the currency
     * symbol in the orders list.
     */
    fun applyDefaultData(defaultData: DefaultData) {
        AppConfig.defaultData = defaultData
    }
}
