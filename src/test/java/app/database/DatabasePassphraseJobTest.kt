package app.database

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.keystore.SecretKeyProvider
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import java.io.File
import java.security.SecureRandom
import java.security.Security
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The encrypted database's key job: the passphrase that opens the app's database is made once (30 to 127 characters)
 * and kept, so the app opens the same database on every later start.
 */
@RunWith(RobolectricTestRunner::class)
class DatabasePassphraseJobTest {

    // The preferences encrypt the passphrase they keep with a key of the Android keystore
    @Before
    fun keystore() { Security.insertProviderAt(AndroidKeyStoreStandIn, 1) }

    @After
    fun removeKeystore() { Security.removeProvider(AndroidKeyStoreStandIn.name) }

    @Test
    fun `the passphrase is made once and the same one is used on the next start`() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
        val preferences = PreferencesRepository(
            PreferenceDataStoreFactory.create { File(app.filesDir, "database.preferences_pb") },
            CarSessionRepository(keys), CarSessionStore(keys))
        // As the app module builds it
        val passphrase = DatabaseKeyManager(app, preferences, SecureRandom()).loadOrCreatePassphrase()
        assertTrue(passphrase.length in 30..127)

        // The next start: another manager over the same preferences
        assertEquals(passphrase, DatabaseKeyManager(app, preferences, SecureRandom()).loadOrCreatePassphrase())
    }
}
