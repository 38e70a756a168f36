/*
 * Carries one topic, its parse outcome and the raw message from AsyncEventCollector to
 * publishAsyncEvent.
 */
package asyncevent

import app.events8.AsyncEvent
import app.events8.AsyncEventTopic
import app.config.AsyncMessage
import app.flow3.SettledResult

data class Params(
    val topic: AsyncEventTopic,
    val asyncEventData: SettledResult<AsyncEvent<*>?>,
    val message: AsyncMessage?,
)
