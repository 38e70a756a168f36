package app.charging.ui2

/**
 * A suspending step run on a receiver (a coroutine scope to launch in, a flow collector to emit
 * to); being a suspend function type, it can be passed where launch or flow builders expect one.
 */
interface SuspendableBlock<R, T> : suspend (R) -> T
