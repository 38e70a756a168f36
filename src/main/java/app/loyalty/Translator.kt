package app.loyalty

import app.session3.ModelStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import rewards.TabType

/**
 * The member store's section switches (the tabs that [Collector.post] sends on its event stream), as the loyalty
 * programme screen (BadgeCategoryViewModel) follows them.
 */
class Translator(val repository: FeedRepository) : () -> Flow<TabType> {
    override fun invoke(): Flow<TabType> = (repository as ModelStore).events.filterIsInstance<TabType>()
}
