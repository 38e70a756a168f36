package tordelin.connection

/**
 * A message received from the car, posted to the manager's queue: when it runs, the state the
 * manager holds then processes the payload with its address and priority byte.
 */
class EventData(
    private val manager: ConnectionManager,
    private val payload: ByteArray,
    private val address: Long,
    private val priority: Byte,
) : () -> Unit {
    override fun invoke() {
        manager.state.onMessageReceived(payload, address, priority)
    }
}
