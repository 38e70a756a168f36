/*
 * Returns the same stored Size for every spec, ignoring the CommissionSpec, with equality and
 * hashing based on that Size.
 */
package app.size

import commission.CommissionSpec

class FixedSizeStrategy(val size: Size) : SizeStrategy {
    override fun equals(other: Any?): Boolean =
        this === other || (other is FixedSizeStrategy && size == other.size)

    override fun hashCode(): Int = size.hashCode()

    override fun computeSize(spec: CommissionSpec): Any = size
}
