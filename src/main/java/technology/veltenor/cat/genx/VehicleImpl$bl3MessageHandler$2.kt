package technology.veltenor.cat.genx

import kotlin.jvm.internal.FunctionReferenceImpl
import technology.veltenor.cat.genx.protocol.Message

/**
 * Bound reference to VehicleImpl.sendDispatched; the receiver must be a VehicleImpl or invoke
 * throws.
 */
internal class Bl3SendDispatchedReference(
    receiver: Any?,
) : FunctionReferenceImpl(2, receiver, VehicleImpl::class.java, "sendDispatched", "sendDispatched(Ltechnology/veltenor/cat/genx/protocol/Message;Lkotlin/jvm/functions/Function1;)V", 0), Function2<Message, Function1<Any?, Unit>, Unit> {
    override fun invoke(
        message: Message,
        completion: Function1<Any?, Unit>,
    ) = (receiver as VehicleImpl).sendDispatched(message, completion)
}
