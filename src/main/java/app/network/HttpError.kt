package app.network

import app.data3.ServerError
import app.data3.ServerException

/**
 * A backend call that finished with an unsuccessful HTTP status; errorBody is the error body as
 * the caller's parser read it, null when there was none or no parser.
 */
open class HttpError(
    val statusCode: Int,
    message: String,
    val errorBody: Any?,
) : Exception(message) {
    /** The HTTP status, under the name the screens read it (e.g. 404 vehicle not found, 430 can't be unlocked). */
    val code: Int get() = statusCode

    companion object {
        /**
         * The error of an unsuccessful call: a [ServerException] when the parser read the body as
         * the server's [ServerError], otherwise a plain HttpError holding whatever it read.
         */
        @JvmStatic
        fun of(statusCode: Int, message: String, errorBody: Any?): HttpError =
            if (errorBody is ServerError) ServerException(statusCode, message, errorBody)
            else HttpError(statusCode, message, errorBody)
    }
}
