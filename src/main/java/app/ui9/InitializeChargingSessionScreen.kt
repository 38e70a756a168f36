package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.charging4.EvseIconState
import app.charging4.PaymentViewModel
import app.textfield.CloseItem
import app.textfield.Toolbar
import org.koin.androidx.compose.koinViewModel

/*
 * The charging session being started (route initializeChargingSession, NavScreen's last case through
 * ScreenRenderer.render), over the view model Koin builds for it: app.charging4.PaymentViewModel (DefinitionFactory2
 * kind 12), whose state is the charge point (EVSE) id and the connector's icon of the start-charging parameters that
 * the station's screen chose (PoiDetailViewModel.selectChargingPoint), and whose action closes the screen
 * (CancelSupplier: the navigator's close). No screen for it exists in the tree: this plain form shows the charge
 * point with the session's connect-your-car texts (assumption: the charging_session_info_* strings, as the session
 * starts once the car is connected).
 */
@Composable
fun InitializeChargingSessionScreen() {
    val viewModel = koinViewModel<PaymentViewModel>()
    val state by viewModel.readState.collectAsState()
    InitializeChargingSessionContent(state as EvseIconState, onClose = { viewModel.paymentRepository.invoke() })
}

@Composable
fun InitializeChargingSessionContent(state: EvseIconState, onClose: () -> Unit) {
    Scaffold(
        topBar = { Toolbar(title = stringResource(R.string.charging_session_title), navigation = CloseItem(onClick = onClose)) },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize().padding(16.dp)) {
            state.icon?.let { Icon(painterResource(it), contentDescription = null, modifier = Modifier.size(48.dp)) }
            state.evseId?.let {
                Text(stringResource(R.string.charging_session_connector))
                Text(it, modifier = Modifier.testTag("charging_session_evse_id"))
            }
            Text(stringResource(R.string.charging_session_info_title), modifier = Modifier.padding(top = 16.dp))
            Text(stringResource(R.string.charging_session_info_body))
        }
    }
}
