package app.loyalty

import app.session3.SessionConfig

/**
 * Enrols the user in the loyalty programme through the session.
 */
class LoginViewModel(val repository: FeedRepository, val session: SessionConfig)
