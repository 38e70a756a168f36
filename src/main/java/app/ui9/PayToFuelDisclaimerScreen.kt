package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.fuelstation.PaymentViewModel2
import app.fuelstation.TimerState
import app.ui10.ActiveLifecycleEffect
import org.koin.androidx.compose.koinViewModel

/**
 * payToFuelDisclaimer: the fueling session just started (the terms screen's start opens it, as does the polling
 * service's notification), over app.fuelstation.PaymentViewModel2, which starts the session's polling service and
 * opens the summary once the session is complete or the summary error once it fails. Written from the left-out
 * BackNavigationScreen (app/ui9/ScreenHelpers2.kt): a scaffold whose content is the pump and fuel (its title row)
 * over the time left (its icon row, dimmed once expired) and whose bottom bar goes back (their composables,
 * BackNavigationBar and BackNavigationContent, exist nowhere).
 */
@Composable
fun PayToFuelDisclaimerScreen() {
    val viewModel = koinViewModel<PaymentViewModel2>()
    ActiveLifecycleEffect(viewModel)
    val state by viewModel.readState.collectAsState()
    val timer = state as TimerState
    Scaffold(
        bottomBar = {
            Button(onClick = viewModel::onGoBack, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.button_back))
            }
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                timer.pumpNumber?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                if (!timer.fuelName.isNullOrBlank()) {
                    Text("|", style = MaterialTheme.typography.bodyMedium)
                    Text(timer.fuelName, style = MaterialTheme.typography.bodyMedium)
                }
            }
            Text(timer.timer, Modifier.alpha(if (timer.timeIsExpired) 0.3f else 1f), style = MaterialTheme.typography.bodyLarge)
        }
    }
}
