package app.loyalty

import app.session3.ModelStore
import rewards.TabType

/**
 * Gives the reward screens the member store (enrolment, referral, selected tab) and switches the
 * section that the loyalty programme screen shows.
 */
class Collector(val store: FeedRepository) {
    fun post(tab: TabType) {
        (store as ModelStore).device = tab
        store.events.tryEmit(tab)
    }
}
