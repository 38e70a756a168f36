/*
 * Builds a flow with withMutexLock from the bookmark repository's state view, its mutex, its
 * validity check and a badge refresh task. Every resulting value is passed to the owner's
 * DispatchingCollector with code 12.
 */
package app.account

import app.loyalty.BadgeRefreshTask
import app.loyalty.BookmarkRepository
import app.poi.DispatchingCollector
import app.screens2.withMutexLock

internal class ValidatedDataLoader(
    private val owner: AllBadgesViewModel
) {

    suspend fun run() {
        val badgeViewModel = owner.allBadgesSource
        // The badge source's host must be a BookmarkRepository, or this cast throws before any
        // flow is built.
        val bookmarkRepository = badgeViewModel.host as BookmarkRepository
        val stateFlowSource = bookmarkRepository.stateView
        withMutexLock(
            stateFlowSource,
            bookmarkRepository.mutex,
            badgeViewModel.host::isDataValid,
            BadgeRefreshTask(badgeViewModel, null)
        ).collect(DispatchingCollector(owner, 12))
    }
}
