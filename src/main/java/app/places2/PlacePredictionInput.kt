/*
 * Input for a place prediction query: the typed text, a latitude and longitude pair, and a UUID
 * session token.
 */
package app.places2

import java.util.UUID

data class PlacePredictionInput(
    val text: String,
    val latitude: Double,
    val longitude: Double,
    val sessionToken: UUID
)
