package app.typeinfo

import reflection.KClassRef
import typenames.ClassNameResolver

class TypeName(type: KClassRef) : EventData {
    val name: String = ClassNameResolver.resolve(type)

    override val value: String
        get() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance is never equal to a TypeName.
        if (javaClass != other?.javaClass) return false
        other as TypeName
        return name == other.name
    }

    /**
     * Uses the same field as equals, so equal instances always share a hash.
     */
    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
