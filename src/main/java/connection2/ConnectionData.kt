/*
 * Pairs a connection state with the sink for its error status.
 */
package connection2

import app.alerts.EventSink
import app.c2p.ConnectionState2

data class ConnectionData(
    val state: ConnectionState2,
    val connectionErrorStatus: EventSink
)
