/*
 * Holds a completion callback and its result, and calls the callback with that result each time it
 * is invoked.
 */
package technology.veltenor.cat.genx

import kotlin.Function0
import kotlin.Function1

class SendNestedPostCompleted(
    internal val completion: Function1<Any?, Unit>,
    internal val result: Any?,
) : Function0<Unit> {
    override fun invoke() = completion(result)
}
