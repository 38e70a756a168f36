package app.loyalty

import app.flow3.Loading
import app.flow3.UiEvent
import app.session3.SessionConfig
import app.userprofile.GetUserStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import rewards.CategoryBadges

/** The continuation slot of [UserIdFetcher], which its caller fills with null (not used). */
typealias PatchHandler = kotlin.coroutines.Continuation<*>?

/**
 * Enrols the signed-in member to the badges (the badges' introduction's start, BadgeSummaryViewModel's summaryMapper).
 */
class DownloadUseCase(val notificationController: GetUserStateAction, val articleRepository: SessionConfig) {
    val userIdStore: GetUserStateAction get() = notificationController
    val sessionConfig: SessionConfig get() = articleRepository

    /**
     * [Loading], then the settled answer of the member profile's patch that enrols the member to the badges
     * ([UserIdFetcher]: an error when no user ID is known, and no request is made then). Its value is not read.
     */
    @Suppress("UNCHECKED_CAST")
    fun getBadges(request: DownloadRequest): Flow<UiEvent<List<CategoryBadges>>> = flow {
        emit(Loading)
        UserIdFetcher(this@DownloadUseCase, null).resolve(this as FlowCollector<Any?>)
    }
}
