package app.flow11

import app.flow11.F_2

// Runs the wrapped block and hands back its result.
class SuspendInvoker(private val block: F_2) {

    /**
     * Any result, including null, is returned unchanged.
     */
    suspend operator fun invoke(): Any? = block()
}
