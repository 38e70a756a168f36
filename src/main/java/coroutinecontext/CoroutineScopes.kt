/*
 * Empty context: it finds nothing, folds to the initial value, returns the added context unchanged
 * and removes nothing; other code checks for it by identity.
 */
package coroutinecontext

import app.functions.Function2
import java.io.Serializable

internal object CoroutineScopes : CoroutineContextHandle, Serializable {
    override operator fun <E : CoroutineContextElement> get(key: ContextKey): E? =
        null

    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContextElement, R>): R =
        initial

    override fun plus(context: CoroutineContextHandle): CoroutineContextHandle =
        context

    override fun minusKey(key: ContextKey): CoroutineContextHandle =
        this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
