package app.dispatch6

import app.kola.KolaCurrencyResponse

/**
 * Loads the currencies that a Kola wallbox can be set up with (a repository call bound as a
 * function reference).
 */
typealias ReceiverDispatcher = suspend () -> Result<KolaCurrencyResponse>
