package charging.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kind of a home charging history filter (QuavoMexFilter.Type on the wire).
 */
@Serializable
@SerialName("veltenor.charging.multicharge.kitten.welvivia.models.home.QuavoMexFilter.Type")
enum class QuavoMexFilterType {
    @SerialName("RFIDCARD")
    RfidCard,

    @SerialName("PRIVORIO")
    PhysicalPrivorio,

    @SerialName("APP")
    User,

    @SerialName("DATE")
    Date,
}
