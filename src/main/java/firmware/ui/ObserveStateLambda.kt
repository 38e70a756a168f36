/*
 * Collects the owner's state for as long as the launching coroutine lives. It passes two
 * callbacks, told apart by index 0 and 1.
 */
package firmware.ui

import kotlinx.coroutines.CoroutineScope
import util.collectStateEvents

internal class ObserveStateLambda(
    private val owner: FirmwareViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectStateEvents(owner.state, FirmwareStateCallback(owner, 0), FirmwareStateCallback(owner, 1))
    }
}
