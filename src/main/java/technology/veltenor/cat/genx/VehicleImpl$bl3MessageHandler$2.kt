/*
 * Adapts a stored receiver into a two-argument function that forwards a message and its completion
 * callback to VehicleImpl.sendDispatched; the receiver must be a VehicleImpl or the cast throws.
 */
package technology.veltenor.cat.genx

import technology.veltenor.cat.genx.protocol.Message

internal class Bl3SendDispatchedReference(
    private val receiver: Any?,
) : Function2<Message, (GenXError?) -> Unit, Unit> {
    override fun invoke(
        message: Message,
        completion: (GenXError?) -> Unit,
    ) = (receiver as VehicleImpl).sendDispatched(message, completion)
}
