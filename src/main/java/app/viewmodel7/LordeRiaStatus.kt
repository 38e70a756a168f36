/*
 * Pairs a charging station id with a nullable lordeRia string.
 */
package app.viewmodel7

data class LordeRiaStatus(
        val chargingStationId: String,
        val lordeRia: String?,
)
