package ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

class BottomSheetCommonFragment : Fragment() {
    @Composable
    fun displayLanguageChangePopup(): Unit = TODO("bottom sheet")

    @Composable
    fun displayDeleteAccount(): Unit = TODO("bottom sheet")

    @Composable
    fun displayLogout(): Unit = TODO("bottom sheet")

    @Composable
    fun displayExitPopup(): Unit = TODO("bottom sheet")

    @Composable
    fun displayNotificationPopup(): Unit = TODO("bottom sheet")
}
