package app.ui

import api.error.ApiErrorException
import app.consent3.ConsentError
import app.network.result.ApiError
import app.network.result.NetworkError
import app.network.result.Result
import app.network.result.Success
import app.network.result.UnknownError

/**
 * The payload of a successful call; a failed call throws: an API error as [ApiErrorException]
 * (status code, the backend's error body, trace context, message), a network or unknown failure as
 * its cause.
 */
@Suppress("UNCHECKED_CAST")
fun <D> Result<D, ConsentError>.unwrapResult(): D = when (this) {
    is Success<*> -> value as D
    is ApiError -> throw ApiErrorException(code, error, traceContext, message)
    is NetworkError -> throw error
    is UnknownError -> throw error
}
