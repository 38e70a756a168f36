package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.booking2.ServiceBookingViewModel
import app.booking2.ServiceItem
import app.booking2.onConsumeError
import app.booking2.onGoBack
import app.booking2.onSearch
import app.booking2.onSelectService
import app.booking2.onStartLocationUpdates
import app.booking2.onStopLocationUpdates
import app.textfield.BackItem
import app.textfield.Toolbar
import app.ui10.ErrorScreens
import org.koin.androidx.compose.koinViewModel

/**
 * searchService: the service booking's partner search (app.booking2.ServiceBookingViewModel). The search field holds
 * the state's search value; the found partners (name, place, distance) are listed, a tapped one opened; the location
 * updates run while the screen shows (the partners near the car load once the location is known); an error replaces
 * the screen until its button clears it; the progress shows while loading.
 */
@Composable
fun SearchServiceScreen() {
    val viewModel = koinViewModel<ServiceBookingViewModel>()
    val state by viewModel.readState.collectAsState()
    DisposableEffect(viewModel) {
        viewModel.onStartLocationUpdates()
        onDispose { viewModel.onStopLocationUpdates() }
    }

    val error = state.error
    if (error != null) {
        ErrorScreens.showError(error = error, onErrorPrimaryButtonClick = { viewModel.onConsumeError() })
        return
    }
    Scaffold(
        topBar = {
            Toolbar(title = stringResource(R.string.service_select_partner), navigation = BackItem(onClick = { viewModel.onGoBack() }))
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            TextField(
                value = state.searchValue,
                onValueChange = { viewModel.onSearch(it) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                singleLine = true,
                placeholder = { Text(stringResource(R.string.service_partner_address_hint)) },
            )
            LazyColumn(Modifier.fillMaxSize()) {
                items(state.services.orEmpty()) { service -> SearchServiceItem(service) { viewModel.onSelectService(it) } }
            }
        }
    }
    if (state.isLoading) {
        ProgressIndicator(Modifier)
    }
}

/** One partner: its name and place on the left, its distance on the right; a tap opens it. */
@Composable
private fun SearchServiceItem(service: ServiceItem, onClick: (ServiceItem) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(service) }
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("service_item"),
    ) {
        Column(Modifier.weight(1f)) {
            Text(service.name)
            if (service.isLocationAvailable) Text(service.location)
        }
        service.distance?.takeIf { it.isNotEmpty() }?.let { Text(it) }
    }
}
