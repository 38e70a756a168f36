/*
 * Holds a session id as a value with data-class equality.
 */
package diagnostics

internal data class SessionDetails(
    val sessionId: String
)
