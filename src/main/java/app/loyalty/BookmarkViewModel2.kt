package app.loyalty

import app.session3.SessionConfig
import app.userprofile.GetUserStateAction

/**
 * Loads the member's rewards for the reward lookups.
 */
class BookmarkViewModel2(val userIdProducer: GetUserStateAction, val session: SessionConfig, val repository: ConfigRepository)
