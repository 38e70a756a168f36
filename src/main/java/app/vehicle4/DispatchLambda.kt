package app.vehicle4

import analytics.Event
import analytics.UserProperty

/**
 * The lazy log messages of the analytics jobs: [kind] picks the message, built from [first] and
 * [second] only when the log helper writes it.
 */
class DispatchLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // The event that was sent, with the bundle of its parameters
        6 -> "log event ${(first as Event).name} $second"
        // A user property that failed its check, with the reason
        7 -> "set user property ${(second as UserProperty).name} = ${(second as UserProperty).value} failed: ${(first as Throwable).message}"
        // The user property that is about to be set
        21 -> (first as UserProperty).let { "set user property ${it.name} = ${it.value}" }
        else -> throw IllegalArgumentException("no message $kind")
    }
}
