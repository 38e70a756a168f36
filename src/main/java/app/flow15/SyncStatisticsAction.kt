package app.flow15

import kotlinx.coroutines.flow.collect

class SyncStatisticsAction(
    private val owner: CombinedSupplier
) {

    suspend operator fun invoke() {
        // Syncs only when state started empty; otherwise existing data is kept.
        if (!owner.state.initiallyEmpty) {
            return
        }

        owner.settings.execute(Unit).collect()
    }
}
