@file:JvmName("ConnectionStateKt")

package technology.veltenor.cat.genx

/**
 * Returns `true` if the connection can be established with a valid client.
 */
fun ConnectionState.isConnectAllowed(): Boolean =
    listOf(
        ConnectionState.REACHABLE,
        ConnectionState.CONNECTING,
        ConnectionState.CONNECTED,
    ).contains(this)
