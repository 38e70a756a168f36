package app.genx.mapping

import app.action3.Producer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import place.ItemRepository

/**
 * Whether the user lets the app wake the vehicle automatically: follows the stored preferences
 * (true while none are stored).
 */
class ReminderUseCase(
    private val repository: ItemRepository
) : Producer<Flow<Boolean>> {
    override fun invoke(): Flow<Boolean> =
        repository.commission.map { it.automaticWakeUp }.distinctUntilChanged()
}
