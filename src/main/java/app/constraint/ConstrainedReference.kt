/*
 * Pairs a layout reference with its constraint block and reports the reference id as layout id;
 * two instances are equal only when both id and block are equal.
 */
package app.constraint

import layout.LayoutIdProvider

class ConstrainedReference(
    val ref: ConstrainedLayoutReference,
    val constrainBlock: Any.() -> Unit
) : LayoutIdProvider
{
    val value = ref.id
    override fun equals(other: Any?): Boolean {
        if (other !is ConstrainedReference) return false
        return ref.id == other.ref.id && constrainBlock == other.constrainBlock
    }
    override fun hashCode(): Int {
        var result = ref.id.hashCode()
        result = 31 * result + constrainBlock.hashCode()
        return result
    }
    override fun layoutId() = value
}
