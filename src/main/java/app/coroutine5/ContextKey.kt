/*
 * Key for a context element that can also be found through a parent key, with safeCast checking
 * the element's type.
 */
package app.coroutine5

import kotlin.coroutines.CoroutineContext

class ContextKey<E : CoroutineContext.Element>(
    baseKey: CoroutineContext.Key<*>,
    @JvmField val safeCast: (CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    /**
     * Derived keys inherit their base key's root, so a whole chain resolves to one shared root
     * key.
     */
    @JvmField
    val topmostKey: CoroutineContext.Key<*> = (baseKey as? ContextKey<*>)?.topmostKey ?: baseKey
}
