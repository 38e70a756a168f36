package app.vehicle.backup

/**
 * A bound reference to a store's no-argument validity check (`isDataValid()`, `isUserValid()`,
 * `isServiceDetailValid()`, ...), as the flows hand it to `withMutexLock`: invoking it asks [receiver] whether its
 * stored data is still valid ([boundReceiver] is the store). [kind] tells the check sites apart; every site has the same shape, a Boolean method
 * named [name] that [owner] declares, so the call goes to that public method of the bound receiver (looked up on the
 * receiver's own class at the first check, where the override that runs is).
 */
class ReceiverStateAccessor(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @JvmField val boundReceiver: Any?,
    @JvmField val name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
) : () -> Boolean {

    private val check by lazy { requireNotNull(boundReceiver).javaClass.getMethod(name) }

    /** The check's answer (the callers hand it to withMutexLock as its `() -> Boolean`). */
    override fun invoke(): Boolean = check.invoke(boundReceiver) as Boolean
}
