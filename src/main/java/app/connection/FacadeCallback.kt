package app.connection

/**
 * A callback of the [facade], chosen by [kind]. Kind 1 is the session's finish: it runs the finish
 * callback of the arguments the session was started with.
 */
class FacadeCallback(private val facade: ConnectionFacade, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> facade.attemptArgs?.onFinish?.invoke()
            else -> throw IllegalArgumentException("FacadeCallback kind $kind")
        }
    }
}
