/*
 * An event handler that ignores every event and returns null; the six shared instances differ only
 * in ordinal, which invoke never reads.
 */
package app.state3

import statemachine2.Event

class NoOpHandler(val ordinal: Int) : (Event) -> Unit?  {

    companion object {
        val Zero = NoOpHandler(0)
        val One = NoOpHandler(1)
        val Two = NoOpHandler(2)
        val Three = NoOpHandler(3)
        val Four = NoOpHandler(4)
        val Five = NoOpHandler(5)

        /** The first three under the names the Java sub-states read. */
        @JvmField val variantZero = Zero
        @JvmField val variantOne = One
        @JvmField val variantTwo = Two
    }

    override fun invoke(event: Event): Unit? = null
}
