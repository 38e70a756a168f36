/*
 * Forwards only error statuses to the transform and ignores every other status.
 */
package app.flow3

class ErrorCollector(private val transform: suspend (Any?) -> Unit) {

    suspend operator fun invoke(status: Result<*>) {
        if (status is ErrorResult) {
            transform(status)
        }
    }
}
