package app.zendavo

import app.climate4.CommandProcessor

/**
 * Suspends for as long as the items flow keeps emitting.
 */
internal suspend fun ZenreDorViewModel.observeItems() {
    itemsFlow.collect(CommandProcessor(this, 13))
}
