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
import app.account.BadgeProgressViewModel
import app.account.TrackingState
import app.account.onClose
import org.koin.androidx.compose.koinViewModel

/**
 * Route loyaltyProgramChallengeDetail: the challenge that BadgeProgressViewModel holds (its texts, points and
 * progress) with the close button (onClose: back). The release's screen (app.ui10 PartnerUi's PartnerRoute) stands
 * over members that its view model lacks, so this draws the view model's state as it is.
 */
@Composable
fun ChallengeDetailScreen() {
    val viewModel = koinViewModel<BadgeProgressViewModel>()
    viewModel.ObserveViewModelEvents()
    val state by viewModel.readState.collectAsState()
    ChallengeDetailContent(state = state, onClose = viewModel::onClose)
}

@Composable
fun ChallengeDetailContent(state: TrackingState, onClose: () -> Unit) {
    Scaffold(
        topBar = {
            Box(Modifier.fillMaxWidth()) {
                IconButton(onClick = onClose) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            val challenge = state.challenge
            if (challenge != null) {
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    Text(challenge.title, style = MaterialTheme.typography.headlineSmall)
                    Spacer(Modifier.height(8.dp))
                    Text(challenge.headline, style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(8.dp))
                    Text(challenge.points.toString(), style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.height(8.dp))
                    LinearProgressIndicator(progress = { challenge.progress / 100f }, modifier = Modifier.fillMaxWidth())
                    Spacer(Modifier.height(16.dp))
                    Text(challenge.body, style = MaterialTheme.typography.bodyMedium)
                    if (state.inProgressChallengeTitle.isNotEmpty()) {
                        Spacer(Modifier.height(16.dp))
                        Text(state.inProgressChallengeTitle, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            if (state.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
