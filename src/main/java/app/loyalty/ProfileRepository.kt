package app.loyalty

import app.session3.SessionConfig
import app.userprofile.GetUserStateAction

/**
 * Member profile on the transactions store.
 */
class ProfileRepository(val userIdProducer: GetUserStateAction, val session: SessionConfig, val transactions: TokenRepository)
