package app.garage2

import app.flow3.SettledResult
import retrofit2.Response

/**
 * Runs one request of this source through its requester: a successful response gives its body as
 * a SuccessResult, a failed one or a thrown error an ErrorResult.
 */
internal suspend fun ConvertingSource.invoke(block: suspend () -> Response<*>): SettledResult<*> =
    source.fetch(block, { it }, null)
