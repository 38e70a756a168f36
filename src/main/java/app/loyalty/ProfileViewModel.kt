package app.loyalty

import app.session3.SessionConfig
import app.userprofile.GetUserStateAction

/**
 * Loads the member profile: the user id, the session, and the loads that follow a success.
 */
class ProfileViewModel(
    val session: SessionConfig,
    val prefetchProducer: Preferences,
    val labelProducer: DownloadRepository,
    val userIdProducer: GetUserStateAction,
)
