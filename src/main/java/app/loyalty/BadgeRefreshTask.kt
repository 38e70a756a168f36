package app.loyalty

import kotlin.coroutines.Continuation

/**
 * Loads the member's badges afresh into the badge store: the badges' load ([BookmarkUseCase]) hands
 * each of its events (Loading, then the backend's answer) to the store's [RewardResultHandler], which
 * keeps it and stamps or clears the store's validity. The refresh step the badge screens hand withMutexLock when the
 * stored badges are no longer valid.
 */
class BadgeRefreshTask(
    private val badges: BookmarkViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        badges.bookmarks.invoke().collect {}
    }
}
