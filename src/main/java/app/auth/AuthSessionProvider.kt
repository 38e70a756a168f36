package app.auth

import app.maps.ui.DtoMapper
import app.zalvitia.SessionHolder
import app.zalvitia.ZalviTiaUrlLoader
import kotlinx.coroutines.flow.Flow

/**
 * Gets the car configurator's address from the backend through the session holder's requester:
 * one settled result, an [app.configurator.AuthResult] (address and how to open it) on success.
 */
class AuthSessionProvider(private val session: SessionHolder) {

    @Suppress("UNCHECKED_CAST")
    fun loadUrl(): Flow<Any?> =
        session.model.callMapped({ ZalviTiaUrlLoader(session)() }, DtoMapper(3), null) as Flow<Any?>
}
