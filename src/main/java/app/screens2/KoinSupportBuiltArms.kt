@file:JvmName("KoinSupport")

package app.screens2

/**
 * The members of KoinSupport that callers use (KoinSupport.kt is left out of the build: R8 merged three unrelated
 * top-level functions into it, and its guarded coroutine runner is written against library internals under made-up
 * names that nothing calls).
 */

/**
 * Returns the Koin instance.
 */
fun getKoin(): org.koin.core.Koin = org.koin.core.context.GlobalContext.getOrNull() ?: error("KoinApplication has not been started")

/**
 * Five-bit segment of [index] that starts at [shift].
 */
fun extractBits(index: Int, shift: Int): Int = index shr shift and 0b11111
