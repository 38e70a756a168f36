/*
 * Holds a context as a left-leaning chain, where each node keeps one element plus everything
 * before it on its left, ending in a non-chain context. Lookup walks from the newest node
 * leftwards without recursion. minusKey rebuilds only the nodes in front of the removed element.
 * fold applies the oldest element first. Equality compares size, then membership, so element order
 * does not matter, and hashCode sums the parts so it does not depend on order either.
 */
package coroutinecontext

import app.functions.Function2
import app.ui9.combineContexts
import java.io.Serializable

internal class CombinedContext(
    val element: CoroutineContextElement,
    val left: CoroutineContextHandle
) : CoroutineContextHandle, Serializable {
    override operator fun <E : CoroutineContextElement> get(key: ContextKey): E? {
        var cur = this
        var result: E?
        while (true) {
            result = cur.element[key]
            if (result != null) return result

            val next = cur.left
            // Once the tail is no longer a chain node, a single lookup on it finishes the search.
            if (next !is CombinedContext) {
                return next[key]
            }
            cur = next
        }
    }

    override fun minusKey(key: ContextKey): CoroutineContextHandle {
        val result = element.get<CoroutineContextElement>(key)
        // This node's element owns the key, so dropping the node means returning the untouched
        // tail.
        if (result != null) return left

        val newLeft = left.minusKey(key)
        // Identity means the key was absent further left, so this node is reused and nothing is
        // allocated.
        if (newLeft === left) return this

        // With only the empty context left, the node collapses to its bare element, so a chain
        // node always has a real element on each side.
        if (newLeft === CoroutineScopes) return element
        return CombinedContext(element, newLeft)
    }

    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContextElement, R>): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContextHandle): CoroutineContextHandle =
        combineContexts(this, context)

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String =
        "[" + fold(
            "",
            ContextFolder.TO_STRING as Function2<String, CoroutineContextElement, String>
        ) + "]"

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        return if (this !== other) {
            when {
                // For example, chains [A, B] and [B, A] both have size 2 and contain each other's
                // elements, so they are equal.
                other is CombinedContext -> other.size() == size() && other.containsAll(this)
                else -> false
            }
        } else {
            true
        }
    }

    // Number of elements in this chain; the innermost node holds two.
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContextElement): Boolean =
        get<CoroutineContextElement>(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false

            val next = cur.left
            if (next !is CombinedContext) {
                // The cast assumes the end of a chain is a single element.
                return contains(next as CoroutineContextElement)
            }
            cur = next
        }
    }
}
