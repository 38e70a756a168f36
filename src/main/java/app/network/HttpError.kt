package app.network

/**
 * A backend call that finished with an unsuccessful HTTP status; errorBody is the error body as
 * the caller's parser read it, null when there was none or no parser.
 */
class HttpError(
    val statusCode: Int,
    message: String,
    val errorBody: Any?,
) : Exception(message)
