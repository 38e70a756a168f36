/*
 * Turns each settled AsyncMessage from upstream into a settled AsyncEvent result and hands it to
 * the downstream collector. For every value it parses the message, starts a separate coroutine on
 * DefaultScope that records the outcome through publishAsyncEvent, optionally clears the user
 * topic, and only then emits downstream. The ConnectionManager supplies both the log repository
 * and the repository used for clearing topics.
 */
package asyncevent

import cz.beldavik.prinenix.library.asyncevent.data.AsyncEventDto
import app.dispatch3.DefaultScope
import app.events8.AsyncEvent
import app.events8.AsyncEventDataPayload
import app.events8.AsyncEventTopic
import logs.logTag
import extensions.toLogString
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.writeLog
import app.config.AsyncMessage
import parsing.parseAsyncEventDto
import app.flow3.Result
import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult

/**
 * [FlowCollector] for a [downstream] collector.
 * Collector parses [Result] of type of [AsyncMessage] to [Result] of type of [AsyncEvent].
 */
class AsyncEventCollector(
    private val downstream: FlowCollector<Result<AsyncEvent<*>?>>,
    private val eventSource: ConnectionManager,
    private val topic: AsyncEventTopic,
    private val autoClearTopic: Boolean,
) : FlowCollector<SettledResult<AsyncMessage>> {

    override suspend fun emit(value: SettledResult<AsyncMessage>) {
        // A parse failure thrown inside runCatching becomes an ErrorResult instead of escaping
        // emit; an upstream error is wrapped in a new IllegalStateException with the upstream
        // result passed along.
        val result: SettledResult<AsyncEvent<*>?> = when (value) {
            is SuccessResult -> runCatching {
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
                    // A message that yields no DTO still produces a SuccessResult, carrying a null
                    // event.
                    null
                }
                SuccessResult(event)
            }.getOrElse { ErrorResult(it) }

            is ErrorResult -> ErrorResult(
                IllegalStateException("Unable to parse AsyncMessage because of error while observing AsyncMessage."),
                value,
            )
        }

        // The raw message is kept only for successful input; after an upstream error it is null.
        val params = Params(topic, result, (value as? SuccessResult<AsyncMessage>)?.value)
        val collectorRepository = eventSource.collectorRepository
        // launch does not suspend emit, so logging is not awaited and its timing relative to the
        // downstream emission is not fixed.
        DefaultScope.instance.launch {
            publishAsyncEvent(params, collectorRepository)
        }

        // Clearing needs a successful parse, the flag from AccountEvent and a successful input; a
        // failed clear is only logged and does not change the emitted result.
        if (result is SuccessResult && autoClearTopic && value is SuccessResult) {
            val asyncMessage = value.value
            if (!asyncMessage.message.isNullOrEmpty()) {
                val clearResult = eventSource.userRepository.clearUserTopic(asyncMessage.topic)
                if (clearResult is ErrorResult) {
                    val logText = clearResult.cause.toLogString()
                    writeLog("*MS:" + eventSource.logTag(), 4) { logText }
                }
            }
        }

        // Emission comes last, after any clear attempt has returned.
        downstream.emit(result)
    }
}
