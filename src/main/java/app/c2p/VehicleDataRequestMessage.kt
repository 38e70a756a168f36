/*
 * A message with no fields that always encodes to one byte with its data-requested bit set to 1.
 * Since it carries no state, equals treats every instance as equal and hashCode returns one
 * constant.
 */
package app.c2p

import app.filter.FilterHelper
import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.Reply
import app.screens2.writeByte

class VehicleDataRequestMessage : Reply {
    override fun toBytes(): ByteArray {
        var bytes = ByteArray(1)
        // The request flag is always 1, so every instance produces the same byte.
        bytes.writeByte(1, dataRequestedField)
        return bytes.copyOf(1)
    }

    override fun getMetadata(): Metadata {
        return Companion.metadata
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // With no fields to compare, any other VehicleDataRequestMessage counts as equal.
        return other is VehicleDataRequestMessage
    }

    override fun hashCode(): Int {
        // Every instance returns the same constant hash, which keeps hashCode consistent with
        // equals.
        return true.hashCode()
    }

    override fun toString(): String {
        return "P2CVehicleDataRequestMessageMEB(dataRequested=true)"
    }

    companion object {
        val metadata: FilterHelper = FilterHelper(22)

        val dataRequestedField: BitPacket =
            BitPacket(0, 1)
    }
}
