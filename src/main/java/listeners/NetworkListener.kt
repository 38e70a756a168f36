package listeners

/**
 * Told when the device gains or loses its network connection.
 */
fun interface NetworkListener {
    fun onConnectionChanged(connected: Boolean)
}
