package app.flow8

import app.snackbar.SnackbarMessage
import app.R

internal class ThresholdHandler(
    private val owner: StateCollector,
    private var active: Boolean

) {

    // Sends the feedback once when the value falls back below the threshold.
    suspend operator fun invoke(value: Float) {
        // At 9.0 or above the handler arms; nothing is sent while the value stays high.
        if (value >= 9.0f) {
            active = true
        } else if (active) {
            active = false
            // Disarms before sending, so repeated low readings never resend until the value
            // reaches 9.0 again.
            owner.settings.execute(SnackbarMessage(messageRes = R.string.fuel_level_low), false)
        }
    }
}
