@file:JvmName("KoinSupport")

package app.screens2

/**
 * Returns the Koin instance.
 */
fun getKoin(): org.koin.core.Koin = org.koin.core.context.GlobalContext.getOrNull() ?: error("KoinApplication has not been started")

/**
 * Five-bit segment of [index] that starts at [shift].
 */
fun extractBits(index: Int, shift: Int): Int = index shr shift and 0b11111

/**
 * Runs [block] on [target] in its own scope. An abort signal raised for this same
 * [block] ends the run with null; any other signal is rethrown.
 */
suspend fun runCoroutineGuarded(target: C9.r_2, block: L2.y_2): Any? {
    try {
        return Bu.G_2.l(L2.O_2(target, block, null))
    } catch (signal: L2.J_2) {
        // Only a signal carrying this block's hash is treated as the expected abort; signals from
        // other guarded runs must propagate.
        if (signal.e != block.hashCode()) {
            throw signal
        }
        return null
    }
}
