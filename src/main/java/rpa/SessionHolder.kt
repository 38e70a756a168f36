package rpa

import car.rpa.api.RPASession
import kotlinx.coroutines.flow.MutableStateFlow
import session.SessionState

/**
 * The park assist session shared by every NorreVik instance and read by the display view model;
 * null while no session runs.
 */
object SessionHolder {
    @JvmField
    val session: MutableStateFlow<SessionState?> = MutableStateFlow(null)

    /** The same flow as [session], under the name that the Kotlin callers read. */
    val sessionState: MutableStateFlow<SessionState?> get() = session

    /**
     * The park-assist session (car.rpa.RpaStarter) that has started its communication and not been
     * reset yet; null while none runs.
     */
    @JvmField
    val starter: MutableStateFlow<RPASession?> = MutableStateFlow(null)
}
