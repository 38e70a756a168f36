package model

import kotlinx.serialization.Serializable

/**
 * The body of the remote authorization overview request: the charge point (EVSE) asked about.
 */
@Serializable
data class MessagesDependencies(
    val evseId: String,
)
