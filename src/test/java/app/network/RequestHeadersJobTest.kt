package app.network

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data.remote.InstallationIdProvider
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.installation.InstallationRepository
import app.keystore.SecretKeyProvider
import app.demo.VehicleRefreshAction
import app.pipeline2.DemoFlagReader
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import java.io.File
import java.security.Security
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's request headers job: every backend request carries the app's version, the installation id (made once
 * and kept), the platform and the device's language and country (the network's country where the language has none)
 * and whether the app is in demo mode.
 */
@RunWith(RobolectricTestRunner::class)
class RequestHeadersJobTest {

    private val deviceLocale = Locale.getDefault()

    // The preferences encrypt the id they keep with a key of the Android keystore
    @Before
    fun keystore() { Security.insertProviderAt(AndroidKeyStoreStandIn, 1) }

    @After
    fun removeKeystore() {
        Security.removeProvider(AndroidKeyStoreStandIn.name)
        Locale.setDefault(deviceLocale)
    }

    @Test
    fun `each request carries the app's headers with one installation id, the network's country for a bare language`() {
        val app = RuntimeEnvironment.getApplication()
        val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
        val preferences = PreferencesRepository(
            PreferenceDataStoreFactory.create { File(app.filesDir, "installation.preferences_pb") },
            CarSessionRepository(keys), CarSessionStore(keys))
        val sent = mutableListOf<Request>()
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestHeaderInterceptor(InstallationIdProvider(preferences), app))
            // The backend's end: the request as it would leave the device
            .addInterceptor { chain ->
                sent += chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("No Content")
                    .body(ByteArray(0).toResponseBody()).build()
            }
            .build()
        fun call() = client.newCall(Request.Builder().url("https://api.standin.example/api/v1/users").build()).execute().close()

        // No language chosen in the app: the device's
        Locale.setDefault(Locale("cs", "CZ"))
        call()
        val first = sent.single()
        assertEquals(listOf("7.8.2", "241127002", "Android", "cs", "CZ"), listOf("X-APP-VERSION-NAME", "X-APP-VERSION-CODE",
            "X-APP-PLATFORM", "X-DEVICE-LANGUAGE", "X-DEVICE-COUNTRY").map { first.header(it) })
        val id = first.header("X-APP-INSTALLATION-ID")!!
        assertTrue(id, Regex("[0-9a-f-]{36}").matches(id))
        // The installation is recorded with the app's version it was made by
        assertEquals("7.8.2", kotlinx.coroutines.runBlocking { InstallationRepository(preferences).getInstallationVersion() })

        // A language without a country: the network's country stands in; the installation id stays the same
        shadowOf(app.getSystemService(android.telephony.TelephonyManager::class.java)).setNetworkCountryIso("sk")
        Locale.setDefault(Locale("de"))
        call()
        assertEquals(listOf("de", "sk", id), listOf("X-DEVICE-LANGUAGE", "X-DEVICE-COUNTRY", "X-APP-INSTALLATION-ID").map { sent[1].header(it) })
    }

    @Test
    fun `each request says whether the app is in demo mode`() = kotlinx.coroutines.runBlocking {
        val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
        val preferences = PreferencesRepository(
            PreferenceDataStoreFactory.create { File(RuntimeEnvironment.getApplication().filesDir, "demo.preferences_pb") },
            CarSessionRepository(keys), CarSessionStore(keys))
        val sent = mutableListOf<Request>()
        // As di20's ServiceDefinitions builds it, over the demo mode's preference
        val client = OkHttpClient.Builder()
            .addInterceptor(RefreshInterceptor(VehicleRefreshAction(DemoFlagReader(preferences))))
            .addInterceptor { chain ->
                sent += chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("No Content")
                    .body(ByteArray(0).toResponseBody()).build()
            }
            .build()
        fun call() = client.newCall(Request.Builder().url("https://api.standin.example/api/v1/users").build()).execute().close()

        call()
        preferences.setBoolean(true, "PREF_DEMO_ENABLED")
        call()
        assertEquals(listOf("false", "true"), sent.map { it.header("X-DEMO-MODE") })
    }
}
