package overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.window.Dialog

/**
 * Shows [layoutContent] in a dialog window over the screen: [dismissAction] runs when the user dismisses it
 * (back, a tap outside), [onShown] once the dialog is first shown.
 */
@Composable
fun hostAndroidView(
    dismissAction: () -> Unit,
    onShown: () -> Unit,
    layoutContent: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = dismissAction) {
        LaunchedEffect(Unit) { onShown() }
        layoutContent()
    }
}
