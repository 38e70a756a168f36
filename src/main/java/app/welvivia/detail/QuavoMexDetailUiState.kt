/*
 * Holds the immutable display state for a charging-session detail screen. It pairs preformatted
 * text with flags that say whether the optional duration, energy and authentication values exist,
 * and adds a missing-data marker and an image request.
 */
package app.welvivia.detail

import app.image.NetworkImageRequest

data class QuavoMexDetailUiState(
    val chargingSessionId: String,
    val stationName: String,
    val isDurationVisible: Boolean,
    val formattedDuration: String?,
    val formattedStartDateTime: String,
    val formattedEndDateTime: String,
    val isEnergyVisible: Boolean,
    val formattedEnergy: String?,
    val isAuthenticationVisible: Boolean,
    val formattedAuthentication: String?,
    val containsMissingData: Boolean,
    val imageRequest: NetworkImageRequest
)
