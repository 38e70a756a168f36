package technology.veltenor.cat.genx.protocol

import java.util.Arrays
import hex.toHexString

/**
 * Container for all the data being exchanged between the phone and the car.
 *
 * @property address describes the content of the message
 * @property priority importance of the message
 * @property requiresQueuing specifies if the message has to be queued
 * @property data contains the message payload
 */
data class Message(
    val address: Address,
    val priority: Priority,
    val requiresQueuing: Boolean,
    val data: UInt8Array
) {

    /**
     * Decodes the wire values. Address bits 0-23 are dropped, and unknown priorities become LOW.
     */
    internal constructor(
        address: UInt64,
        priority: UInt8,
        requiresQueuing: Boolean,
        data: UInt8Array
    ) : this(
        address = Address(rawValue = address),
        priority = priority.toPriority(),
        requiresQueuing = requiresQueuing,
        data = data
    )

    /**
     * Compares data by content, which a data class would not do for an array. Messages with equal
     * bytes in different arrays are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Message

        if (address != other.address) return false
        if (priority != other.priority) return false
        if (requiresQueuing != other.requiresQueuing) return false
        if (!Arrays.equals(data, other.data)) return false

        return true
    }

    /**
     * Uses the array's content hash so that it agrees with equals.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + requiresQueuing.hashCode()
        result = 31 * result + Arrays.hashCode(data)
        return result
    }

    override fun toString(): String =
        "Message(address=$address, priority=$priority, requiresQueuing=$requiresQueuing, " +
                "data=${data.toHexString(false)})"

    companion object
}
