/*
 * Result for a call that failed with an IOException, with no data or error value.
 */
package app.network.result

import java.io.IOException

data class NetworkError(val error: IOException) : Result<Nothing,Nothing>()
