/*
 * Collects stateSource through a CommandProcessor bound to this view model.
 */
package app.zendavo

import app.climate4.CommandProcessor

internal suspend fun ZenreDorViewModel.observeItems() {
    stateSource.collect(CommandProcessor(this, 13))
}
