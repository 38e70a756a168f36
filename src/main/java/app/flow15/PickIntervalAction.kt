package app.flow15

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

class PickIntervalAction(
    private val owner: BlockSupplier,
    private val offset: Int
) : suspend (Any?) -> Unit {

    /** The form BlockSupplier builds (its last argument, a continuation, is not used). */
    constructor(owner: BlockSupplier, offset: Int, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(owner, offset)

    /**
     * Run as a flow step (on each statistics value, or as the flow's start): the value itself is not needed, the
     * selected interval is loaded afresh each time.
     */
    override suspend fun invoke(value: Any?) = invoke()


    suspend operator fun invoke() {
        val intervals = owner.state.intervalState.first()
        // Throws NoSuchElementException when no interval is marked selected; only the first
        // selected one is used.
        val selectedInterval = intervals.first { it.isSelected }

        // Forces a fresh load for the selected interval at this offset, ignoring cached results.
        owner.scope.load(
            StatisticsRequestKey(
                tripStatisticsIntervalType = selectedInterval.type,
                offset = offset,
                invalidateCache = true
            )
        ).collect()
    }
}
