/*
 * Hosts the view-based payment form in Compose, full width, with horizontal and bottom padding and
 * animated size changes. Two PaymentFormUpdater objects share the same state and callback. Mode 0
 * builds the view once as the factory, and mode 1 runs on each update to apply pending actions.
 */
package app.payment

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import interop.AndroidView
import preview.PreviewModeScope
import androidx.compose.ui.platform.testTag

@Composable
fun PreviewModeScope.PaymentFormPreview(
    padding: Dp,
    state: PaymentForm2,
    onSubmit: (PaymentOutcome) -> Unit,
) {
    AndroidView(
        modifier = Modifier.fillMaxWidth()
            .padding(start = padding, end = padding, bottom = padding)
            .animateContentSize()
            .testTag("payment_form"),
        factory = PaymentFormUpdater(state, onSubmit, 0),
        update = PaymentFormUpdater(state, onSubmit, 1),
    )
}
