/*
 * Collects readState through IndexedFlow into a ProcessingCollector that is given the caller's
 * scope; distinctUntilChanged drops consecutive equal values before they reach it.
 */
package app.viewmodel6

import kotlinx.coroutines.flow.distinctUntilChanged
import app.flow15.ProcessingCollector
import flow.IndexedFlow
import kotlinx.coroutines.CoroutineScope

suspend fun ScreenViewModel.observeSelection(viewModelScope: CoroutineScope) {
    IndexedFlow(readState, 18).distinctUntilChanged().collect(
        ProcessingCollector(6, this, viewModelScope),
    )
}
