package app.charging5

import app.feed.FeedItem
import app.flow3.Result
import app.polling.AndroidResources
import app.velmetro.flow.ElapsedDaysMapper
import app.velmetro.flow.SessionCleanupLoader
import app.velmetro.flow.ValidationFlow
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.action3.SuspendHandler

/**
 * The feed as [FeedViewModel] reads it: the stored feed's load results (ValidationFlow's locked read, each one a
 * Loading, an error or the list of feed items).
 */
@Suppress("UNCHECKED_CAST")
internal fun ValidationFlow.feed(): Flow<Result<List<FeedItem>>> = flow {
    emitAll((this@feed as SuspendHandler<Unit, Any?>).handle(Unit) as Flow<Result<List<FeedItem>>>)
}

/** The feed item date's distance from today (ElapsedDaysMapper's function, called on the view model's mapper). */
internal fun ElapsedDaysMapper.daysSince(date: OffsetDateTime) = ElapsedDaysMapper.daysSince(date)

/** The plural of [id] for [quantity], the quantity also being its format argument. */
internal fun AndroidResources.getQuantityString2(id: Int, quantity: Int): String = getQuantityString(id, quantity)

/** The old sessions' cleanup, under the name the feed's initialize calls it. */
internal suspend fun SessionCleanupLoader.execute(input: Unit) = handle(input)

/**
 * A flow of the project's Java flow interface ([app.collect.Flow], as ObserveValidityAction returns it) collected
 * into a kotlinx collector: each value goes to [collector] in order.
 */
internal suspend fun app.collect.Flow.collect(collector: FlowCollector<Any?>) {
    collect(object : app.collect.FlowCollector {
        override suspend fun emit(value: Any?): Any? {
            collector.emit(value)
            return Unit
        }
    })
}
