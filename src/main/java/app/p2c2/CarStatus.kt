package app.p2c2

import app.p2c.StatusMessage

/**
 * The simulated car's (P2CController) send task: hands [message] to the connection's listener as a
 * received payload with its descriptor's address and priority byte, as a car would send it.
 * The third constructor slot is null at the one call (P2CController.send); no caller shows its use.
 */
class CarStatus(
    private val controller: P2CController,
    private val message: StatusMessage,
    @Suppress("unused") private val extra: Any?,
) : () -> Unit {
    override fun invoke() {
        val metadata = message.getMetadata()
        controller.c2pListening.onMessageReceived(message.toBytes(), metadata.getTypeCode(), metadata.getMessageId())
    }
}
