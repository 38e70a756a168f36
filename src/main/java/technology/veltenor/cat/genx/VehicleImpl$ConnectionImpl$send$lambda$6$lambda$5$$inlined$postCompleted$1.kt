/*
 * Pairs a completion callback with its result, so that invoking this later delivers that stored
 * result.
 */
package technology.veltenor.cat.genx

import kotlin.Function0
import kotlin.Function1

class SendPostCompleted(
    internal val completion: Function1<Any?, Unit>,
    internal val result: Any?,
) : Function0<Unit> {
    override fun invoke() = completion(result)
}
