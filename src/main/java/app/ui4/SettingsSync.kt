/*
 * Pushes the badge count to the repository only when it differs from the source clock's reading.
 */
package app.ui4

import app.charging.ui2.SuspendableBlock
import app.account.BadgeUiState
import compose.saver.ContractRepository
import kotlinx.coroutines.CoroutineScope

class SettingsSync(
    private val repository: ContractRepository,
    private val initialValue: BadgeUiState
) : SuspendableBlock<CoroutineScope, Unit> {
    override suspend fun invoke(scope: CoroutineScope) {
        val underlyingSource = repository.source
        val serverValue = underlyingSource.clock.now()
        // For example, a count of 3 against a reading of 5 calls syncValue(3), and equal values
        // skip the call.
        if (serverValue != initialValue.count) {
            repository.syncValue(initialValue.count)
        }
    }
}
