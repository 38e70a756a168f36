/*
 * Result wrapping an arbitrary Throwable, with no data or error value.
 */
package app.network.result

data class UnknownError(val error: Throwable) : Result<Nothing,Nothing>()
