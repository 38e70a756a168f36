/*
 * Hands the value held by a success result to the transform.
 */
package app.flow3

class SuccessMapper(private val transform: suspend (Any?) -> Any?) {

    suspend operator fun invoke(result: SuccessResult<*>) {
        transform(result.value)
    }
}
