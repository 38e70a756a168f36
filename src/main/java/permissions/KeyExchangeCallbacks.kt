package permissions

/**
 * The single slot for what runs when the current key exchange finishes; a later pairing replaces it.
 */
object KeyExchangeCallbacks {
    @Volatile
    var callback: (() -> Unit)? = null
}
