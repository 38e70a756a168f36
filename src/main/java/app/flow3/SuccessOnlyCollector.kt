/*
 * Forwards the value of each success status to the transform, skipping errors and loading.
 */
package app.flow3

class SuccessOnlyCollector(private val transform: suspend (Any?) -> Unit) {
    suspend operator fun invoke(status: Result<*>) {
        if (status is SuccessResult<*>) {
            transform(status.value)
        }
    }
}
