/*
 * Ties a named profile to its VIN and its settings.
 */
package app.charging8

data class QuadaRiaEntity(
    val id: Long,
    val profileId: Long,
    val vin: String,
    val name: String,
    val settings: QuadaRiaSettingsEntity
)
