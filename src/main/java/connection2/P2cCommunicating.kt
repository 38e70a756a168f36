package connection2

/**
 * The phone-to-car side of a connection: connects, disconnects and sends a payload with its raw
 * address and priority byte.
 */
interface P2cCommunicating {
    fun connect()

    fun disconnect()

    fun send(payload: ByteArray, a2PAddr: Long, p2a: Byte)
}
