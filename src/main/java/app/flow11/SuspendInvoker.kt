package app.flow11

// Runs the wrapped block and hands back its result.
class SuspendInvoker(private val block: suspend () -> Any?) {

    /**
     * Any result, including null, is returned unchanged.
     */
    suspend operator fun invoke(): Any? = block()
}
