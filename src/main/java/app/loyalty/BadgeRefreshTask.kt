package app.loyalty

import kotlin.coroutines.Continuation

/**
 * Loads the member's badges afresh into the badge store: each event of the badges' load (Loading,
 * then the backend's answer) goes to the store's [RewardResultHandler], which keeps it and stamps
 * or clears the store's validity. The refresh step the badge screens hand withMutexLock when the
 * stored badges are no longer valid.
 */
class BadgeRefreshTask(
    private val badges: BookmarkViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val useCase = badges.bookmarks
        val store = RewardResultHandler(useCase)
        DownloadUseCase(useCase.userState, useCase.textAppearance)
            .getBadges(DownloadRequest())
            .collect { store(it) }
    }
}
