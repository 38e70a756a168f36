/*
 * Produces fixed initial values on demand as a no-argument lambda. The variant given at
 * construction picks the value, and the companion holds one shared instance per supported variant.
 */
package app.animation2

class DefaultValueSupplier(
    private val variant: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Variants 4 and 5 both yield 0f, and 1 and 7 both yield true. Variants 9 and 12 call
        // WorkspaceRootGate1() and StateHolder() on each invocation instead of reusing a result.
        // Any variant outside 0 to 12 throws NullPointerException.
        return when (variant) {
            0  -> initialValue(0L, -1, 0L)
            1  -> true
            2  -> M0.s_2(M0.s_2.b)
            3  -> u0.e_2.Q("", u0.Q_2.i)
            4  -> 0f
            5  -> 0f
            6  -> Unit
            7  -> true
            8  -> null
            9  -> WorkspaceRootGate1()
            10 -> w1.e_2(0)
            11 -> t0.r_2.a
            12 -> StateHolder()
            else -> throw NullPointerException()
        }
    }

    /**
     * Each constant fixes one variant from 0 to 12, so callers share these instances instead of
     * constructing suppliers.
     */
    companion object {
        @JvmField val INITIAL_VALUE = DefaultValueSupplier(0)
        @JvmField val INITIAL_TRUE = DefaultValueSupplier(1)
        @JvmField val BLACK_COLOR = DefaultValueSupplier(2)
        @JvmField val EMPTY_TEXT_STATE = DefaultValueSupplier(3)
        @JvmField val INITIAL_ZERO = DefaultValueSupplier(4)
        @JvmField val DEFAULT_ZERO = DefaultValueSupplier(5)
        @JvmField val UNIT_RESULT = DefaultValueSupplier(6)
        @JvmField val DEFAULT_TRUE = DefaultValueSupplier(7)
        @JvmField val NULL_RESULT = DefaultValueSupplier(8)
        @JvmField val NEW_GATE = DefaultValueSupplier(9)
        @JvmField val ZERO_UNIT = DefaultValueSupplier(10)
        @JvmField val SHARED_INSTANCE = DefaultValueSupplier(11)
        @JvmField val NEW_STATE_HOLDER = DefaultValueSupplier(12)
    }
}
