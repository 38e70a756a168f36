package app.genx.mapping

import app.action3.Producer
import app.settings6.UserPreferences
import kotlinx.coroutines.flow.Flow
import place.ItemRepository

/**
 * Follows the stored user preferences (the units settings screen's source; it reads their units).
 */
class RefreshUseCase(private val repository: ItemRepository) : Producer<Flow<UserPreferences>> {
    override fun invoke(): Flow<UserPreferences> = repository.commission
}
