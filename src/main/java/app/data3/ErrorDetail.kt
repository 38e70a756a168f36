package app.data3

/**
 * The backend's error detail (its code and message, ErrorDetailDto) under the name the error
 * mappers use: the same body as [ServerError].
 */
typealias ErrorDetail = ServerError
