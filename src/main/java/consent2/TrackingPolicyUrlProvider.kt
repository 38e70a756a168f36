/*
 * Builds the tracking policy URL by putting the user's preferred language code into a fixed
 * template.
 */
package consent2

import app.action3.SuspendHandler
import app.userprofile.LoadProfileAction

/**
 * Action responsible for building the localized URL pointing to the Tracking Policy.
 */
class TrackingPolicyUrlProvider(
    private val languageSource: LoadProfileAction
) : SuspendHandler<Unit, String> {

    override suspend fun handle(input: Unit): String {
        val urlFormat = buildPolicyUrl()
        return urlFormat
    }

    private suspend fun buildPolicyUrl(): String {
        val urlTemplate = "https://consent.example/consent/v1/texts/MSP/cz/%s/TrackingPolicy/latest/html"
        val profile = languageSource.store.loadUser()

        // A missing profile or a null language code falls back to "en". For example, a code of
        // "cs" fills the %s slot with cs.
        val lang = profile?.preferredLanguageCode ?: "en"

        return urlTemplate.format(lang)
    }
}
