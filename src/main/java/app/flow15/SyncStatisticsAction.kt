package app.flow15

import kotlin.coroutines.Continuation

import kotlinx.coroutines.flow.collect

class SyncStatisticsAction(
    private val owner: CombinedSupplier
) : suspend (Any?) -> Unit {
    /** Java's form (a suspend lambda built with its completion, null here): [completion] is not kept. */
    constructor(owner: CombinedSupplier, completion: Continuation<*>?) : this(owner)

    /** As the onStart action: [collector] (the flow's collector) is not used. */
    override suspend fun invoke(collector: Any?) = invoke()


    suspend operator fun invoke() {
        // Syncs only when state started empty; otherwise existing data is kept.
        if (!owner.state.initiallyEmpty) {
            return
        }

        owner.settings.execute(Unit).collect()
    }
}
