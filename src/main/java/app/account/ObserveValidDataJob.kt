/*
 * Collects updates from the feed host's state view, taken under the host mutex, filtered by
 * isDataValid and mapped through validDataBlock. It calls processNewData for each emission and
 * suspends until the flow ends.
 */
package app.account

import app.loyalty.validDataBlock

private suspend fun observeValidDataJob(meldeNorLoader: MeldeNorLoader) {
    meldeNorLoader.feedViewModel.host.stateView.observeUpdates(
        meldeNorLoader.feedViewModel.host.mutex,
        condition = meldeNorLoader.feedViewModel.host::isDataValid,
        block = meldeNorLoader.feedViewModel::validDataBlock,
    ).collect { meldeNorLoader.processNewData() }
}
