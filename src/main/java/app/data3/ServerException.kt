package app.data3

import app.network.HttpError

/**
 * The error body the backend sends with an unsuccessful status: its machine-readable code (such as
 * "VENDOR_ERROR", "PROCESSING_ERROR") and its message.
 */
data class ServerError(
    val code: String? = null,
    val message: String? = null,
)

/**
 * An unsuccessful call whose body the parser read as the server's [ServerError]. The payment and
 * fuel screens read the body under both names, [error] and [details].
 */
class ServerException(
    statusCode: Int,
    message: String,
    val body: ServerError?,
) : HttpError(statusCode, message, body) {
    val error: ServerError? get() = body
    val details: ServerError? get() = body
}
