/*
 * Sends value, wrapped in a ConsentDecisionDto, as the consent decision for the request's user
 * through the UserApi from the holder's prefs, and returns the call's result.
 */
package config2

import app.consent.ConsentRequest
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.ConsentDecisionDto

class ConsentUpdater(
    private val dispatcher: ConfigHolder,
    private val consentRequest: ConsentRequest,
    private val value: Boolean,
) {
    suspend operator fun invoke() =
        dispatcher.prefs.loadNext<UserApi>().updateConsentDecision(
            consentRequest.userId,
            ConsentDecisionDto(value),
        )
}
