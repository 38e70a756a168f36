package app.loyalty

import app.session3.SessionConfig
import app.userprofile.GetUserStateAction
import app.account2.HolderAction

/**
 * Loads the member's reward overview (the prefetch that follows a profile change).
 */
class Preferences(
    val userIdProducer: GetUserStateAction,
    val session: SessionConfig,
    val challenges: ArticleRepository,
    val telemetricEntryLoader: TelemetricEntryLoader,
    val holder: HolderAction,
)
