package app.content

import app.action3.SuspendHandler
import app.flow3.Loading
import app.velmetro.flow.ValidationFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first


/**
 * The main screen's discover flow (second of MainViewModel's three start flows): reads the discover
 * feed once through its locked read, which reloads it when the stored feed is no longer valid, and
 * returns when that load has settled (its first result that is not Loading).
 */
class DiscoverFlowTask(
    private val feed: ValidationFlow,
) : SuspendHandler<Unit, Unit> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun handle(input: Unit) {
        val results = (feed as SuspendHandler<Unit, Any?>).handle(Unit) as Flow<Any?>
        results.first { it !is Loading }
    }
}
