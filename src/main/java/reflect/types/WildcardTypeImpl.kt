/*
 * Models a Java wildcard with at most one upper and one lower bound, where a null upper bound
 * stands for Object. Bounds, name and equality derive from these two fields; UNBOUNDED is the
 * shared "?" instance.
 */
package reflect.types

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

class WildcardTypeImpl(
    val upperBound: Type?,
    val lowerBound: Type?,
) : Type, WildcardType {
    companion object {
        @JvmField
        val UNBOUNDED = WildcardTypeImpl(null, null)
    }

    override fun getLowerBounds(): Array<Type> =
            lowerBound?.let { arrayOf(it) } ?: arrayOf()

    /**
     * A lower bound takes priority, and an upper bound that is null or Object prints as a bare
     * "?".
     */
    override fun getTypeName(): String = if (lowerBound != null) {
        "? super ${AppTheme.typeToString(lowerBound)}"
    } else if (upperBound == null || upperBound == Any::class.java) {
        "?"
    } else {
        "? extends ${AppTheme.typeToString(upperBound)}"
    }

    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)

    override fun equals(other: Any?): Boolean =
        other is WildcardType && Arrays.equals(upperBounds, other.upperBounds) && Arrays.equals(lowerBounds, other.lowerBounds)

    /**
     * Built from the same bound arrays that equals compares, so equal wildcards hash alike.
     */
    override fun hashCode(): Int = Arrays.hashCode(upperBounds).xor(Arrays.hashCode(lowerBounds))

    override fun toString(): String = typeName
}
