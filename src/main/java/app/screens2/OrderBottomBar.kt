package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.order.VehicleOrderState
import app.theme2.LocalDimensions

/**
 * The order detail screen's bottom bar (SpeedScreen's order detail): the activation button with the state's text,
 * shown only when the state offers it; a tap opens the enrollment ([onOpenEnrollment]).
 */
@Composable
fun OrderBottomBar(state: VehicleOrderState, onOpenEnrollment: () -> Unit) {
    if (!state.showActivateButton) return
    PrimaryButton(
        text = state.activateButtonText,
        onClick = onOpenEnrollment,
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalDimensions.current.padding)
            .testTag("order_activate_cta"),
        isLoading = state.isLoading,
    )
}
