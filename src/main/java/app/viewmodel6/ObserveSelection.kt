package app.viewmodel6

import app.flow15.ProcessingCollector
import flow.IndexedFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends the caller while the selection flow is collected.
 */
suspend fun ScreenViewModel.observeSelection(viewModelScope: CoroutineScope) {
    Eu.F_2.o(IndexedFlow(readState, 18)).collect(
        ProcessingCollector(6, this, viewModelScope),
    )
}
