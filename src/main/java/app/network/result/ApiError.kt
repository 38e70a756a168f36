/*
 * Failed Result carrying a decoded error of type T, plus message, code and trace context.
 */
package app.network.result

data class ApiError<out T>(
    val error: T,
    val message: String?,
    val code: Int,
    val traceContext: String?
) : Result<Nothing, T>()
