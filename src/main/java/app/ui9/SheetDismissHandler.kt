package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Reports through [onDismiss] when a bottom sheet that was shown is hidden again, whichever way it
 * was closed (its buttons, a swipe or a tap outside). [isVisible] is the sheet's current visibility.
 */
@Composable
fun SheetDismissHandler(isVisible: Boolean, onDismiss: () -> Unit) {
    var wasVisible by remember { mutableStateOf(false) }
    LaunchedEffect(isVisible) {
        if (isVisible) {
            wasVisible = true
        } else if (wasVisible) {
            wasVisible = false
            onDismiss()
        }
    }
}
