/*
 * Groups a maximum power, a connector type, an availability and a list of charging points, encoded
 * by ChargingConnectorGroupSerializer. The companion array keeps the list serializer at index 3,
 * the position of chargingPoints, and the serializer reads it there with !!.
 */
package charging.cpoi.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ChargingConnectorGroupSerializer::class)
data class ChargingConnectorGroup(
    val maxPower: Power,
    val connectorType: String,
    val availability: ChargingPointAvailability,
    val chargingPoints: List<ChargingPoint>
) {
    companion object {
        val childSerializers = arrayOf(
            null, //Power
            null, //String
            null, //ChargingPointAvailability
            ListSerializer(ChargingPoint.serializer())
        )
    }
}
