/*
 * Holds scene-related helpers: a composable that shows an error handler for the pairing view
 * model, a fixed-size worker pool, and an engine teardown that ignores failures. With 8 cores the
 * pool gets min(7, 4) = 4 threads, while with 2 cores min(1, 4) = 1 is raised to 2.
 */
package app.screens2

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.google.android.filament.Engine
import account.profile.PairingViewModel
import org.koin.androidx.compose.koinViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

@Composable
fun observeViewModel() {
    val viewModel: PairingViewModel = koinViewModel()
    val error = viewModel.readState.collectAsState().value.error
    if (error != null) {
        UiErrorHandler(error, { viewModel.onDeleteRetry(it) }, { viewModel.onDeleteCancel(it) })
    }
}

// Keeps one core free, using between 2 and 4 threads.
fun createWorkerPool(useMainThread: Boolean): ExecutorService = Executors.newFixedThreadPool(
    max(
        2,
        min(Runtime.getRuntime()
            .availableProcessors() - 1, 4)
    ),
    WorkerThreadFactory(useMainThread)
)

fun Engine.destroyEngine() {
    // runCatching discards any exception from destroy, and the log line runs only when destroy
    // returns normally.
    runCatching {
        destroy()
        Log.d("Sceneview", "Engine destroyed")
    }
}
