/*
 * Collects linkRepository's flow through withMinimumLoading into DetailStateCollector 0 for this
 * view model.
 */
package app.consent2

import app.action3.asFlow
import app.screens2.withMinimumLoading

internal suspend fun LinkAccountViewModel.collectStatus() {
    linkRepository
        .asFlow()
        .withMinimumLoading()
        .collect(DetailStateCollector(this, 0))
}
