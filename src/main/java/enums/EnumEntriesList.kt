/*
 * Read-only, serializable List view over an array of enum entries. Lookups use each element's
 * ordinal as its index, so contains, indexOf and lastIndexOf run in constant time and rely on the
 * array being in ordinal order.
 */
package enums

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) : AbstractList<T>(),
    Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // getOrNull returns null for an ordinal past the array end, giving false instead of an
        // exception.
        return entries.getOrNull(element.ordinal) == element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * Entries of one enum are distinct, so the first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
