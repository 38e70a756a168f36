/*
 * Shows one loyalty challenge. ChallengeDetailScreen gets BadgeProgressViewModel from Koin, binds
 * its event observation, collects its state and hands that state and the view model's actions to
 * ChallengeDetailContent. ChallengeDetailContent keeps no state: a scaffold with a close button on
 * top, the challenge's texts, points and progress in a scrolling body, a bottom bar with either
 * tracking actions or partner selection, and a spinner over the body while loading. The JvmName
 * annotation makes the Java class holding these functions ChallengeDetailScreens.
 */
@file:JvmName("ChallengeDetailScreens")
package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.R
import app.account.BadgeProgressViewModel
import app.account.TrackingState
import app.account.onClose
import app.account.onSelectPartner
import app.account.onStartTracking
import app.account.onStopTracking
import app.screens2.PrimaryButton
import org.koin.androidx.compose.koinViewModel

/**
 * Route loyaltyProgramChallengeDetail: the challenge that BadgeProgressViewModel holds (its texts, points and
 * progress) with the close button (onClose: back) and, as the release's screen (app.ui10 PartnerUi's PartnerRoute,
 * which stands over state members that its view model lacks) has them in its bottom bar, the challenge's start and
 * stop tracking or its partner selection.
 */
@Composable
fun ChallengeDetailScreen() {
    // koinViewModel ties the instance to the current view model store owner, so recompositions
    // reuse the same view model instead of building a new one.
    val viewModel = koinViewModel<BadgeProgressViewModel>()
    viewModel.ObserveViewModelEvents()
    // The no-argument collectAsState reads the StateFlow's current value first, so the first frame
    // already has a real state rather than a placeholder.
    val state by viewModel.readState.collectAsState()
    // Method references hand the view model's actions straight through; the start and stop
    // tracking actions take the challenge id.
    ChallengeDetailContent(
        state = state,
        onClose = viewModel::onClose,
        onStartTracking = viewModel::onStartTracking,
        onStopTracking = viewModel::onStopTracking,
        onSelectPartner = viewModel::onSelectPartner,
    )
}

/**
 * Takes everything as parameters, so any TrackingState can be shown in previews or tests; every
 * action leaves through the callbacks.
 */
@Composable
fun ChallengeDetailContent(
    state: TrackingState,
    onClose: () -> Unit,
    onStartTracking: (String) -> Unit,
    onStopTracking: (String) -> Unit,
    onSelectPartner: () -> Unit,
) {
    Scaffold(
        topBar = {
            Box(Modifier.fillMaxWidth()) {
                // Closing is left entirely to onClose; this screen does no navigation itself.
                IconButton(onClick = onClose) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        },
        bottomBar = {
            val challenge = state.challenge
            // PartnerTrackingContent: shown for a challenge to track (started, or stopped while in progress) or an
            // open dealer selection, whose one action is the partner's selection
            if (challenge != null && state.isChallengeActive) {
                // This bar is shown only when there is a challenge and isChallengeActive is set;
                // otherwise the bottom slot stays empty.
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    // Telemetric challenges get start and stop tracking actions keyed by the
                    // challenge id, e.g. onStartTracking(challenge.id); any other active challenge
                    // gets the partner selection button instead.
                    if (challenge.isTelemetricEnrollment) {
                        TrackingItemActions(challenge, { onStartTracking(it.id) }, { onStopTracking(it.id) })
                    } else {
                        PrimaryButton(text = stringResource(R.string.select_partner), onClick = onSelectPartner)
                    }
                }
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // While the challenge is null the body shows nothing but the loading spinner, if any.
            val challenge = state.challenge
            if (challenge != null) {
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    Text(challenge.title, style = MaterialTheme.typography.headlineSmall)
                    Spacer(Modifier.height(8.dp))
                    Text(challenge.headline, style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(8.dp))
                    // Points appear as a plain number through toString, with no grouping or unit.
                    Text(challenge.points.toString(), style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.height(8.dp))
                    // Progress is read as a percentage: 40 becomes 0.4f, filling 40 percent of the
                    // bar; the lambda form lets the bar read the value when it draws.
                    LinearProgressIndicator(progress = { challenge.progress / 100f }, modifier = Modifier.fillMaxWidth())
                    Spacer(Modifier.height(16.dp))
                    Text(challenge.body, style = MaterialTheme.typography.bodyMedium)
                    // The in-progress title line and its spacing are added only when that title is
                    // not empty.
                    if (state.inProgressChallengeTitle.isNotEmpty()) {
                        Spacer(Modifier.height(16.dp))
                        Text(state.inProgressChallengeTitle, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            // Drawn after the body in the same Box, the spinner overlays the centre of the screen
            // while loading, even when a challenge is already shown.
            if (state.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
