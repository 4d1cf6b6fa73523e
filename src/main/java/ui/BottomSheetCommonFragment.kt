/*
 * Shows a yes/no popup in a ComposeView placed at the bottom of the dialog window. Each display
 * function builds the same Popup with a different title. Yes goes through answer, which dismisses
 * the dialog at once and then reports true to callback. No runs a handler for that popup with the
 * popup's coroutine scope. Cancelling the dialog reports false directly, without going through
 * answer.
 */
package ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.zalvivex.android.R
import app.zalvivex.android.dao.DispatchingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** A yes/no popup, picked by the argument "bottom_sheet_screen"; the answer goes to callback (false when dismissed). */
class BottomSheetCommonFragment : DialogFragment() {
    /**
     * Set by the host before the popup is answered. The default does nothing, so an unset callback
     * drops the result.
     */
    var callback: (Boolean) -> Unit = {}

    /**
     * dismissNow runs first, so the fragment is removed synchronously before the callback sees the
     * answer.
     */
    private val answer: (Boolean) -> Unit = {
        dismissNow()
        callback(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // When there is no dialog or window, the gravity step is skipped and the content is
            // still set.
            dialog?.window?.setGravity(Gravity.BOTTOM)
            setContent(composableLambdaInstance(-505802775, true, FragmentScreenContent(this@BottomSheetCommonFragment, 0))
                as @Composable () -> Unit)
        }

    /**
     * Back or a touch outside cancels the dialog. A dismissal from answer does not come through
     * here, so callback is not called twice.
     */
    override fun onCancel(dialog: DialogInterface) = callback(false)

    @Composable
    fun displayLanguageChangePopup() = Popup(R.string.popup_language) { FalseInvokeCallback(answer, 0).invoke() }

    @Composable
    fun displayDeleteAccount() = Popup(R.string.popup_delete) { later(it, FlagCallbackCoroutine(answer, null)) }

    @Composable
    fun displayLogout() = Popup(R.string.popup_logout) { later(it, LogoutFlagCallbackCoroutine(answer, null)) }

    @Composable
    fun displayExitPopup() = Popup(R.string.popup_exit) { FalseInvokeCallback(answer, 1).invoke() }

    @Composable
    fun displayNotificationPopup() = Popup(R.string.popup_settings) { FalseInvokeCallback(answer, 2).invoke() }

    @Composable
    private fun Popup(title: Int, no: (CoroutineScope) -> Unit) {
        // This scope belongs to the composition, so work started in it by the No handlers is
        // cancelled when the popup leaves composition.
        val scope = rememberCoroutineScope()
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(title))
            Text(stringResource(R.string.popup_yes), Modifier.clickable { answer(true) }.padding(8.dp))
            Text(stringResource(R.string.popup_no), Modifier.clickable { no(scope) }.padding(8.dp))
        }
    }

    /** Runs a FlagCallbackCoroutine or LogoutFlagCallbackCoroutine in the popup's scope. */
    @Suppress("UNCHECKED_CAST")
    private fun later(scope: CoroutineScope, block: Any) =
        DispatchingCallback(3, scope, suspend { coroutineScope(block as suspend CoroutineScope.() -> Unit) }).invoke(null)
}
