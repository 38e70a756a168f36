/*
 * Runs the notification's feedback flows against the backend and checks what the backend recorded
 * or what was kept as a draft. Each test builds an AccountFetcher over a fresh encrypted
 * preferences file that holds the selected VIN, or holds nothing. It then runs FlowProvider, whose
 * Loader hands out a FeedbackApi, or ResultMapper, and collects everything the flow emits. The
 * AndroidKeyStore provider has to be in place before any preferences are built, and it is removed
 * after each test along with stopping the backend. signedIn is lazy, so only the tests that read
 * it create it.
 */
package app.notification

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account2.AccountFetcher
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data.remote.ApiRequester
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.device.DeviceInfoReporter
import app.di22.ListenerHolder
import app.di22.ProviderConfig
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackRating
import app.flow17.FlowHolder
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.keystore.SecretKeyProvider
import app.loader.Loader
import app.providers.SharedValueProvider
import app.remote.AccountRemote
import app.testing.SignedInStandIn
import app.vehicle.delivery.Vin
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.FeedbackApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import garage.render.VehicleIdentifierRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * The notification's feedback jobs: the quick app feedback sends a bad rating of the mobile app for the selected car,
 * asking to be contacted; a rating given on the feedback screen is kept as the draft (a good one not to be contacted);
 * with no car selected nothing is sent and the error is shown.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFlowsJobTest {

    /**
     * Lazy, so the draft test, which never reads it, does without it; the backend tests read it on
     * their first line, ahead of reading car and building the API.
     */
    private val signedIn by lazy { SignedInStandIn() }
    /**
     * A getter, so each read looks again: it takes the first car over all garage lists in the
     * map's order, and throws NoSuchElementException when no garage holds a car.
     */
    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    /**
     * Position 1 is the highest preference, so a lookup of the "AndroidKeyStore" keystore type
     * reaches this provider before any other.
     */
    @Before
    fun keystore() { Security.insertProviderAt(AndroidKeyStoreStandIn, 1) }

    @After
    fun stop() {
        // Removed by name after each test, so the provider inserted in keystore() does not outlive
        // this class's tests.
        Security.removeProvider(AndroidKeyStoreStandIn.name)
        BackendStandIn.stop()
    }

    /** The selected car's account, as the app reads it from the identifier store ([vin] saved there, or none). */
    private fun account(vin: String?): AccountFetcher {
        // Fresh key objects for each call; the actual key material comes from
        // AndroidKeyStoreStandIn.key through the provider registered in keystore().
        val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
        // The nanoTime suffix gives every call its own DataStore file: a VIN saved for one test
        // never shows up in another, the null case starts empty, and no two DataStores are active
        // over the same file in one process, which DataStore rejects.
        val store = PreferencesRepository(
            PreferenceDataStoreFactory.create { File(RuntimeEnvironment.getApplication().filesDir, "ids-${System.nanoTime()}.preferences_pb") },
            CarSessionRepository(keys), CarSessionStore(keys))
        val identifiers = VehicleIdentifierRepository(store)
        // saveIdentifier suspends, hence runBlocking; with a null vin nothing is saved, so the
        // store holds no identifier.
        if (vin != null) runBlocking { identifiers.saveIdentifier(Vin(vin)) }
        return AccountFetcher(AccountRemote(identifiers))
    }

    /**
     * also runs report() on the FlowHolder before SharedValueProvider wraps it, so the device info
     * is already held when the loader reads it.
     */
    private val device = FeedbackInfoLoader(SharedValueProvider(FlowHolder().also { DeviceInfoReporter(it).report() }))

    private fun quickFeedback(account: AccountFetcher): List<Any?> = runBlocking {
        val api = signedIn.retrofit(Serializer.moshi).create(FeedbackApi::class.java)
        // Every load answers with the same FeedbackApi whatever T is asked for; the cast is
        // unchecked, so asking for any other type fails only where the value is used.
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        // invoke's result is cast to a Flow so that toList can collect it to completion;
        // quickFeedback returns only once the flow ends.
        @Suppress("UNCHECKED_CAST")
        (FlowProvider(account, ProviderConfig(ApiRequester(), loader), ProviderFactory(), device).invoke() as Flow<Any?>).toList()
    }

    @Test
    fun `the quick app feedback reaches the backend for the selected car`() {
        signedIn
        val emitted = quickFeedback(account(car.vin))

        // single() also fails the test if the flow emitted nothing or more than once.
        assertTrue(emitted.single() is SuccessResult<*>)
        // Flattened over every key and then single(), so exactly one feedback must have been
        // recorded in total for the check to pass.
        val sent = BackendStandIn.state.feedbacks.values.flatten().single()
        assertEquals(car.vin, sent["vin"])
        assertEquals("MOBILE_APP", sent["categoryCode"])
        assertEquals("BAD", sent["rating"])
        assertEquals(true, sent["wantsToBeContacted"])
    }

    @Test
    fun `with no car selected nothing is sent`() {
        signedIn
        val emitted = quickFeedback(account(null))

        // With no VIN saved there is no selected car: the one emission is an ErrorResult and the
        // backend records no feedback.
        assertTrue(emitted.single() is ErrorResult)
        assertTrue(BackendStandIn.state.feedbacks.values.flatten().isEmpty())
    }

    @Test
    fun `a good rating is kept as the draft, not to be contacted`() = runBlocking {
        val drafts = ListenerHolder()
        // The VIN is saved straight into the preferences and no backend is needed; the draft
        // reaches the ListenerHolder, which is read back through listener.
        val flow = ResultMapper(account("TMBJR7NX0MY123456"), drafts, ProviderFactory(), device)
            .handle(FeedbackParams(FeedbackCategory.Infotainment, FeedbackRating.Good, "Clear map"))

        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(SuccessResult(Unit)), (flow as Flow<Any?>).toList())
        val draft = drafts.listener
        assertEquals("TMBJR7NX0MY123456", draft.vin)
        assertEquals(FeedbackCategory.Infotainment, draft.category)
        assertEquals("Clear map", draft.comment)
        assertEquals(false, draft.wantsToBeContacted)
    }

    /** The phone's Android keystore (absent under Robolectric): one AES key under any alias. */
    object AndroidKeyStoreStandIn : Provider("AndroidKeyStore", 1.0, "in-memory Android keystore") {
        /**
         * Provider is Serializable; answering the single object on deserialisation keeps one
         * instance, the one that was inserted and is later removed by name.
         */
        private fun readResolve(): Any = AndroidKeyStoreStandIn
        /**
         * The JCA instantiates Spi reflectively from this class name, so Spi has to stay a nested
         * class with a public no-argument constructor.
         */
        init { put("KeyStore.AndroidKeyStore", Spi::class.java.name) }

        /**
         * Generated once, when the object is first used, as a 256-bit AES key; every alias in
         * every test gets this same key.
         */
        val key: SecretKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()

        class Spi : KeyStoreSpi() {
            // Answers this entry for any alias, null included, so the app's lookup always finds a
            // key without one ever being stored.
            override fun engineGetEntry(alias: String?, protParam: KeyStore.ProtectionParameter?) = KeyStore.SecretKeyEntry(key)
            override fun engineGetKey(alias: String?, password: CharArray?): Key = key
            override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String?): Certificate? = null
            // Every entry reports the same fixed creation date, Date(0).
            override fun engineGetCreationDate(alias: String?) = Date(0)
            // Writes and deletes are discarded, so a key the app generates or sets is never kept;
            // reads still answer the shared key.
            override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) = Unit
            override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = Unit
            override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = Unit
            override fun engineDeleteEntry(alias: String?) = Unit
            // The listing is fixed at one alias, matching engineSize, while engineContainsAlias is
            // true for any name.
            override fun engineAliases() = Collections.enumeration(listOf("PrinenixAlias"))
            override fun engineContainsAlias(alias: String?) = true
            override fun engineSize() = 1
            override fun engineIsKeyEntry(alias: String?) = true
            override fun engineIsCertificateEntry(alias: String?) = false
            override fun engineGetCertificateAlias(cert: Certificate?): String? = null
            override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
            // Ignores the stream, so load(null) succeeds and the keystore is usable at once.
            override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
        }
    }
}
