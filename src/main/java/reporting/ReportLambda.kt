package reporting

import analytics.Event

/**
 * The lazy error message of a job that failed: [kind] picks the message, built from the [error]
 * and what the job was working on, only when the log helper writes it.
 */
class ReportLambda(private val error: Throwable, private val subject: Any?, private val details: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // An analytics event that failed its check, with the bundle of its parameters
        10 -> "log event ${(subject as Event).name} $details failed: ${error.message}"
        else -> throw IllegalArgumentException("no message $kind")
    }
}
