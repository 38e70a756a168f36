package app.data2

import android.app.KeyguardManager
import android.content.Context
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.database.LockScreenChecker
import app.keystore.SecretKeyProvider
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import java.io.File
import java.security.Security
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The settings an older version of the app kept in shared preferences, carried over into the encrypted preferences
 * store at its first read and read back as before (strings, numbers, flags and string sets); the old file emptied.
 */
@RunWith(RobolectricTestRunner::class)
class PreferenceMigrationJobTest {

    // The preferences encrypt what they keep with a key of the Android keystore
    @Before
    fun keystore() { Security.insertProviderAt(AndroidKeyStoreStandIn, 1) }

    @After
    fun removeKeystore() { Security.removeProvider(AndroidKeyStoreStandIn.name) }

    @Test
    fun `the old shared preferences are carried over and read back`() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val old = app.getSharedPreferences("security_prefs", Context.MODE_PRIVATE)
        old.edit().putString("VIN_KEY", "TMBJJ7NE5L0123456").putLong("PREF_FIRST_CHECK_TIMESTAMP", 1_700_000_000_000L)
            .putBoolean("onboarding_seen", true).putStringSet("dismissed", setOf("a", "b")).putInt("launches", 3).commit()
        val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
        val migration = PreferenceMigration(DataSources(
            LockScreenChecker(app, app.getSystemService(KeyguardManager::class.java)!!), CarSessionRepository(keys)))
        val preferences = PreferencesRepository(
            PreferenceDataStoreFactory.create(migrations = listOf(SharedPreferencesMigration(app, "security_prefs") { view, store ->
                migration(view, store)
            })) { File(app.filesDir, "migrated.preferences_pb") },
            CarSessionRepository(keys), CarSessionStore(keys))

        assertEquals("TMBJJ7NE5L0123456", preferences.getString("VIN_KEY"))
        assertEquals(1_700_000_000_000L, preferences.getLong("PREF_FIRST_CHECK_TIMESTAMP"))
        assertTrue(preferences.getBoolean(false, "onboarding_seen"))
        assertEquals(setOf("a", "b"), preferences.getStringSet("dismissed"))
        // An int has no place in the store: it is left behind
        assertNull(preferences.getPrefs("launches"))
        assertFalse(old.contains("VIN_KEY"))
    }
}
