/*
 * Encodes a parking maneuver's direction/side status and its type into a single-byte reply,
 * placing each enum ordinal at the position given by the companion BitPackets.
 */
package app.parking.trajectory

import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.Reply
import app.screens2.cloneBytes
import app.screens2.writeValue
import app.subtitle.SubtitleDecoderFactory

data class P2CNormalPrioMessagePPE(
    val parkingManeuverDirectionSideStatus: ParkingManeuverDirectionSideStatus,
    val parkingManeuverType: ParkingManeuverType,
) : Reply {
    override fun getMetadata(): Metadata {
        return descriptor
    }

    override fun toBytes(): ByteArray {
        val messageBytes = ByteArray(1)
        messageBytes.writeValue(bits = parkingManeuverDirectionSideStatusBits, value = parkingManeuverDirectionSideStatus.ordinal)
        messageBytes.writeValue(bits = parkingManeuverTypeBits, value = parkingManeuverType.ordinal)
        return messageBytes.cloneBytes()
    }

    companion object {
        val descriptor = SubtitleDecoderFactory(24)
        /**
         * Direction/side takes bits 0..4 (ordinals 0..31) and type takes bits 5..7 (ordinals
         * 0..7), filling the byte exactly.
         */
        val parkingManeuverDirectionSideStatusBits = BitPacket(0, 5)
        val parkingManeuverTypeBits = BitPacket(5, 3)
    }
}
