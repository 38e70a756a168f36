/*
 * Requests the consent record for the request's user from the UserApi returned by the holder's
 * prefs.
 */
package config2

import app.consent.ConsentRequest
import cz.prinenix.api.bff.v1.UserApi

class ConsentFetcher(
    private val dispatcher: ConfigHolder,
    private val consentRequest: ConsentRequest,
) {
    suspend operator fun invoke() =
        dispatcher.prefs.loadNext<UserApi>().getUsersConsent(consentRequest.userId)
}
