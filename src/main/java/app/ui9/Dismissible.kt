package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * [content] in a dialog over the screen: a back press or a tap outside calls [onDismiss] only where
 * [onDismissOnBackPress] / [onDismissOnClickOutside] allow it; otherwise the content closes the dialog itself.
 */
@Composable
fun dismissible(
    onDismiss: () -> Unit,
    onDismissOnBackPress: Boolean,
    onDismissOnClickOutside: Boolean,
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = onDismissOnBackPress,
            dismissOnClickOutside = onDismissOnClickOutside,
        ),
    ) {
        content()
    }
}
