/*
 * Captures a parking screen's state, scroll state, callbacks and optional duration as a composable
 * function that takes PaddingValues. When invoked, it passes every captured value, together with
 * the padding it receives, unchanged to ShowScreen.
 */
package app.finance.form

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import parking.ParkingState
import app.ui10.ShowScreen
import kotlin.time.Duration

class FormContentLambda(
    val state: ParkingState,
    val scrollState: q0.k,
    val onSubmit: () -> Unit,
    val onReset: () -> Unit,
    val onClose: () -> Unit,
    val onDurationSelected: (Int) -> Unit,
    val onOpenSection: () -> Unit,
    val onDismiss: () -> Unit,
    val onFieldChanged: (Any?) -> Unit,
    val onRetry: () -> Unit,
    val durationValue: Duration?,
    val content: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        ShowScreen(
            state = state,
            scrollState = scrollState,
            paddingValues = padding,
            onSubmit = onSubmit,
            onReset = onReset,
            onClose = onClose,
            onDurationSelected = onDurationSelected,
            onOpenSection = onOpenSection,
            onDismiss = onDismiss,
            onFieldChanged = onFieldChanged,
            onRetry = onRetry,
            durationValue = durationValue,
            content = content
        )
    }
}
