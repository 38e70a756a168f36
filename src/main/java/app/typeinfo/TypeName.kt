/*
 * Koin qualifier keyed by a class's full name; equality and hash use only that name, so two
 * TypeName built from the same class are equal and match as qualifiers.
 */
package app.typeinfo

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

class TypeName(type: KClass<*>) : Qualifier {
    val name: String = type.getFullName()

    override val value: String
        get() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TypeName
        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
