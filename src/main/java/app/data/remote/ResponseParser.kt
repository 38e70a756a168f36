/*
 * Turns a Retrofit response into a settled result. A body that is present goes through the mapping
 * block and is wrapped as a success. A missing body, or a block that throws, becomes a general
 * error result that names the request method and URL and carries request info from the requester.
 */
package app.data.remote

import app.flow3.ErrorReason
import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult
import retrofit2.Response

class ResponseParser(
    private val response: Response<*>,
    private val repository: ApiRequester,
    private val block: (Any) -> Any?
) {
    suspend fun parse(): SettledResult<*> {
        val body = response.body()
        val rawResponse = response.raw()
        return if (body != null) {
            // Only Exception is caught, and the original exception is kept as the cause of the
            // wrapping IllegalStateException.
            try {
                SuccessResult(block(body))
            } catch (e: Exception) {
                ErrorResult(
                    IllegalStateException(
                        "Unable to parse response body of API request ${rawResponse.request.method} ${rawResponse.request.url} to model class.",
                        e
                    ),
                    null,
                    request = repository.createRequestInfo(response),
                    type = ErrorReason.General
                )
            }
        } else ErrorResult(
            IllegalStateException("API response of ${rawResponse.request.method} ${rawResponse.request.url} doesn't contain any body"),
            null,
            request = repository.createRequestInfo(response),
            type = ErrorReason.General
        )
    }
}
