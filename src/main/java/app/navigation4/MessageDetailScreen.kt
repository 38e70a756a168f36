/*
 * Shows one message from HistoryViewModel's readState: a back arrow in the Scaffold's top bar, and
 * below it a scrolling column with an optional image, the send date text, the title, the body and
 * up to two buttons. The view model comes from Koin, and its state drives recomposition, so a new
 * value in readState redraws the screen. The back paths and both buttons only call into the view
 * model, which decides what happens next.
 */
package app.navigation4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.history.HistoryViewModel
import app.history.MessageScreenState
import app.history.onButtonClicked
import app.history.onGoBack
import app.ui9.BackHandler
import coil.compose.AsyncImage
import org.koin.androidx.compose.koinViewModel

/**
 * messageDetail: the message opened from the message center (HistoryViewModel: the latest selected message, its send
 * date, image and up to two buttons whose actions open a link or a deep link).
 */
@Composable
fun MessageDetailScreen() {
    val viewModel = koinViewModel<HistoryViewModel>()
    val state by viewModel.readState.collectAsState()
    // readState must hold a MessageScreenState here, because any other value makes the cast throw.
    // A null message inside it leaves only the top bar on screen.
    val message = (state as MessageScreenState).message
    // BackHandler and the top-bar arrow both call onGoBack, so leaving by either route runs the
    // same code.
    BackHandler(onBack = viewModel::onGoBack)
    Scaffold(topBar = {
        IconButton(onClick = viewModel::onGoBack, modifier = Modifier.padding(8.dp)) {
            Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = stringResource(R.string.back))
        }
    }) { padding ->
        if (message != null) {
            Column(
                Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (message.imageUrl != null) {
                    // A null contentDescription marks the image as decorative for accessibility
                    // services. Without an imageUrl no image is laid out, and the send date comes
                    // first.
                    AsyncImage(model = message.imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth())
                }
                Text(message.sendDateText)
                Text(message.title)
                Text(message.body)
                message.primaryButton?.let { button ->
                    Button(onClick = { viewModel.onButtonClicked(button.action) }, modifier = Modifier.fillMaxWidth()) {
                        Text(button.label)
                    }
                }
                // The secondary button is drawn outlined, below the filled primary one. Each is
                // shown only when present, and both pass their own action to onButtonClicked.
                message.secondaryButton?.let { button ->
                    OutlinedButton(onClick = { viewModel.onButtonClicked(button.action) }, modifier = Modifier.fillMaxWidth()) {
                        Text(button.label)
                    }
                }
            }
        }
    }
}
