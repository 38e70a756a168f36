/*
 * Encodes a request for the car's static info as a single byte that holds a flag bit and a status
 * value, each written into its own BitPacket field. The message type comes from a shared
 * PhraseHelper in the companion, and equality and hashing use both the flag and the status.
 */
package app.p2c

import app.phrase.PhraseHelper
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeValue

class StaticInfoRequestMessage(val isStaticInfoRequested: Boolean, val functionRequestStatus: FunctionRequestStatus) : Reply {
    /** Whether the phone asks for the car's static info (the first bit of the message). */
    private val infoRequested: Boolean get() = isStaticInfoRequested

    override fun toBytes(): ByteArray {
        val bArr = ByteArray(1)
        bArr.writeBool(infoRequested, infoRequestedField)
        // The enum ordinal is what gets written, so reordering or inserting FunctionRequestStatus
        // constants changes the encoded byte.
        bArr.writeValue(functionRequestStatus.ordinal, statusField)
        return bArr.cloneBytes()
    }

    override fun getMetadata(): Metadata =
        Companion.messageTypeId

    override fun hashCode(): Int {
        // Combines the flag and status with the multiplier 31, using the same two values that
        // equals compares, so equal messages hash alike.
        return infoRequested.hashCode() * 31 + functionRequestStatus.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StaticInfoRequestMessage) return false

        if (this.infoRequested != other.infoRequested) return false

        if (this.functionRequestStatus != other.functionRequestStatus) return false

        return true
    }

    override fun toString(): String {
        return "P2CStaticInfoRequestMessage(infoRequested=" + this.infoRequested + ", functionRequestStatus=" + this.functionRequestStatus + ")"
    }

    companion object {
        /**
         * Shared by every instance, and getMetadata returns this same object each time.
         */
        private val messageTypeId = PhraseHelper(19)
        val infoRequestedField = BitPacket(0, 1)
        val statusField = BitPacket(1, 7)
    }
}
