/*
 * Holds the four parking status enums and a window flag, and packs them into two bytes. Each enum
 * is written by its ordinal into a span from the companion, and the flag goes into a one-bit span.
 * Read as start and width, the spans fill bits 0 to 9 in order, which fits in the two-byte buffer.
 * Metadata is one companion instance shared by every message.
 */
package app.c2p

import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.Reply
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeValue
import app.subtitle.SubtitleDecoderFactory

data class NormalPriorityMessage(
    val parkingScenarioActiveStatus: ParkingScenarioActiveStatus,
    val parkingSideActiveStatus: ParkingSideActiveStatus,
    val parkingDirectionActiveStatus: ParkingDirectionActiveStatus,
    val parkingManeuverActiveStatus: ParkingManeuverActiveStatus,
    val isWindowCommandCloseActive: Boolean
) : Reply {
    override fun toBytes(): ByteArray {
        // Ten bits of fields need two bytes. A wider field or a new one placed past bit 15 would
        // need a larger array here.
        var bytes = ByteArray(2)
        // Ordinals go straight onto the wire, so reordering enum constants changes the encoded
        // values. The three-wide scenario span holds ordinals 0 to 7, and each two-wide span holds
        // 0 to 3.
        bytes.writeValue(parkingScenarioActiveStatus.ordinal, parkingScenarioActiveStatusField)
        bytes.writeValue(parkingSideActiveStatus.ordinal, parkingSideActiveStatusField)
        bytes.writeValue(parkingDirectionActiveStatus.ordinal, parkingDirectionActiveStatusField)
        bytes.writeValue(parkingManeuverActiveStatus.ordinal, parkingManeuverActiveStatusField)
        bytes.writeBool(isWindowCommandCloseActive, isWindowCommandCloseActiveField)
        // The buffer is passed through cloneBytes before it is returned.
        return bytes.cloneBytes()
    }

    override fun getMetadata(): Metadata {
        return Companion.metadata
    }

    override fun toString(): String {
        return "P2CNormalPrioMessageMEB(" +
                "parkingScenarioActiveStatus=$parkingScenarioActiveStatus, " +
                "parkingSideActiveStatus=$parkingSideActiveStatus, " +
                "parkingDirectionActiveStatus=$parkingDirectionActiveStatus, " +
                "parkingManeuverActiveStatus=$parkingManeuverActiveStatus, " +
                "isWindowCommandCloseActive=$isWindowCommandCloseActive" +
                ")"
    }

    companion object {
        val metadata = SubtitleDecoderFactory(21)
        val parkingScenarioActiveStatusField = BitPacket(0, 3)

        val parkingSideActiveStatusField = BitPacket(3, 2)

        val parkingDirectionActiveStatusField = BitPacket(5, 2)

        val parkingManeuverActiveStatusField = BitPacket(7, 2)

        val isWindowCommandCloseActiveField = BitPacket(9, 1)
    }
}
