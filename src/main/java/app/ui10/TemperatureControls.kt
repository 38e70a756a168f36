/*
 * Shows the target temperature's text in a centred row between a minus button and a plus button.
 * The buttons only call the callbacks, so the number changes only when the caller supplies a new
 * state. Test tags on both buttons and on the value let UI tests find each of them.
 */
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.charging.temperature.TemperatureUiState

/** The target temperature with a button on each side that lowers or raises it by one step. */
@Composable
fun TemperatureControls(
    state: TemperatureUiState,
    onIncreaseTemperature: () -> Unit,
    onDecreaseTemperature: () -> Unit,
) {
    // fillMaxSize with centred arrangement and alignment keeps the three parts in the middle of
    // whatever space the caller gives.
    Row(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onDecreaseTemperature, modifier = Modifier.testTag("temperature_decrease")) {
            Icon(painterResource(R.drawable.ic_minus), contentDescription = stringResource(R.string.temperature_decrease))
        }
        // The text is shown exactly as state.gauge.text holds it; no formatting or unit is added
        // here.
        Text(
            text = state.gauge.text,
            style = MaterialTheme.typography.displayMedium,
            modifier = Modifier.padding(horizontal = 24.dp).testTag("temperature_value"),
        )
        // The increase button sits on the right, mirroring the decrease button on the left.
        IconButton(onClick = onIncreaseTemperature, modifier = Modifier.testTag("temperature_increase")) {
            Icon(painterResource(R.drawable.ic_plus), contentDescription = stringResource(R.string.temperature_increase))
        }
    }
}
