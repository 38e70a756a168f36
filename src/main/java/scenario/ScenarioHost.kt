package scenario

import app.flow.holder.SessionController
import kotlinx.coroutines.flow.StateFlow

/**
 * A holder of the park-assist screens' state that the session dispatcher registers (the overlay's
 * view model and the touch diagnosis' state holder).
 */
interface ScenarioHost : SessionController {
    /** Tells the hosts apart: the hash of what the host was built over. */
    val sessionId: Int

    /** The session's version is its host's id (as a live connection's is its connector's hash). */
    override fun getVersion(): Int = sessionId

    /** Cancels what the host's sessions are running. */
    fun cancelAll()

    /** The host's state, for a host that has one to give. */
    fun stateFlow(): StateFlow<*>? = null
}
