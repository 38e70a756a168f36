package app.dispatch

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

/**
 * The arms of [ActionCallbackAdapter] that its callers build (ActionCallbackAdapter.kt holds the whole R8-merged
 * class, left out of the build: its other kinds wrap values in form, dialog, filter and picker events and build
 * view models that no file declares and no caller builds): kind 13, the per-value timeout of a debounced flow
 * (PoiDetailFlowFactory), and kinds 20 and 21, the departure timer's climate-control and charging switches
 * (DepartureTimer). Any other kind throws [IllegalStateException].
 */
class ActionCallbackAdapter(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : Function1<Any?, Any?> {
    /** Each kind fixes the type [o] must have; a wrong type throws ClassCastException before the callback runs. */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // The callback gives the value's debounce timeout as a Duration; the flow waits for it in whole
            // milliseconds, a positive part of a millisecond counting as one and a timeout that is not positive as 0.
            13 -> {
                val timeout = callback(o) as Duration
                return if (timeout.isPositive()) (timeout + 999_999L.nanoseconds).inWholeMilliseconds else 0L
            }
            // The switch's new checked state goes to the callback unchanged.
            20, 21 -> {
                val checked = o as Boolean
                callback(checked)
                return Unit
            }
            else -> throw IllegalStateException("arm $kind left out")
        }
    }
}
