package app.ui10

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.alerts.Event
import app.alerts.PauseReason
import app.ui.theme2.SpinnerButtonColors
import kotlinx.coroutines.flow.StateFlow
import skoda.rpa.ErrorText
import androidx.compose.runtime.collectAsState as collectFlowAsState

// The park-assist module's controls and texts as its screens (ChargingScreens2) call them.

/** The module's icon, tinted as its content. */
@Composable
fun RpaIcon(modifier: Modifier, painter: Painter) {
    Icon(painter = painter, contentDescription = null, modifier = modifier)
}

/** The module's button showing [text], in [color]'s background and text colours. */
@Composable
fun RpaButton(modifier: Modifier, text: String, enabled: Boolean, color: SpinnerButtonColors, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(color.background.defaultColor.toULong()),
            contentColor = Color(color.iconTintAndText.defaultColor.toULong()),
            disabledContainerColor = Color(color.background.disabledColor.toULong()),
            disabledContentColor = Color(color.iconTintAndText.disabledColor.toULong()),
        ),
    ) { Text(text) }
}

/** The title and text keys of a failed manoeuvre: by its [event], else by the app's [status] ([statusToAlertTexts]). */
fun errorText(event: Event, status: PauseReason): ErrorText = statusToAlertTexts(event, status)

/** The flow's values as composition state, starting from its current value. */
@Composable
fun <T> StateFlow<T>.collectAsState(): State<T> = collectFlowAsState()
