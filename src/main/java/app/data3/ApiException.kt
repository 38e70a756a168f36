package app.data3

/**
 * The unsuccessful-HTTP-status error under the name the fuel price repository uses.
 */
typealias ApiException = app.network.HttpError
