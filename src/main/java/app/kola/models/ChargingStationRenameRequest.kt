/*
 * Serializable request body that carries only the new name for a station rename.
 */
package app.kola.models

import kotlinx.serialization.Serializable

@Serializable
data class ChargingStationRenameRequest(val name: String)
