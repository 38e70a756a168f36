/*
 * Draws a booking-request button inside a GradientBox. AnimatedVisibilityContent wraps
 * GradientBoxContent so the button can sit in an animated visibility block, and the click handler
 * and state are passed straight through.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking2.ServiceDetailState
import app.screens2.OutlinedIconTextButton
import app.ui9.GradientBox
import app.ui9.insetModifier

@Composable
fun BoxScope.GradientBoxContent(
    onClick: () -> Unit, state: ServiceDetailState
) {
    // The same resource id is given to stringResource and insetModifier. The button is enabled
    // only while isRequestBookingButtonEnabled is true.
    OutlinedIconTextButton(
        text = stringResource(2131889574),
        modifier = Modifier.insetModifier(2131889574),
        onClick = onClick,
        enabled = state.isRequestBookingButtonEnabled
    )
}

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    onClick: () -> Unit, state: ServiceDetailState
) {
    GradientBox {
        GradientBoxContent(onClick, state)
    }
}
