package startup

import java.time.Instant

/**
 * The last step of the startup sequence: records in [store] that this start completed.
 */
class StartupSettingsUpdater(private val store: StartupStore) {

    fun updateStartupSettings() {
        store.setLastCompletedStartup(Instant.now())
    }
}
