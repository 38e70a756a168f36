/*
 * Collects the view model's readState and casts each value to DealerDetailsState, so every new
 * state recomposes the whole screen. The bar, the back handler and the body's taps call only the
 * view model's functions and keep no state of their own here. The body picks a single branch per
 * state, in the order error, then loading, then details.
 */
package app.screens2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui10.ErrorScreens
import dealer.state.DealerDetailsState
import dealer.state.ProfileEditViewModel
import dealer.state.onEmailClick
import dealer.state.onErrorDismiss
import dealer.state.onGoBack
import dealer.state.onOpenMap
import dealer.state.onPhoneClick
import org.koin.androidx.compose.koinViewModel

/**
 * The car's dealer (route dealerDetail, opened from the profile's dealer section) in its plainest form over its view
 * model (dealer.state.ProfileEditViewModel, state DealerDetailsState): the dealer's name in the bar, then its address
 * (a tap shows it on the map), opening hours, phone (a tap dials it), website and e-mail (a tap writes to it); a
 * progress indicator while loading; the
 * state's error through ErrorScreens.showError (closing it clears the error).
 */
@Composable
fun DealerDetailScreen() {
    val viewModel = koinViewModel<ProfileEditViewModel>()
    // The cast needs readState to hold a DealerDetailsState; any other value throws a
    // ClassCastException while composing.
    val state = viewModel.readState.collectAsState().value as DealerDetailsState
    // System back and the bar's arrow both call onGoBack, so leaving the screen takes one path
    // whichever way the user goes.
    BackHandler(onBack = viewModel::onGoBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = state.dealerName) },
                navigationIcon = {
                    IconButton(onClick = viewModel::onGoBack) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = viewModel::onOpenMap) {
                        Icon(imageVector = Icons.Filled.Place, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        val error = state.error
        // The branch order sets precedence: an error shows even when isLoading is also true, and
        // the details appear only when neither holds.
        when {
            error != null -> ErrorScreens.showError(error, onErrorPrimaryButtonClick = { viewModel.onErrorDismiss() })
            // Applying the scaffold's padding keeps the spinner clear of the top bar.
            state.isLoading -> Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            else -> Column(
                modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each optional field is drawn only when it is non-null; a tap on the address
                // calls the same onOpenMap as the bar's place icon.
                state.address?.let { Text(text = it, modifier = Modifier.clickable(onClick = viewModel::onOpenMap)) }
                // One line per opening-hours entry; an empty list adds no lines.
                state.openingHours.forEach { Text(text = it) }
                state.phone?.let { Text(text = it, modifier = Modifier.clickable { viewModel.onPhoneClick(it) }) }
                // The website has no click action and shows as plain text.
                state.website?.let { Text(text = it) }
                state.email?.let { Text(text = it, modifier = Modifier.clickable { viewModel.onEmailClick(it) }) }
            }
        }
    }
}
