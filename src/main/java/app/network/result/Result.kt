/*
 * Sealed base for call outcomes: isSuccess is true only for Success, isFailure only for ApiError.
 */
package app.network.result

sealed class Result<out Data, out Error> {

    val isSuccess: Boolean by lazy {
        this is Success<*>
    }


    val isFailure by lazy {
       this is ApiError
    }
}
