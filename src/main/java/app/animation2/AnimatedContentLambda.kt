/*
 * Captures the arguments for one of two composables and replays them when invoked as a (u0.o_2,
 * Int) callback. Variant 0 calls IconImage; any other variant calls DateFormatter, with the same
 * arguments.
 */
package app.animation2

class AnimatedContentLambda(
    private val content: G0.m_2,
    private val strokeWidth: Float,
    private val offset: Long,
    private val flags: Int,
    private val count: Int,
    private val variant: Int
) : (u0.o_2, Int) -> Unit {

    /**
     * The Int argument is unused. The stored flags get bit 0 set before going through u0.e_2.e0,
     * so flags 4 becomes 5.
     */
    override fun invoke(globalSeed: u0.o_2, scopeIndex: Int) {
        when (variant) {
            0 -> IconImage(
                content = content,
                strokeWidth = strokeWidth,
                offset = offset,
                seed = globalSeed,
                flags = u0.e_2.e0(flags or 1),
                count = count
            )
            else -> DateFormatter(
                content = content,
                strokeWidth = strokeWidth,
                offset = offset,
                seed = globalSeed,
                flags = u0.e_2.e0(flags or 1),
                count = count
            )
        }
    }

}
