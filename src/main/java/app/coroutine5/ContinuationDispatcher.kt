/*
 * Base for coroutine dispatchers that register themselves under the ContinuationInterceptor key.
 * Subclasses implement dispatchRunnable, which dispatch forwards to by default. limitedParallelism
 * validates the value, then wraps this dispatcher. The get and minusKey overrides let the
 * dispatcher be found or removed by the plain interceptor key or by a ContextKey whose root is
 * that key, with safeCast deciding whether this instance qualifies.
 */
package app.coroutine5

import app.coroutine5.internal.ParallelismLimitedDispatcher
import app.coroutine5.internal.requireValidParallelism
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class ContinuationDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    open fun dispatch(context: CoroutineContext, block: Runnable) = dispatchRunnable(context, block)
    abstract fun dispatchRunnable(context: CoroutineContext, block: Runnable)

    /**
     * Returns false only for ClimateUiState instances; any other dispatcher asks for dispatch
     * unless a subclass overrides this.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is ClimateUiState

    open fun limitedParallelism(parallelism: Int, name: String?): ContinuationDispatcher {
        requireValidParallelism(parallelism)
        return ParallelismLimitedDispatcher(this, parallelism, name)
    }

    override fun toString() = javaClass.simpleName + "@" + CoroutineLauncher.hexAddress(this)

    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return when {
            // For example, KEY's topmost key is ContinuationInterceptor, so get(KEY) returns this
            // dispatcher when safeCast accepts it, otherwise null.
            key is ContextKey<*> -> if (this.key === key || key.topmostKey === this.key) {
                key.safeCast(this) as? E
            } else null

            ContinuationInterceptor === key -> this as E
            else -> null
        }
    }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return when {
            // Removal needs both a key match and a successful safeCast; otherwise the dispatcher
            // stays in the context.
            key is ContextKey<*> -> if ((this.key === key || key.topmostKey === this.key) &&
                key.safeCast(this) != null
            ) EmptyCoroutineContext else this

            ContinuationInterceptor === key -> EmptyCoroutineContext
            else -> this
        }
    }

    companion object {
        @JvmField
        val KEY = ContextKey(ContinuationInterceptor) {
            it as? ContinuationInterceptor
        }
    }
}
