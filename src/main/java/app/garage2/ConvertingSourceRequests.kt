package app.garage2

import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult
import retrofit2.Response

/**
 * Runs one request of this source through its requester: a successful response gives its body as
 * a SuccessResult (Unit when it has none, as a removal's 204 No Content), a failed one or a thrown
 * error an ErrorResult.
 */
internal suspend fun ConvertingSource.invoke(block: suspend () -> Response<*>): SettledResult<*> {
    var response: Response<*>? = null
    val result = source.fetch({ block().also { response = it } }, { it }, null)
    return if (result is ErrorResult && response?.isSuccessful == true && response?.body() == null) SuccessResult(Unit) else result
}
