/*
 * Holds optional createdAt and decision strings, both null by default.
 */
package firmware.models

import kotlinx.serialization.Serializable

@Serializable
data class DecisionConsent( val createdAt: String? = null, val decision: String? = null ) {
    companion object {
    }
}
