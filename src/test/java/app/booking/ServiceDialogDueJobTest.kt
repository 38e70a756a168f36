package app.booking

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.cache2.ValidityTracker
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.keystore.SecretKeyProvider
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import java.io.File
import java.security.Security
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import teldatro.ServiceDetailViewModel

/**
 * The service booking's "select a service" dialog: due when it has never been shown, not again for a week once shown
 * (the time it was shown kept in the app's preferences).
 */
@RunWith(RobolectricTestRunner::class)
class ServiceDialogDueJobTest {

    // The preferences encrypt what they keep with a key of the Android keystore
    @Before
    fun keystore() { Security.insertProviderAt(AndroidKeyStoreStandIn, 1) }

    @After
    fun removeKeystore() { Security.removeProvider(AndroidKeyStoreStandIn.name) }

    private val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
    private val preferences = PreferencesRepository(
        PreferenceDataStoreFactory.create { File(RuntimeEnvironment.getApplication().filesDir, "service.preferences_pb") },
        CarSessionRepository(keys), CarSessionStore(keys))
    // As di3's DefinitionFactory binds them: the service detail store as ProfileStore and as the due check's clock
    private val store = ServiceDetailViewModel(preferences, ValidityTracker(ValidityTracker.DEFAULT_VALIDITY),
        ValidityTracker(ValidityTracker.DEFAULT_VALIDITY))
    private val due = ServiceDueCheck(store)

    @Test
    fun `the dialog is due until shown, then not`() = runBlocking {
        assertTrue(due(Unit))

        ServiceDialogShownAction(store).handle(Unit)

        assertFalse(due(Unit))
    }

    @Test
    fun `the dialog is due again only once a week has passed since it was shown`() = runBlocking {
        val shown = "last_select_service_dialog_show"
        preferences.setLong(shown, OffsetDateTime.now().minusDays(6).toInstant().toEpochMilli())
        assertFalse(due(Unit))

        preferences.setLong(shown, OffsetDateTime.now().minusDays(8).toInstant().toEpochMilli())
        assertTrue(due(Unit))
    }
}
