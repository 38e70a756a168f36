package app.kola.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A wallbox's charging state as the backend reports it (the wallbox serializers
 * list the same names).
 */
@Serializable
@SerialName("veltenor.charging.multicharge.kitten.wallboxes.models.ChargingStation.Status")
enum class ChargingStatus {
    AVAILABLE,
    CHARGING_IN_PROGRESS,
    CHARGING_NOT_POSSIBLE,
    CHARGING_PROCESS_FINISHED,
    PAUSE,
    READY_FOR_CHARGING,
    UNKNOWN,
    WAITING_FOR_AUTHORIZATION,
    WAITING_FOR_CHARGING,
}
