package app.session

import kotlinx.coroutines.CoroutineScope

/**
 * Work the park-assist screen runs on a session's [controller], launched on the controller's own
 * scope. Kind 0 ends the car connection as the user's stop does (the screen has gone).
 */
class SessionTask(
    private val controller: GridSessionController,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> controller.stop()
            else -> throw IllegalArgumentException("SessionTask kind $kind")
        }
    }
}
