/*
 * Shows the running parking session from EvraNexViewModel. It gets the view model from Koin, ties
 * it to the screen's lifecycle and reads its state as SessionState. It then shows either the error
 * dialog alone or a scaffold with a back button, the session's details and an end button. Ending
 * takes two steps: the bottom button calls onEndSessionConfirmed. While showEndParkingConfirmation
 * is set, a dialog sends yes to onEndSession, and cancel or a tap outside to
 * onEndSessionDismissed.
 */
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui9.BackHandler
import app.viewmodel6.ActiveLifecycleEffect
import app.viewmodel6.ErrorDialog
import org.koin.androidx.compose.koinViewModel
import parking.EvraNexViewModel
import parking.SessionState
import parking.onBack
import parking.onCloseError
import parking.onCopyAddressToClipboard
import parking.onEndSession
import parking.onEndSessionConfirmed
import parking.onEndSessionDismissed

/**
 * evraNexSessionDetail: the running parking session (EvraNexViewModel's SessionState: the place's name and address,
 * the price, the end time, the elapsed and remaining time), its address copied and the session ended early after a
 * question. The release's "show on map" (OpenMapParking: route mapParking) is not offered: that route's screen exists
 * nowhere and throws. The release's screen (app.ui10.ShowLoyaltyScreen, LoyaltyScreens.kt, left out) stands
 * over parts that exist nowhere; this is its plain form.
 */
@Composable
fun EvraNexSessionDetailScreen() {
    // koinViewModel keys the instance to the current ViewModelStoreOwner, so recompositions get
    // the same view model.
    val viewModel = koinViewModel<EvraNexViewModel>()
    ActiveLifecycleEffect(viewModel)
    val state by viewModel.readState.collectAsState()
    // The cast throws if readState holds any state other than SessionState; the screen depends on
    // the view model emitting only that type.
    val session = state as SessionState
    // The back handler is registered before the error check returns early, so it stays in place
    // while the error dialog is shown.
    BackHandler(onBack = viewModel::onBack)
    val error = session.error
    // An error replaces the whole screen: the return skips the scaffold, and closing the dialog
    // calls onCloseError, after which the next state draws the screen again.
    if (error != null) {
        ErrorDialog(error = error, onDismiss = viewModel::onCloseError)
        return
    }
    // The end button is enabled only when isEndAllowed is true and neither loading nor an end
    // request is running, so a second request cannot be sent while one is in progress.
    Scaffold(
        topBar = {
            IconButton(onClick = viewModel::onBack, modifier = Modifier.padding(8.dp)) {
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = stringResource(R.string.back))
            }
        },
        bottomBar = {
            Button(
                onClick = viewModel::onEndSessionConfirmed,
                enabled = session.isEndAllowed && !session.endInProgress && !session.isLoading,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                Text(stringResource(R.string.charging_session_button_stop))
            }
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The spinner sits above the details without hiding them, both while loading and while
            // the session is being ended.
            if (session.isLoading || session.endInProgress) {
                CircularProgressIndicator()
            }
            Text(session.name)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(session.address, modifier = Modifier.weight(1f))
                // Copying is offered only for a non-empty address and not while the state is
                // loading.
                IconButton(
                    onClick = viewModel::onCopyAddressToClipboard,
                    enabled = session.address.isNotEmpty() && !session.isLoading,
                ) {
                    Icon(painterResource(R.drawable.ic_copy), contentDescription = stringResource(R.string.copy_clipboard_description))
                }
            }
            Text(session.price)
            // The label string and the end time are joined with ": " here instead of through a
            // format argument.
            Text(stringResource(R.string.charging_info_end_time) + ": " + session.endTime)
            Text(session.elapsedTime)
            // The remaining time fills the format argument of the auxiliary_heating_remaining
            // string.
            Text(stringResource(R.string.auxiliary_heating_remaining, session.remainingTime))
        }
        // The confirmation dialog is part of the scaffold's content, so it appears over the
        // details as long as the flag is set.
        if (session.showEndParkingConfirmation) {
            AlertDialog(
                onDismissRequest = viewModel::onEndSessionDismissed,
                text = { Text(stringResource(R.string.parking_dismiss_message)) },
                confirmButton = { TextButton(onClick = viewModel::onEndSession) { Text(stringResource(R.string.yes)) } },
                dismissButton = { TextButton(onClick = viewModel::onEndSessionDismissed) { Text(stringResource(R.string.cancel)) } },
            )
        }
    }
}
