package asyncevent

import cz.beldavik.prinenix.library.asyncevent.data.AsyncEventDto
import app.dispatch3.DefaultScope
import app.events8.AsyncEvent
import app.events8.AsyncEventDataPayload
import app.events8.AsyncEventTopic
import extensions.logTag
import extensions.toLogString
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.writeLog
import app.config.AsyncMessage
import parsing.parseAsyncEventDto
import app.flow3.Result

/**
 * [FlowCollector] for a [downstream] collector.
 * Collector parses [Result] of type of [AsyncMessage] to [Result] of type of [AsyncEvent].
 */
class AsyncEventCollector(
    private val downstream: FlowCollector<Result<AsyncEvent<*>?>>,
    private val eventSource: ConnectionManager,
    private val topic: AsyncEventTopic,
    private val autoClearTopic: Boolean,
) : FlowCollector<Result<AsyncMessage>> {

    override suspend fun emit(value: Result<AsyncMessage>) {
        val result: Result<AsyncEvent<*>?> = when (value) {
            is Result.Success -> runCatching {
                val dto: AsyncEventDto? = parseAsyncEventDto(value.value)
                val event = if (dto != null) {
                    AsyncEvent(
                        dto.traceId,
                        dto.timestamp,
                        dto.producer,
                        dto.name,
                        dto.data?.let { AsyncEventDataPayload(it) },
                    )
                } else {
                    // A message that parses to no DTO is still a success, carrying a null event.
                    null
                }
                Result.Success(event)
            }.getOrElse { Result.Error(it) }

            is Result.Error -> Result.Error(
                IllegalStateException("Unable to parse AsyncMessage because of error while observing AsyncMessage."),
                value,
            )
        }

        val params = Params(topic, result, (value as? Result.Success)?.value)
        val collectorRepository = eventSource.collectorRepository
        // Logging is launched on DefaultScope so storing the network log does not hold up the
        // downstream emit.
        DefaultScope.launch {
            publishAsyncEvent(params, collectorRepository)
        }

        // The topic is cleared only for a successful message that parsed and has a non-empty body;
        // a failed clear is logged and delivery still goes ahead.
        if (result is Result.Success && autoClearTopic && value is Result.Success) {
            val asyncMessage = value.value
            if (!asyncMessage.message.isNullOrEmpty()) {
                val clearResult = eventSource.userRepository.clearUserTopic(asyncMessage.topic)
                if (clearResult is Result.Error) {
                    val logText = clearResult.cause.toLogString()
                    writeLog("*MS:" + eventSource.logTag(), 4) { logText }
                }
            }
        }

        downstream.emit(result)
    }
}
