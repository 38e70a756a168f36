package car.params

/**
 * A car message that came in before the connection was up: the connection replays it through
 * onMessageReceived once it is CONNECTED.
 */
class PendingMessage(val payload: ByteArray, val messageId: Long, val flags: Byte) {
    /** The same byte as [flags], under the name that the C2P connection reads it by. */
    val channel: Byte
        get() = flags
}
