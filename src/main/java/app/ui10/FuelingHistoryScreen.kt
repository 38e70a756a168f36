/*
 * Lists the fueling history from ProfileViewModel's state: month headers and sessions in one lazy
 * column under a back button. An error shown in the dialog replaces the list, and closing it calls
 * onCloseError. Back, from the system or the top bar, goes to onGoBack.
 */
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.dispatch5.PaymentType
import app.dispatch5.ProfileViewModel
import app.dispatch5.onCloseError
import app.dispatch5.onGoBack
import app.ui9.BackHandler
import app.viewmodel6.ErrorDialog
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.koin.androidx.compose.koinViewModel

/**
 * meldeNorHistory: the fueling history (app.dispatch5 ProfileViewModel's FuelingState: the sessions by month, each
 * with its station, date, fuel, quantity and amount paid; the loading flag and the error). The release's screen
 * (app.koin2 ScreenContentLambda's parts over another form of the state) is not built; this is its plain form.
 */
@Composable
fun FuelingHistoryScreen() {
    // koinViewModel returns the instance held by the current ViewModelStoreOwner.
    val viewModel = koinViewModel<ProfileViewModel>()
    val state by viewModel.readState.collectAsState()
    BackHandler(onBack = viewModel::onGoBack)
    val error = state.errorState
    // With an error set, the early return skips the scaffold entirely, and closing the dialog
    // calls onCloseError.
    if (error != null) {
        ErrorDialog(error = error, onDismiss = viewModel::onCloseError)
        return
    }
    Scaffold(topBar = {
        IconButton(onClick = viewModel::onGoBack, modifier = Modifier.padding(8.dp)) {
            Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = stringResource(R.string.back))
        }
    }) { padding ->
        LazyColumn(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The title is the list's first item, so it scrolls away with the sessions.
            item { Text(stringResource(R.string.fueling_history_title)) }
            // The spinner goes between the title and the entries, and entries already loaded stay
            // visible below it.
            if (state.isLoading) {
                item { CircularProgressIndicator() }
            }
            // Each entry is either a month header or a session. One marked Header, or one without
            // a session, is drawn as a header.
            items(state.fuelingSessions) { item ->
                val session = item.session
                if (item.itemType == PaymentType.Header || session == null) {
                    // "LLLL yyyy" gives the full standalone month name and the year in the
                    // device's locale, e.g. March 2025 becomes "March 2025" in English. A header
                    // with no yearMonth draws nothing.
                    item.yearMonth?.let { Text(it.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault()))) }
                } else {
                    Column {
                        Text(session.gasStationSummary.name)
                        Text(session.gasStationSummary.formattedAddress)
                        // The date, fuel, quantity and price lines each appear only when that
                        // field is set.
                        session.dateTime?.let { Text(it.formatDateTimeDefault()) }
                        session.fuelName?.let { Text(it) }
                        // The quantity and its unit are joined by a space, e.g. 42.5 and "l" give
                        // "42.5 l".
                        session.quantity?.let { Text("$it ${session.quantityUnit.orEmpty()}") }
                        session.price?.let { Text("${it.total} ${it.currency}") }
                    }
                    // Dividers follow sessions only, so a header is never followed by a line.
                    HorizontalDivider()
                }
            }
        }
    }
}
