/*
 * Reads the demo flag stored under PREF_DEMO_ENABLED, where a missing value reads as false.
 * Clearing writes false rather than removing the key.
 */
package app.pipeline2

import app.data2.PreferencesRepository
import app.demo.DemoFlagSource

class DemoFlagReader(@JvmField val preferences: PreferencesRepository) : DemoFlagSource {
    override suspend fun isDemoEnabled(): Boolean =
        preferences.getPrefs("PREF_DEMO_ENABLED") as Boolean? ?: false

    override suspend fun clearDemoEnabled() {
        preferences.setBoolean(false, "PREF_DEMO_ENABLED")
    }
}
