/*
 * Successful Result holding a non-null value of type T.
 */
package app.network.result

data class Success<T : Any>(val value: T) : Result<T, Nothing>()
