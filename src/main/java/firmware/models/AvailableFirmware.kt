/*
 * Holds one firmware offer's id, version, notes link, consent-needed flag and optional consent
 * record.
 */
package firmware.models

import kotlinx.serialization.Serializable

@Serializable
data class AvailableFirmware( val id: String, val version: String, val releaseNotesLink: String, val consentDecisionNeeded: Boolean, val decisionConsent: DecisionConsent? = null ) {
    companion object {
    }
}
