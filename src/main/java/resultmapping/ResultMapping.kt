package resultmapping

import api.error.ApiErrorException
import app.consent3.ConsentError
import app.network.result.ApiError
import app.network.result.NetworkError
import app.network.result.Result
import app.network.result.Success
import app.network.result.UnknownError

/**
 * The outcome of a BFF call as a Kotlin result: the success as it is, an error answer as an
 * [ApiErrorException] with the status code and the error body, a network or other failure as its
 * exception.
 */
fun <D : Any> Result<D, ConsentError>.toResult(): kotlin.Result<Success<D>> = when (this) {
    is Success -> kotlin.Result.success(this)
    is ApiError -> kotlin.Result.failure(ApiErrorException(code, error, error.errorCode, message))
    is NetworkError -> kotlin.Result.failure(error)
    is UnknownError -> kotlin.Result.failure(error)
}
