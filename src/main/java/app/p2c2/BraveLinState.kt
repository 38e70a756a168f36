package app.p2c2

/**
 * The simulated car's (P2CController) receive task: decodes a payload the phone sent to [address]
 * with the matching MessageHandlerTask kind. The phone's three messages differ in length (the
 * 2-byte maneuver info, the 1-byte static info request and the 3-byte high priority message, the
 * lengths MessageHandlerTask accepts), so the length picks the kind; [kind] 0 is the only one
 * built (P2CController.send).
 */
class BraveLinState(
    private val address: Long,
    private val controller: P2CController,
    private val payload: ByteArray,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        check(kind == 0) { "BraveLinState kind $kind is not built" }
        val handlerKind = when (payload.size) {
            2 -> 0
            1 -> 1
            else -> 2
        }
        MessageHandlerTask(payload, controller, handlerKind).invoke()
    }

    override fun toString(): String = "BraveLinState(address=$address, size=${payload.size})"
}
