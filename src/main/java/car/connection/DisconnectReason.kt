package car.connection

/**
 * Why a car connection ends, as the connection records it before the link goes down: when the
 * DISCONNECTED state arrives, a requested reconnect starts the connection again, an unexpected
 * disconnect turns a plain disconnect error into a connect error, and one the app ended itself is
 * left as it is.
 */
enum class DisconnectReason {
    /** The link dropped without the app asking for it (the reason held until the app ends it). */
    UNEXPECTED_DISCONNECT,

    /** The app ended the connection (stop function, a dispatched error). */
    INTERNAL_DISCONNECT,

    /** The user asked for a reconnect: the connection is ended and then started again. */
    RECONNECT_REQUESTED,
}
