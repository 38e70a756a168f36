package app.vehicle.backup

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a store's no-argument validity check (`isDataValid()`, `isUserValid()`,
 * `isServiceDetailValid()`, ...), as the flows hand it to `withMutexLock`: invoking it asks [receiver] whether its
 * stored data is still valid. [kind] tells the check sites apart; every site has the same shape, a Boolean method
 * named [name] that [owner] declares, so the call goes to that public method of the bound receiver (looked up on the
 * receiver's own class at the first check, where the override that runs is).
 */
class ReceiverStateAccessor(
    arity: Int,
    @JvmField val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, 0), () -> Any? {

    private val check by lazy { boundReceiver.javaClass.getMethod(name) }

    override fun invoke(): Any? = check.invoke(boundReceiver) as Boolean
}
