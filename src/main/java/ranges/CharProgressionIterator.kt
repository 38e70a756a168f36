/*
 * Steps through chars by their Int codes, from first toward last. An iterator whose direction runs
 * against its step starts empty, and reaching last's code ends it.
 */
package ranges

class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement = last.code
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // With 'a' to 'e' and step 2, this yields a, c, e and then stops.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
