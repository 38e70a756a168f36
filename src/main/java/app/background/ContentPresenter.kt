package app.background

import logging2.LogMessage
import logging2.Logger2

/**
 * A task run on [Logger2]'s executor. Kind 8 hands [payload], a [LogMessage], to every listener
 * of [Logger2] that takes one (a `(LogMessage) -> Unit`).
 */
class ContentPresenter(private val payload: Any?, private val kind: Int) : java.lang.Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            8 -> {
                val message = payload as LogMessage
                for (listener in Logger2.listeners) {
                    (listener as? Function1<LogMessage, Unit>)?.invoke(message)
                }
            }
            else -> throw IllegalArgumentException("ContentPresenter kind $kind")
        }
    }
}
