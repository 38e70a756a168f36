/*
 * Holds a required version and four optional fields, each null by default, for current firmware.
 */
package firmware.models

import kotlinx.serialization.Serializable

@Serializable
data class CurrentFirmware(

    val version: String,

    val id: String? = null,

    val releaseNotesLink: String? = null,

    val decisionConsent: DecisionConsent? = null,

    val installedAt: String? = null
) {
    companion object {
    }
}
