package app.data.remote

import app.config6.SystemId
import app.dispatch3.CoroutineConfig
import app.data3.DataRuntimeException
import infrastructure.Data
import app.flow3.ErrorReason
import infrastructure.NetworkRequest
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
    private fun createRequestInfo(response: Response<*>): NetworkRequest {
        val request = response.raw().request
        val url = request.url.toString()
        // The scheme id is read from the request's SystemId tag, so it is null when the request
        // carried no such tag.
        val schemeId = request.tag(SystemId::class)?.value
        // The trace id comes from the response's "traceparent" header and is null when the server
        // did not send one.
        val traceId = response.raw().headers["traceparent"]

        return NetworkRequest(url, schemeId, traceId)
    }

    private suspend fun callSafely(block: suspend () -> Response<*>): Data = try {
        // The block runs on the io dispatcher; any exception it throws becomes a Data.Error
        // instead of reaching the caller.
        Data.Success(withContext(CoroutineConfig.io) { block() })
    } catch (e: Exception) {
        // SocketTimeoutException must be tested before IOException, since it is a subclass and
        // would otherwise be reported as MissingInternet.
        when (e) {
            is SocketTimeoutException -> Data.Error(
                DataRuntimeException("Unable to proceed request.", e), ErrorReason.Timeout
            )

            is UnknownHostException, is ConnectException, is IOException -> Data.Error(
                DataRuntimeException("Unable to proceed request.", e),
                ErrorReason.MissingInternet
            )

            else -> Data.Error(
                DataRuntimeException("Unable to proceed request.", e),
                ErrorReason.General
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
     * Executes block with retrofit call
     */
    suspend fun execute(
        block: suspend () -> Response<*>,
    ): Data {
        return when (val response = callSafely(block)) {
            is Data.Success -> {
                // The cast holds because callSafely only ever wraps a Response in Data.Success.
                val value = response.value as Response<*>

                // A successful status yields Data.Success(Unit), so the response body is never
                // read on this path.
                if (value.isSuccessful) {
                    Data.Success(Unit)
                } else {
                    withContext(CoroutineConfig.io) {
                        ErrorResponseMapper(value, createRequestInfo(value))
                    }
                }
            }

            is Data.Error -> response
        }
    }

    /**
     * Executes block with retrofit call
     */
    suspend fun executeWithHandlers(
        block: suspend () -> Response<*>,
        onSuccess: ((response: Response<*>) -> Any?)?,
        onError: ((response: Response<*>) -> Any?)?,
    ): Data {
        return when (val response = callSafely(block)) {
            is Data.Success -> {
                val value = response.value as Response<*>

                if (value.isSuccessful) {
                    withContext(CoroutineConfig.io) {
                        // Only successful responses reach the parser, together with the onSuccess
                        // handler.
                        ResponseParser(value, this@ApiRequester, onSuccess)
                    }
                } else {
                    withContext(CoroutineConfig.io) {
                        // The mapper's result is cast to Data.Error, so a non-error result here
                        // would throw ClassCastException.
                        ErrorResponseMapper(value, createRequestInfo(value), onError)
                    } as Data.Error
                }
            }

            is Data.Error -> response
        }
    }

    /**
     * Executes block with retrofit call
     */
    suspend fun executeWithRequest(
        call: suspend () -> Response<*>,
        onParseBody: ((response: Response<*>) -> Any?),
    ): Data {
        return when (val response = callSafely(call)) {
            is Data.Success -> {
                val value = response.value as Response<*>

                if (value.isSuccessful) {
                    // onParseBody is used only for error responses; a success discards the body.
                    Data.Success(Unit)
                } else {
                    withContext(CoroutineConfig.io) {
                        ErrorResponseMapper(value, createRequestInfo(value), onParseBody)
                    }
                }
            }

            is Data.Error -> response
        }
    }
}
