package app.genx.mapping

import app.action3.Producer
import app.settings6.ThemeType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import place.ItemRepository

/**
 * Follows the theme choice in the stored user preferences (the theme settings screen's source).
 */
class SortUseCase(private val repository: ItemRepository) : Producer<Flow<ThemeType>> {
    override fun invoke(): Flow<ThemeType> = repository.commission.map { it.themeType }
}
