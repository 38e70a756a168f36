package place

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.genx.mapping.HistoryUseCase
import app.genx.mapping.PersistSettingsEntry
import app.keystore.SecretKeyProvider
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import app.settings6.AnalyticsConsent
import consent2.ConsentStatusChecker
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
 * The analytics consent job: the user's answer to the analytics question is kept on the device with the time it was
 * given (none until the user answers) and read back as granted or denied.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentJobTest {

    // The preferences encrypt what they keep with a key of the Android keystore
    @Before
    fun keystore() { Security.insertProviderAt(AndroidKeyStoreStandIn, 1) }

    @After
    fun removeKeystore() { Security.removeProvider(AndroidKeyStoreStandIn.name) }

    @Test
    fun `no answer reads as none, a granted and then a denied consent are kept with their time`() = runBlocking {
        val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
        val preferences = PreferencesRepository(
            PreferenceDataStoreFactory.create { File(RuntimeEnvironment.getApplication().filesDir, "consent.preferences_pb") },
            CarSessionRepository(keys), CarSessionStore(keys))
        // As the consent module registers them: the repository behind the read and the write use cases
        val store = AnalyticsConsentRepository(preferences)
        val read = HistoryUseCase(store)
        val answer = PersistSettingsEntry(store)
        assertNull(read.handle(Unit))

        answer.handle(AnalyticsConsent.Granted(1_000L))
        val granted = read.handle(Unit)
        assertTrue(granted is AnalyticsConsent.Granted)
        assertEquals(1_000L, granted!!.timestamp)

        answer.handle(AnalyticsConsent.Denied(2_000L))
        val denied = read.handle(Unit)
        assertTrue(denied is AnalyticsConsent.Denied)
        assertEquals(2_000L, denied!!.timestamp)
    }

    @Test
    fun `analytics count as consented to until the user denies them`() = runBlocking {
        val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
        val store = AnalyticsConsentRepository(PreferencesRepository(
            PreferenceDataStoreFactory.create { File(RuntimeEnvironment.getApplication().filesDir, "checked.preferences_pb") },
            CarSessionRepository(keys), CarSessionStore(keys)))
        // The check the tracking notice's dialog asks before it shows
        val consented = ConsentStatusChecker(HistoryUseCase(store))
        assertTrue(consented.handle(Unit))

        PersistSettingsEntry(store).handle(AnalyticsConsent.Granted(1_000L))
        assertTrue(consented.handle(Unit))

        PersistSettingsEntry(store).handle(AnalyticsConsent.Denied(2_000L))
        assertFalse(consented.handle(Unit))
    }
}
