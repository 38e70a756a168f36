/*
 * Wraps a receiver as a function taking a message and its completion, forwarding both to
 * VehicleImpl.sendDispatched; a receiver of any other type makes the cast throw.
 */
package technology.veltenor.cat.genx

import technology.veltenor.cat.genx.protocol.Message

internal class BleSendDispatchedReference(
    private val receiver: Any?,
) : Function2<Message, (GenXError?) -> Unit, Unit> {
    override fun invoke(
        message: Message,
        completion: (GenXError?) -> Unit,
    ) = (receiver as VehicleImpl).sendDispatched(message, completion)
}
