package common

/**
 * Applies [block] to this value and returns it.
 */
inline fun <T> T.configure(block: T.() -> Unit): T = apply(block)
