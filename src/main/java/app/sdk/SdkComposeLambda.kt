/*
 * Wraps the no-argument result callback as a handler that takes one ignored argument. It then
 * renders either SdkScreen or the SDK's SubscribeFlow, titled with the formatted serial number.
 * Screen 0 selects SdkScreen; every other value, 1 included, takes the SubscribeFlow path.
 */
package app.sdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.screens.SdkScreen
import veltenor.charging.multicharge.sdk.internal.MultiChargeSdkImpl

/**
 * Composable content for one of three SDK screens, selected by [screen]; each screen reports
 * back through the given result callback.
 */
class SdkComposeLambda(
    val screen: Int,
    val sdk: MultiChargeSdkImpl,
    val serialNumber: String
) {

    @Composable
    operator fun invoke(result: () -> Unit) {
        when (screen) {
            0 -> {
                val enabled = sdk.settings.enabled
                val title = SerialNumberFormatter.format(serialNumber)
                // remember keyed on result keeps the same wrapper across recompositions and builds
                // a new one only when a different callback is passed.
                val onResult = remember(result) { { _: Any? -> result() } }
                SdkScreen(title, onResult)
            }
            1 -> {
                val enabled = sdk.settings.enabled
                val title = SerialNumberFormatter.format(serialNumber)
                val onResult = remember(result) { { _: Any? -> result() } }
                // Same title and wrapper as screen 0, shown through the SDK's flow instead of
                // SdkScreen.
                sdk.SubscribeFlow(title, onResult)
            }
            else -> {
                val enabled = sdk.settings.enabled
                val title = SerialNumberFormatter.format(serialNumber)
                val onResult = remember(result) { { _: Any? -> result() } }
                sdk.SubscribeFlow(title, onResult)
            }
        }
    }
}
