package config2

import app.consent.ConsentRequest

class ConsentFetcher(
    private val dispatcher: ConfigHolder,
    private val consentRequest: ConsentRequest,
) {
    /**
     * Fetches the consent of the request's user through a freshly provided API.
     */
    suspend operator fun invoke() =
        dispatcher.apiProvider.provide().getUsersConsent(consentRequest.userId)
}
