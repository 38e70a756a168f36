package app.rpa

import app.alerts.Event
import app.alerts.PauseReason
import kotlinx.coroutines.flow.StateFlow

/**
 * The park-assist module's view model as its "parking failed" screen (ChargingScreens2.ParkingFailedContent) reads it:
 * the event the manoeuvre ended with and the app's status beside it, whether a reconnection runs and is possible,
 * reconnecting, and closing the module ([RpaModuleHolder.closeRPAModule]). The session behind it provides the values.
 */
abstract class RpaViewModel : RpaModuleHolder() {
    /** The event the manoeuvre ended with; null while there is none. */
    abstract fun error(): StateFlow<Event?>

    /** The app's status alert, which names the failure when the event does not. */
    abstract fun status(): StateFlow<PauseReason>

    /** True while a reconnection runs. */
    abstract fun isLoading(): StateFlow<Boolean>

    /** True while the car allows reconnecting. */
    abstract fun canReconnect(): StateFlow<Boolean>

    /** Connects to the car again. */
    abstract fun reconnect()
}
