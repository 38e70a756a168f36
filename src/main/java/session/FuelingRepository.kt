package session

import app.fuel.FuelingState
import cz.prinenix.api.bff_fueling.v2.FuelingApi
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Reads the state of the user's fueling session from the backend.
 */
class FuelingRepository(private val api: FuelingApi) {

    /**
     * Asks for the state of the latest session every few seconds until [timeout] has passed, and
     * hands each state that differs from the previous one to [onState]. Failed calls and states the
     * app does not know are skipped.
     */
    suspend fun pollSession(timeout: Duration, onState: suspend (FuelingState) -> Unit) {
        withTimeoutOrNull(timeout) {
            var last: FuelingState? = null
            while (true) {
                val session = runCatching { api.getLatestFuelingSession() }.getOrNull()?.body()
                val state = session?.state?.let { name ->
                    FuelingState.entries.find { it.name.equals(name.replace("_", ""), ignoreCase = true) }
                }
                if (state != null && state != last) {
                    last = state
                    onState(state)
                }
                delay(POLL_INTERVAL)
            }
        }
    }

    private companion object {
        val POLL_INTERVAL = 3.seconds
    }
}
