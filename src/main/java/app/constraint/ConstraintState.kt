/*
 * Tracks per-pass constraint state: a reference list, size and count counters, a lazily created
 * scope, and a pool of layout references handed out in order. reset rewinds the pool cursor
 * without emptying the pool, so later passes reuse the same references.
 */
package app.constraint

import collectionutil.ListUtils
import scopes.ReferenceScope
import app.viewmodel6.UiModifier
import java.util.ArrayList

class ConstraintState 
{
    val references = ArrayList<Any?>()
    val maxSize = 1000
    var size = maxSize
    var count = 0
    @JvmField
    var scope: ReferenceScope? = null
    var poolIndex = 0
    val pool = ArrayList<ConstrainedLayoutReference>()
    fun nextReference(): ConstrainedLayoutReference 
    {
        // Reuses the pooled reference at the old cursor if there is one; otherwise it creates one
        // from the already incremented cursor, so the first new reference gets 1.
        val index = poolIndex++
        return ListUtils.getOrNull(index, pool) as ConstrainedLayoutReference? ?: ConstrainedLayoutReference(poolIndex).also { pool.add(it) }
    }
    fun getScope(): ReferenceScope {
        return scope ?: ReferenceScope(this).also { scope = it }
    }
    fun reset() 
    {
        references.clear()
        size = maxSize
        count = 0
        poolIndex = 0
    }

    companion object {
        @JvmStatic
        fun UiModifier.constrainAs(
            ref: ConstrainedLayoutReference,
            constrainBlock: ConstrainedLayoutReference.() -> Unit
        ): UiModifier {
            return this.then(ConstrainAsElement(ref, constrainBlock))
        }
    }
}
