package technology.veltenor.cat.genx

import serialization.ValueSerializable

/**
 * GenX channel.
 */
public enum class Channel(override val value: Int) : ValueSerializable {
    /**
     * Data channel.
     */
    DATA(0),

    /**
     * Handshake channel.
     */
    HANDSHAKE(1);
}
