package app.loyalty

import app.action3.Producer
import app.cache2.ValidityTracker
import app.screens2.withMutexLock
import app.session3.SessionController
import kotlinx.coroutines.flow.Flow

/**
 * The member's challenges as the challenges tab observes them (ChallengesViewModel2): the challenges store's results
 * ([repository], Loading first), loaded afresh under the store's lock while what it holds is not valid ([preferences],
 * the challenges' load), as NotesRepository observes the member store.
 */
class FeedViewModel(val repository: ArticleRepository, val preferences: Preferences) : Producer<Flow<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Flow<Any?> {
        val store = repository as SessionController
        return (store.stateView as Flow<Any?>).withMutexLock(store.scope, { (store.host as ValidityTracker).isValid() }) {
            preferences.invoke().collect {}
        }
    }
}
