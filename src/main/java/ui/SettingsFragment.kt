/*
 * Lets a swipe reload the settings through the view model. Every observed settings result goes to
 * a dispatching callback together with refreshed, an action that stops the refresh indicator and
 * starts a font update.
 */
package ui

import android.os.Bundle
import android.view.View
import actions.VoidAction
import androidx.lifecycle.lifecycleScope
import app.factory.BaseFragment
import app.font.DynamicFontManager
import app.font.DynamicFontUpdater
import app.zalvivex.android.dao.DispatchingCallback
import app.zalvivex.android.databinding.FragmentDefaultErrorBinding
import app.zalvivex.android.repository.SettingsRepository
import app.zalvivex.android.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch

/** Pull to refresh the store's settings; new settings may name new fonts. */
class SettingsFragment : BaseFragment<SettingsViewModel, FragmentDefaultErrorBinding, SettingsRepository>(
    SettingsViewModel::class.java, FragmentDefaultErrorBinding::inflate, ::SettingsRepository,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val refreshed = VoidAction {
            getBinding().swipeRefresh.isRefreshing = false
            // Runs on the fragment's own lifecycle scope rather than the view's, so it is bound to
            // the fragment's lifecycle.
            lifecycleScope.launch { DynamicFontUpdater(DynamicFontManager.forContext(requireContext())) {}.update() }
        }
        getViewModel().settings.observe(viewLifecycleOwner) { DispatchingCallback(17, this, refreshed).invoke(it) }
        getBinding().swipeRefresh.setOnRefreshListener { getViewModel().loadSettings() }
    }
}
