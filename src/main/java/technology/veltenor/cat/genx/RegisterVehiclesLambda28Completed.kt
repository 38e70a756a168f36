/*
 * Holds a completion callback and a result, passing that result to the callback when invoked.
 */
package technology.veltenor.cat.genx

internal class RegisterVehiclesLambda28Completed(
    private val completion: (Any?) -> Unit,
    private val result: Any?
) : () -> Unit {

    override fun invoke() {
        completion(result)
    }
}
