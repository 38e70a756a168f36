package asyncevent

import app.config.AsyncMessage
import app.config.AsyncMessageTopic
import app.events8.AsyncEventTopic
import app.flow3.Result
import app.flow3.SettledResult
import connection.ItemLoader
import connection.TopicSubscriptionAction
import extensions.joinPathSegments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The messages of an async event's MQTT topic: the subscription's flow starts empty (null) and
 * may pass through a loading state; only its settled results (a message or an error) are passed on.
 */
@Suppress("UNCHECKED_CAST")
fun TopicSubscriptionAction.observe(topic: AsyncEventTopic): Flow<SettledResult<AsyncMessage>> =
    subscribe(AsyncMessageTopic(topic.joinPathSegments())).filterIsInstance<SettledResult<*>>() as Flow<SettledResult<AsyncMessage>>

/**
 * Clears the retained message of a consumed topic (the loader runs the MQTT manager's clear use
 * case); a failure comes back as an ErrorResult.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ItemLoader.clearUserTopic(topic: AsyncMessageTopic): Result<Unit> =
    load(topic.value) as Result<Unit>
