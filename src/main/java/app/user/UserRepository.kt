package app.user

import app.data2.PreferencesRepository

/**
 * Keeps per-key flags of things the user has already seen (such as an onboarding), in the app's
 * preferences.
 */
class UserRepository(private val preferences: PreferencesRepository) {
    /** Whether the flag under [key] is set; an absent flag reads as not set. */
    suspend fun check(key: String): Boolean = preferences.getBoolean(false, key)

    /** Sets the flag under [key]. */
    suspend fun lookup(key: String) {
        preferences.setBoolean(true, key)
    }
}
