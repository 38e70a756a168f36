/*
 * Wraps a payment screen in a callable object whose rendering depends on kind. Kind 1 draws a
 * white Box, sets LocalBooleanSetting to false, and invokes a kind 0 instance inside it. Every
 * other kind, including 0, collects viewModel.uiState and passes state, the current value and
 * onUiEvent to the remembered screen host.
 */
package app.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.common.LocalBooleanSetting
import app.common.rememberScreenHost
import app.compose.collectState

class PaymentLambda(
    val state: ParkingManeuverDirectionSideStatus,
    val viewModel: PaymentFormViewModel,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val host = rememberScreenHost()
                val value = viewModel.uiState.collectState().value
                host.Content(state, value, viewModel::onUiEvent)
            }

            1 -> Box(modifier = Modifier.background(Color.White)) {
                CompositionLocalProvider(LocalBooleanSetting provides false) {
                    // The nested call uses kind 0, so it renders the host directly and does not
                    // recurse again.
                    PaymentLambda(state, viewModel, 0)()
                }
            }

            else -> {
                val host = rememberScreenHost()
                val value = viewModel.uiState.collectState().value
                host.Content(state, value, viewModel::onUiEvent)
            }
        }
    }
}
