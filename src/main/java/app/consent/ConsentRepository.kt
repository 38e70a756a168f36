package app.consent

import app.flow3.Loading
import app.flow3.UiEvent
import app.maps.ui.DtoMapper
import config2.ConfigHolder
import config2.ConsentFetcher
import config2.ConsentUpdater
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The user's consents on the consent service (the user API), through the config's requester: a
 * consent's text and decision, and the user's decision on it. Each flow emits Loading, then the
 * settled result of its one request.
 */
class ConsentRepository(private val config: ConfigHolder) {

    /** The consent's title and text and whether the user gave it, as a [Consent]. */
    fun observeConsent(type: ConsentType): Flow<UiEvent<*>> = flow {
        emit(Loading)
        emitAll(config.client.callMapped({ ConsentFetcher(config, request(type))() }, DtoMapper(1), null) as Flow<UiEvent<*>>)
    }

    /** Sends the user's decision on the consent. */
    fun updateConsent(type: ConsentType, consented: Boolean): Flow<UiEvent<*>> = flow {
        emit(Loading)
        emitAll(config.client.request { ConsentUpdater(config, request(type), consented)() } as Flow<UiEvent<*>>)
    }

    // The consent service knows the consent under the type's name.
    private fun request(type: ConsentType) = ConsentRequest(type.name)
}
