/*
 * Base for handlers tied to one service. A caller first uses canHandle to match a raw 64-bit
 * address against the handler's list, then passes the message to handleMessage, which reports a
 * Boolean result.
 */
package technology.veltenor.cat.genx.protocol

internal abstract class InternalC2PMessageHandler {

    abstract val globalServiceID: GlobalServiceID

    abstract val addresses: List<Address>

    abstract fun handleMessage(
        rawAddress: UInt64,
        rawPriority: UInt8,
        requiresQueuing: Boolean,
        data: ByteArray
    ): Boolean

    /**
     * This is a linear scan that needs an exact 64-bit match, and the low 24 bits of every
     * rawValue are zero.
     */
    fun canHandle(address: UInt64): Boolean {
        return addresses.any { it.rawValue == address }
    }

    override fun toString(): String =
        "InternalC2PService(globalServiceId = $globalServiceID, addresses = ${addresses.size})"
}
