/*
 * An inclusive char range whose emptiness, equality and hash all go by d and e. Every empty range
 * equals every other empty one.
 */
package ranges

import ranges.a_2
import ranges.g_2

class CharRange(start: Char, endInclusive: Char) : a_2(start, endInclusive), g_2<Char> {
    override fun i(): Char = d
    override fun k(): Char = e

    override fun isEmpty(): Boolean = d > e

    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                d == other.d && e == other.e)

    /**
     * All empty ranges share -1; for d 'a' and e 'b' the hash is 31*97+98 = 3105.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * d.code + e.code)

    override fun toString(): String = "${d}..$e"

    companion object {
        val EMPTY = CharRange(1.toChar(), 0.toChar())
    }
}
