/*
 * Encodes a fixed vehicle data request: a one-byte payload with bit 0 set to 1. The class holds no
 * state, so equals, hashCode and toString treat every instance as the same value.
 */
package app.parking.message

import app.flags.FlagProvider
import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.Reply
import app.screens2.writeByte

class P2CVehicleDataRequestMessageMLB : Reply {

    override fun toBytes(): ByteArray {
        val byteArray = ByteArray(1) { 0 }
        byteArray.writeByte(1u, dataRequestedBits)
        return byteArray.copyOf(1)
    }

    override fun getMetadata(): Metadata = typeDescriptor

    // Every instance carries the same constant request, so all instances are equal
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is P2CVehicleDataRequestMessageMLB
    }

    /**
     * The constant hash stays consistent with equals, which accepts any instance of this class.
     */
    override fun hashCode(): Int = true.hashCode()

    override fun toString(): String = "P2CVehicleDataRequestMessageMLB(dataRequested=true)"

    private companion object {
        /**
         * Built from FlagProvider rather than PhraseHelper, unlike the other messages.
         */
        private val typeDescriptor = FlagProvider(23)
        private val dataRequestedBits = BitPacket(0, 1)
    }
}
