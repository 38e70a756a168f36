@file:JvmName("QrScannerScreen")
package app.ui10

import app.ui9.isInPreview
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui9.ContentSurface
import events.LocalEventHandler
import app.components.LoadingIndicator
import org.koin.androidx.compose.koinViewModel
import vas.session.QrScannerState
import vas.session.QrScannerViewModel

/**
 * Runs the scanner's side effects; restarted whenever the local event handler changes.
 */
@Composable
fun QrScannerEffects(viewModel: QrScannerViewModel) {
    val eventHandler = LocalEventHandler.current
    // The coroutine is cancelled when this composable leaves composition, so observation lasts
    // only while the scanner entry is shown.
    LaunchedEffect(eventHandler) {
        eventHandler.observe(viewModel)
    }
}

/**
 * Shows [QrScannerPreview] in preview mode; otherwise injects a [QrScannerViewModel]
 * and renders [QrScannerContent] from its state.
 */
@Composable
fun QrScannerEntry(
    modifier: Modifier,
) {
    // Returning early keeps preview rendering away from Koin injection and the view model.
    if (isInPreview()) {
        QrScannerPreview()
        return
    }

    val vm    = koinViewModel<QrScannerViewModel>()
    // Each new emission of readState recomposes the content below.
    val state by vm.readState.collectAsState()

    QrScannerEffects(vm)

    QrScannerContent(
        state         = state,
        modifier      = modifier,
        onQrScanned   = vm::onQrCodeScanned,
        onBackClicked = vm::onQrScannerHide,
    )
}

@Composable
fun QrScannerContent(
    state: QrScannerState,
    modifier: Modifier = Modifier,
    onQrScanned: (String) -> Unit = {},
    onBackClicked: () -> Unit = {},
) {
    // While this is false, the loading indicator stays on screen until the view model reports the
    // scanner as visible.
    if (state.isScannerVisible) {
        QrScannerLayout(
            modifier = modifier,
            onQrScanned = onQrScanned,
            onBackClicked = onBackClicked,
        )
    } else {
        Box(
            modifier.fillMaxSize().padding(LocalDimensions.current.padding),
            contentAlignment = Alignment.Center,
        ) {
            LoadingIndicator()
        }
    }
}

@Composable
fun QrScannerLayout(
    modifier: Modifier,
    onQrScanned: (String) -> Unit,
    onBackClicked: () -> Unit,
) {
    Box(modifier.fillMaxSize()) {
        QrScannerScreen(onSuccess = { onQrScanned(it) })

        // Box draws later children on top, so the close button stays above the camera scanner.
        Column {
            IconButton(onClick = onBackClicked) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
            Spacer(Modifier.weight(1f))
        }
    }
}

@Composable
fun QrScannerPreview() {
    ContentSurface {
        Box(Modifier.fillMaxSize()) {
            IconButton(onClick = {}) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
