/*
 * Runs a StateUpdater step in the caller's scope, then clears all DAO data and the local store;
 * localStore must be a ValidityTracker or the cast throws.
 */
package app.data.pipeline

import app.cache2.ValidityTracker
import app.charging2.LazyProvider
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

class LogoutHandler(
    private val repository: UserRepository
) {
    suspend operator fun CoroutineScope.invoke() {
        StateUpdater.update(this, LazyProvider(18))
        val userDao = (repository.api.loadNext() as UserDao)

        userDao.clearAll()

        (repository.localStore as ValidityTracker).clear()
    }
}
