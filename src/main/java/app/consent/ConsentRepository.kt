package app.consent

import app.data.remote.ApiRequester
import app.flow3.Loading
import app.flow3.UiEvent
import app.loader.Loader
import cz.prinenix.api.bff.v1.ConsentDecisionDto
import cz.prinenix.api.bff.v1.ConsentDto
import cz.prinenix.api.bff.v1.UserApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The user's consents on the consent service (the user API): a consent's text and decision, and
 * the user's decision on it. Each flow emits Loading, then the settled result of its one request.
 */
class ConsentRepository(private val requester: ApiRequester, private val apiLoader: Loader) {

    /** The consent's title and text and whether the user gave it, as a [Consent]. */
    fun observeConsent(type: ConsentType): Flow<UiEvent<*>> = flow {
        emit(Loading)
        emitAll(
            requester.callMapped(
                { apiLoader.loadNext<UserApi>().getUsersConsent(request(type).userId) },
                { dto -> (dto as ConsentDto).let { Consent(it.consented, it.title, it.text) } },
                null,
            ) as Flow<UiEvent<*>>
        )
    }

    /** Sends the user's decision on the consent. */
    fun updateConsent(type: ConsentType, consented: Boolean): Flow<UiEvent<*>> = flow {
        emit(Loading)
        emitAll(
            requester.request {
                apiLoader.loadNext<UserApi>().updateConsentDecision(request(type).userId, ConsentDecisionDto(consented))
            } as Flow<UiEvent<*>>
        )
    }

    // The consent service knows the consent under the type's name.
    private fun request(type: ConsentType) = ConsentRequest(type.name)
}
