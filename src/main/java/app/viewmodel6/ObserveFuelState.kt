/*
 * Feeds settingsUseCase's flow into a kind-0 StateCollector, which updates the statistics interval
 * label.
 */
package app.viewmodel6

import app.action3.asFlow

suspend fun ScreenViewModel.observeFuelState() {
    settingsUseCase.asFlow().collect(StateCollector(this, 0))
}
