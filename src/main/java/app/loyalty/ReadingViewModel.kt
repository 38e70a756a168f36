package app.loyalty

import app.session3.SessionConfig
import app.userprofile.GetUserStateAction

/**
 * Claims a challenge reward: the user id, the session, and the loads that follow a success.
 */
class ReadingViewModel(
    val navigationWishes: GetUserStateAction,
    val sessionConfig: DownloadRepository,
    val eventFlow: Preferences,
    val internetResult: SessionConfig,
) {
    val userIdProducer: GetUserStateAction get() = navigationWishes
    val session: SessionConfig get() = internetResult
    val prefetchProducer: Preferences get() = eventFlow
    val labelProducer: DownloadRepository get() = sessionConfig
}
