package app.data3

/**
 * The unsuccessful-HTTP-status error under the name its callers use here.
 */
typealias HttpException = app.network.HttpError
