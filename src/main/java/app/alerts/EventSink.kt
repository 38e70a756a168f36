package app.alerts

/**
 * Why the connection to the car failed or ended; the connection state machine reports one of these
 * and the parking screens show the matching message.
 */
sealed interface EventSink

/** The connection to the car could not be established. */
data object ConnectErrorStatus : EventSink

/** The car refused the phone's authentication. */
data object AuthErrorStatus : EventSink

/** The car did not answer in time. */
data object TimeoutErrorStatus : EventSink

/** The network needed for the connection is not available. */
data object NetworkErrorStatus : EventSink

/** The car closed an established connection. */
data object DisconnectErrorStatus : EventSink

/** The user did not confirm the connection on the car. */
data object ConfirmErrorStatus : EventSink

/** Pairing the phone with the car failed. */
data object PairingErrorStatus : EventSink

/** The car is in a mode in which it does not accept the phone. */
data object PhoneMode : EventSink

/** The app went to the background while connected to the car (the manoeuvre can't be watched). */
data object BackgroundStatus : EventSink

/** The connection error status under the name the parking screens use. */
typealias ConnectionErrorStatus = EventSink
