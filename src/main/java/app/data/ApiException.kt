package app.data

/**
 * A backend call that finished with an unsuccessful HTTP status (statusCode), under the name the
 * widget worker uses.
 */
typealias ApiException = app.network.HttpError
