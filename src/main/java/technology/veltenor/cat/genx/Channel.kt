package technology.veltenor.cat.genx

import serialization.JsonSerializable

/**
 * GenX channel.
 */
public enum class Channel(override val value: Int) : JsonSerializable {
    /**
     * Data channel.
     */
    DATA(0),

    /**
     * Handshake channel.
     */
    HANDSHAKE(1);
}
