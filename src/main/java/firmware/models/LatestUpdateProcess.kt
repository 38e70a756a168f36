/*
 * Serializable record of an update process; decisionConsent defaults to null, so decoding accepts
 * input without it.
 */
package firmware.models

import kotlinx.serialization.Serializable

@Serializable
data class LatestUpdateProcess(
    val id: String,
    val version: String,
    val releaseNotesLink: String,
    val updateAttempts: Int,
    val status: UpdateStatus,
    val decisionConsent: DecisionConsent? = null,
)
