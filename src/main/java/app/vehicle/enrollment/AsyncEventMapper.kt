/*
 * Maps each observed Result for an async message: a success is parsed through mapResult with
 * AsyncMessageParser, and an error becomes a new ErrorResult with a fixed message that keeps the
 * original as its parent.
 */
package app.vehicle.enrollment

import app.activation.EventMapper
import app.asyncevent.mapping.AsyncMessageParser
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.screens2.mapResult

internal class AsyncEventMapper : EventMapper {

    /**
     * Any exception thrown while parsing becomes an ErrorResult instead of escaping mapEvent.
     */
    override fun mapEvent(event: Result<*>): Result<*> = when (event) {
        is SuccessResult<*> -> runCatching { event.mapResult(AsyncMessageParser(1)) }
            .getOrElse { ErrorResult(it) }
        is ErrorResult -> ErrorResult(
            cause = IllegalStateException(
                "Unable to parse AsyncMessage because of error while observing AsyncMessage."
            ),
            parent = event
        )
        // Loading passes unchanged.
        is Loading -> event
    }
}
