package app.actions

import technology.veltenor.cat.genx.protocol.Address

/**
 * A log message built on demand for a message to the car that could not be sent (kind 12: the link
 * to the car is not open, so the message is dropped). [owner] is the connection that was asked to
 * send it.
 */
class BlockRunnerAction(
    private val payload: ByteArray,
    private val address: Address,
    private val owner: Any,
    private val kind: Int,
) : () -> String {
    override fun invoke(): String = when (kind) {
        12 -> "send(): not connected, dropping ${payload.size} bytes for address $address"
        else -> throw IllegalStateException("BlockRunnerAction kind $kind left out")
    }
}
