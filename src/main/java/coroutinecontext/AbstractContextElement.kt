/*
 * Base for a context element that is its own single-entry context, keyed by the key given at
 * construction; fold, lookup, key removal and combination are each passed to an imported helper of
 * matching name.
 */
package coroutinecontext

import app.functions.Function2
import app.ui9.findElement
import app.ui9.foldContext
import app.ui9.minusElement
import app.ui9.plusContext

internal abstract class AbstractContextElement(override val key: ContextKey) : CoroutineContextElement {
    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContextElement, R>): R =
        foldContext(initial, operation)

    override fun <E : CoroutineContextElement> get(key: ContextKey): E? =
        findElement(key)

    override fun minusKey(key: ContextKey): CoroutineContextHandle =
        minusElement(key)

    override fun plus(context: CoroutineContextHandle): CoroutineContextHandle =
        plusContext(context)
}
