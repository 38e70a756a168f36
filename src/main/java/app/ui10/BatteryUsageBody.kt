package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.climate4.PaymentOptionType
import app.climate4.UsageState

/**
 * The battery usage screen's body: one switch that lets the air conditioning run on the car's battery. It is on
 * while the car reports [PaymentOptionType.On]; while a change is being sent ([PaymentOptionType.Sending]) a
 * progress indicator stands in for it, and it can't be used while the car doesn't tell ([PaymentOptionType.Invalid]).
 */
@Composable
fun BatteryUsageBody(
    batteryUsage: UsageState,
    modifier: Modifier,
    onChanged: (Boolean) -> Unit,
    paddingValues: PaddingValues,
) {
    Column(modifier.fillMaxWidth().padding(paddingValues).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.climate_battery_usage_switch),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.weight(1f),
            )
            if (batteryUsage.batteryUsage == PaymentOptionType.Sending) {
                CircularProgressIndicator(Modifier.testTag("battery_usage_progress"))
            } else {
                Switch(
                    checked = batteryUsage.batteryUsage == PaymentOptionType.On,
                    onCheckedChange = onChanged,
                    enabled = batteryUsage.batteryUsage != PaymentOptionType.Invalid,
                    modifier = Modifier.testTag("battery_usage_switch"),
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.climate_battery_usage_description),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
