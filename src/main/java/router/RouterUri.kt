package router

import status.ConnectionStatus

/** The router a connection talks to: its status, endpoint, address and subscriptions. */
data class RouterUri(
    val status: ConnectionStatus,
    val endpoint: String,
    val address: String,
    val subscriptions: List<String>,
)
