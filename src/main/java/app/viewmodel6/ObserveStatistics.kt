/*
 * Pipes navigationUseCase's flow into a kind-1 StateCollector, which updates the fuel costs and
 * their loading flag.
 */
package app.viewmodel6

import app.action3.asFlow

suspend fun ScreenViewModel.observeStatistics() {
    navigationUseCase.asFlow().collect(StateCollector(this, kind = 1))
}
