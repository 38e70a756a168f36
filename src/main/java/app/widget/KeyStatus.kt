package app.widget

import coil.request.ErrorResult

/**
 * The log message of a widget photo request that failed; kind 0 is the first load, 1 the retry and
 * 2 the fallback image.
 */
internal class KeyStatus(private val result: ErrorResult, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val request = when (kind) {
            0 -> "load"
            1 -> "retry"
            else -> "fallback"
        }
        return "Widget photo $request failed: ${result.throwable}"
    }
}
