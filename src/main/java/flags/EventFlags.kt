package flags

import java.util.BitSet

/** The event flags a listener received in one iteration. */
class EventFlags(private val flags: BitSet) {
    fun contains(flag: Int): Boolean = flags.get(flag)

    fun size(): Int = flags.cardinality()

    /** Collects flags into an [EventFlags]. */
    class Builder {
        private val flags = BitSet()

        fun add(flag: Int): Builder {
            flags.set(flag)
            return this
        }

        fun build(): EventFlags = EventFlags(flags.clone() as BitSet)
    }
}
