package app.data.remote

import app.config6.SystemId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.data3.DataRuntimeException
import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.flow3.ErrorReason
import app.flow3.NetworkRequest2
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ApiRequester {

    /**
     * Creates network request info from response
     */
    fun createRequestInfo(response: Response<*>): NetworkRequest2 {
        val request = response.raw().request
        val url = request.url.toString()
        // The scheme id is read from the request's SystemId tag, so it is null when the request
        // carried no such tag.
        val schemeId = request.tag(SystemId::class.java)?.value
        // The trace id comes from the response's "traceparent" header and is null when the server
        // did not send one.
        val traceId = response.raw().headers["traceparent"]

        return NetworkRequest2(url, schemeId, traceId)
    }

    suspend fun callSafely(block: suspend () -> Response<*>): SettledResult<*> = try {
        // The block runs on the io dispatcher; any exception it throws, other than cancellation,
        // becomes an ErrorResult instead of reaching the caller.
        SuccessResult(withContext(Dispatchers.IO) { block() })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // SocketTimeoutException must be tested before IOException, since it is a subclass and
        // would otherwise be reported as MissingInternet.
        when (e) {
            is SocketTimeoutException -> ErrorResult(
                DataRuntimeException("Unable to proceed request.", e), type = ErrorReason.Timeout
            )

            is UnknownHostException, is ConnectException, is IOException -> ErrorResult(
                DataRuntimeException("Unable to proceed request.", e),
                type = ErrorReason.MissingInternet
            )

            else -> ErrorResult(
                DataRuntimeException("Unable to proceed request.", e),
                type = ErrorReason.General
            )
        }
    }

    fun asFlow(block: suspend () -> Response<*>) = flow {
        // The flow emits exactly one value per collection, and each collection runs the block
        // again.
        emit(execute(block))
    }

    /**
     * Executes block with retrofit call and flow handlers for success and error responses
     */
    fun asFlowWithHandlers(
        block: suspend () -> Response<*>,
        onSuccess: ((response: Response<*>) -> Any?)?,
        onError: ((response: Response<*>) -> Any?)?,
    ) = flow {
        emit(executeWithHandlers(block, onSuccess, onError))
    }

    /**
     * Runs a request block (one that returns a retrofit Response) as a flow of one settled result
     */
    fun request(block: suspend () -> Any?) = asFlow { block() as Response<*> }

    /**
     * Same as [request]
     */
    fun call(block: suspend () -> Any?) = request(block)

    /**
     * Runs a request block as a flow of one settled result, mapping a successful body with mapper
     */
    fun callMapped(
        block: suspend () -> Any?,
        mapper: (Any?) -> Any?,
        onError: ((response: Response<*>) -> Any?)?,
    ) = asFlowWithHandlers({ block() as Response<*> }, mapper, onError)

    /**
     * The form the services backup's flow (app.vehicle.backup.ObserveFlowAction, Java) calls: as [callMapped],
     * typed as the result its caller's onEach takes (the mapper's value in a settled result).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> observe(
        block: suspend () -> Any?,
        mapper: (Any?) -> Any?,
        onError: ((response: Response<*>) -> Any?)?,
    ): kotlinx.coroutines.flow.Flow<T> = callMapped(block, mapper, onError) as kotlinx.coroutines.flow.Flow<T>

    /** The form the discover feed's load (app.velmetro.flow.DataFlowMapper, Java) calls: as [callMapped]. */
    fun collectWith(
        block: suspend () -> Any?,
        mapper: (Any?) -> Any?,
        onError: ((response: Response<*>) -> Any?)?,
    ) = callMapped(block, mapper, onError)

    /** The three-argument form that the Java flows call (CardSessionFlow): as [callMapped]. */
    fun request(
        block: suspend () -> Any?,
        mapper: (Any?) -> Any?,
        onError: ((response: Response<*>) -> Any?)?,
    ) = callMapped(block, mapper, onError)

    /**
     * Runs a request block once and returns its settled result, mapping a successful body with mapper
     */
    suspend fun fetch(
        block: suspend () -> Any?,
        mapper: (Any?) -> Any?,
        onError: ((response: Response<*>) -> Any?)?,
    ): SettledResult<*> = executeWithHandlers({ block() as Response<*> }, mapper, onError)

    /**
     * Same as [callMapped], but a request that failed for want of a connection or by timing out is
     * sent again, up to three attempts in all
     */
    fun retrying(
        block: suspend () -> Any?,
        mapper: (Any?) -> Any?,
        onError: ((response: Response<*>) -> Any?)?,
    ) = flow {
        var attempts = 0
        var result: SettledResult<*>
        do {
            result = executeWithHandlers({ block() as Response<*> }, mapper, onError)
            attempts++
        } while (attempts < 3 && result is ErrorResult &&
            (result.type == ErrorReason.MissingInternet || result.type == ErrorReason.Timeout))
        emit(result)
    }

    /**
     * Executes block with retrofit call
     */
    suspend fun execute(
        block: suspend () -> Response<*>,
    ): SettledResult<*> {
        return when (val response = callSafely(block)) {
            is SuccessResult<*> -> {
                // The cast holds because callSafely only ever wraps a Response in SuccessResult.
                val value = response.value as Response<*>

                // A successful status yields SuccessResult(Unit), so the response body is never
                // read on this path.
                if (value.isSuccessful) {
                    SuccessResult(Unit)
                } else {
                    withContext(Dispatchers.IO,
                        ErrorResponseMapper(value, this, null, null) as suspend CoroutineScope.() -> Any?
                    ) as ErrorResult
                }
            }

            is ErrorResult -> response
        }
    }

    /**
     * Executes block with retrofit call
     */
    suspend fun executeWithHandlers(
        block: suspend () -> Response<*>,
        onSuccess: ((response: Response<*>) -> Any?)?,
        onError: ((response: Response<*>) -> Any?)?,
    ): SettledResult<*> {
        return when (val response = callSafely(block)) {
            is SuccessResult<*> -> {
                val value = response.value as Response<*>

                if (value.isSuccessful) {
                    withContext(Dispatchers.IO) {
                        // Only successful responses reach the parser, together with the onSuccess
                        // handler.
                        ResponseParser(value, this@ApiRequester, onSuccess as (Any) -> Any?).parse()
                    }
                } else {
                    withContext(Dispatchers.IO,
                        // The mapper's result is cast to ErrorResult, so a non-error result here
                        // would throw ClassCastException.
                        ErrorResponseMapper(value, this@ApiRequester, onError, null) as suspend CoroutineScope.() -> Any?
                    ) as ErrorResult
                }
            }

            is ErrorResult -> response
        }
    }

    /**
     * Executes block with retrofit call
     */
    suspend fun executeWithRequest(
        call: suspend () -> Response<*>,
        onParseBody: ((response: Response<*>) -> Any?),
    ): SettledResult<*> {
        return when (val response = callSafely(call)) {
            is SuccessResult<*> -> {
                val value = response.value as Response<*>

                if (value.isSuccessful) {
                    // onParseBody is used only for error responses; a success discards the body.
                    SuccessResult(Unit)
                } else {
                    withContext(Dispatchers.IO,
                        ErrorResponseMapper(value, this, onParseBody, null) as suspend CoroutineScope.() -> Any?
                    ) as ErrorResult
                }
            }

            is ErrorResult -> response
        }
    }
}
