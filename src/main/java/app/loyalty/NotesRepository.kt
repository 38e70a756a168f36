package app.loyalty

import app.action3.Producer
import app.cache2.ValidityTracker
import app.screens2.withMutexLock
import app.session3.ClosingController
import kotlinx.coroutines.flow.Flow

/**
 * The member's profile as the rewards screen observes it (BadgeScreenViewModel's rewardsSorter, collected by
 * BadgeCollector): the member store's results ([account], Loading first), loaded afresh under the store's lock
 * while what it holds is not valid ([labels], the profile's load), as the badge screens observe their store.
 */
class NotesRepository(val account: AccountRepository, val labels: DownloadRepository) : Producer<Flow<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Flow<Any?> {
        val store = account as ClosingController
        return (store.stateView as Flow<Any?>).withMutexLock(store.scope, { (store.host as ValidityTracker).isValid() }) {
            labels.invoke().collect {}
        }
    }
}
