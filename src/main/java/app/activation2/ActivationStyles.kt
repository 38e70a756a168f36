package app.activation2

import androidx.compose.runtime.Composable
import app.climate4.HeaterState
import app.ui10.ClimateControlContent

object ActivationStyles {
    /** The climate control tile in its first state (loading), unwired, for the preview. */
    val previewContent: @Composable () -> Unit = { ClimateControlContent(HeaterState()) }
}
