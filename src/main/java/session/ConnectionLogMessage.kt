package session

/** The log lines written about a park assist session's connection ([RpaSessionState]), chosen by [kind]. */
class ConnectionLogMessage(private val connection: RpaSessionState, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Written once the connection has been built, before it is attached.
        0 -> "Created connection for vehicle ${connection.vin}"
        else -> "Connection ${connection.vin}"
    }
}
