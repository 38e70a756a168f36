package app.account

import app.action3.invoke
import app.poi.DispatchingCollector2

class ItemEventCollector(
    private val owner: BadgeListViewModel,
    private val event: BadgesListEvent
) {

    suspend fun collect() {
        // The variant number comes first here, unlike DispatchingCollector's owner-first argument
        // order.
        owner.listRepository.invoke()
            // variant 22 of the shared collector handles the event for the owner
            .collect(DispatchingCollector2(22, owner, event))
    }
}
