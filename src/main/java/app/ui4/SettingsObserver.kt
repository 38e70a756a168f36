/*
 * Observes a snapshot-state source built from the repository and forwards each emitted change to
 * onValueChange through a ChangeHandler.
 */
package app.ui4

import app.charging.ui2.SuspendableBlock
import androidx.compose.runtime.snapshotFlow
import app.vehicle.ui.ChangeHandler
import app.vehicle.ui.SettingsFlowSource
import compose.saver.ContractRepository
import kotlinx.coroutines.CoroutineScope

class SettingsObserver(
    private val repository: ContractRepository,
    private val onValueChange: (Any) -> Unit
) : SuspendableBlock<CoroutineScope, Unit> {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits again whenever Compose state read by the source changes, and skips
        // values equal to the previous one.
        val settingsFlow = snapshotFlow(SettingsFlowSource(repository, 3))
        val collector = ChangeHandler(4, onValueChange)
        settingsFlow.collect(collector)
    }
}
