/*
 * Wires a Koin-provided badge summary view model into a Compose screen, and adds two helpers that
 * split collection maps into batches. ViewModelScreen collects the view model's state and passes
 * it, with remembered callbacks, to ScreenContent. While an error is set, ScreenContent shows only
 * the error dialog. Otherwise it shows a scaffold with back and add buttons, plus a loading
 * overlay while loading. Each chunk helper reuses one buffer map for every call to onChunk.
 */
@file:JvmName("ViewModelScreens")
package app.ui10

import app.ui10.ErrorScreens.showError
import androidx.collection.SimpleArrayMap as f_2
import androidx.collection.LongSparseArray as l_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.account.BadgeSummaryState
import app.account.BadgeSummaryViewModel
import app.theme2.LocalSemanticColors
import app.screens2.LoadingOverlay
import org.koin.androidx.compose.koinViewModel

@Composable
fun ViewModelScreen() {
    val viewModel = koinViewModel<BadgeSummaryViewModel>()
    ActiveLifecycleEffect(viewModel, false)
    val state by viewModel.readState.collectAsState()
    val onGoBackClick: () -> Unit =
        remember(viewModel) { { viewModel.onGoBack() } }
    val onErrorConsumedClick: () -> Unit =
        remember(viewModel) { { viewModel.onErrorConsumed() } }

    val onStartCollectingClick: () -> Unit =
        remember(viewModel) { { viewModel.onStartCollecting() } }
    ScreenContent(
        state = state,
        onGoBackClick = onGoBackClick,
        onErrorConsumedClick = onErrorConsumedClick,
        onStartCollectingClick = onStartCollectingClick,
    )
}

@Composable
fun ScreenContent(
    state: BadgeSummaryState,
    onGoBackClick: () -> Unit,
    onErrorConsumedClick: () -> Unit,
    onStartCollectingClick: () -> Unit,
) {
    // --- Error dialog ---
    state.error.let { err ->
        if (err != null) {
            // Adapts the no-argument callback to the one-argument shape showError takes; the
            // argument is ignored.
            val onDismiss: (Any?) -> Unit =
                remember(onErrorConsumedClick) { { onErrorConsumedClick() } }
            showError(
                error = err,
                onErrorPrimaryButtonClick = onDismiss
            )
            // Returning here means neither the scaffold nor the loading overlay is composed while
            // an error is present.
            return
        }
    }
    val contentColor = LocalSemanticColors.current.tertiary
    Scaffold(
        topBar = {
            IconButton(onClick = onGoBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = contentColor)
            }
        },
        bottomBar = {
            FloatingActionButton(onClick = onStartCollectingClick) {
                Icon(Icons.Filled.Add, "Scan", tint = contentColor)
            }
        }
    ) { padding: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
        }
    }
    // Reached only when there is no error.
    if (state.isLoading) {
        LoadingOverlay()
    }
}

// Passes the entries of the map to onChunk in batches of at most 999
fun <K, V> forEachChunkSparse(
    map: f_2<K, V>,
    onChunk: (f_2<K, V>) -> Unit
) {
    // This one buffer is refilled for every batch, so onChunk must copy anything it wants to keep.
    // For example, 2000 entries give calls with 999, 999 and 2 entries.
    val chunk = f_2<K, V>(999)
    val size = map.size()
    var index = 0
    var count = 0

    while (index < size) {
        chunk.put(map.keyAt(index), map.valueAt(index))
        index++
        count++
        if (count == 999) {
            onChunk(chunk)
            // Clearing after the callback empties the map that onChunk was just given.
            chunk.clear()
            count = 0
        }
    }
    // Sends the final partial batch; an empty map never calls onChunk.
    if (count > 0) {
        onChunk(chunk)
    }
}


// Passes the entries of the map to onChunk in batches of at most 999
fun <E> forEachChunkLong(
    map: l_2<E>,
    onChunk: (l_2<E>) -> Unit
) {
    // Same batching as the SimpleArrayMap version, with one reused buffer and a final partial
    // batch.
    val chunk = l_2<E>(999)
    val size = map.size()
    var index = 0

    var count = 0

    while (index < size) {
        chunk.put(map.keyAt(index), map.valueAt(index))
        index++
        count++

        if (count == 999) {
            onChunk(chunk)
            // The buffer handed to onChunk is emptied here, so it is only valid during the
            // callback.
            chunk.clear()
            count = 0
        }
    }
    if (count > 0) {
        onChunk(chunk)
    }
}
