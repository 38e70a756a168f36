package app.dealer

/**
 * The dealer search store as a resettable state: app.session.SessionResetter implements it (its
 * state goes back to Loading and its validity is cleared, so the next search loads afresh).
 */
interface SessionResetAction {
    suspend fun execute()
}
