/*
 * Represents a Java generic array over one element type. Its name appends "[]" to the rendered
 * element, and it equals any GenericArrayType with an equal component type.
 */
package reflect.types

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(
    val elementType: Type,
) : Type, GenericArrayType {
    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName(): String = AppTheme.typeToString(elementType) + "[]"

    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && elementType == other.genericComponentType

    /**
     * Hashes only the element, which matches equals comparing only that.
     */
    override fun hashCode(): Int = elementType.hashCode()

    override fun toString(): String = typeName
}
