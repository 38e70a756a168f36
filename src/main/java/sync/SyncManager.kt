package sync

import statehooks.Initializable

/**
 * The sync that runs after the app has started: every store bound as [Initializable] loads its
 * data, one after the other, in the order they were registered.
 */
class SyncManager(private val initializables: List<Initializable>) {

    suspend fun start() {
        initializables.forEach { it.initialize() }
    }
}
