package agent

import agent2.AgentId
import app.data.remote.ApiRequester
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.keystore.SecretKeyProvider
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.io.File
import java.security.Security
import org.robolectric.RuntimeEnvironment
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.AgentIdDto
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The agent id job: the app registers the user's agent id (the id analytics knows the user by) and gets the same one
 * again; the app keeps it on the device (AgentIdStore) until sign-out. AgentIdResolver, which asks for it when none is
 * stored, is not in the build: its request is made here.
 */
@RunWith(RobolectricTestRunner::class)
class AgentIdJobTest {

    @After
    fun stop() {
        BackendStandIn.stop()
        Security.removeProvider(AndroidKeyStoreStandIn.name)
    }

    @Test
    fun `the agent id registered is the user's, the same on a second registration`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(UserApi::class.java)
        val entry = ConfigEntry(object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        }, ApiRequester())
        // As AgentIdResolver registers it: the entry's requester runs the call, AgentIdMapper makes the id
        suspend fun register() = (entry.agentApiCaller.callMapped(RegisterAgentIdSuspend(entry)::invoke, { AgentIdMapper(it as AgentIdDto) }, null)
            .first() as SuccessResult<*>).value as AgentId

        val registered = register()
        assertTrue(registered.value.isNotBlank())
        assertEquals(BackendStandIn.state.accounts.first().agentId, registered.value)
        assertEquals(registered, register())
    }

    @Test
    fun `the agent id is kept on the device until sign-out`() = runBlocking {
        Security.insertProviderAt(AndroidKeyStoreStandIn, 1)
        val app = RuntimeEnvironment.getApplication()
        // The analytics that sign-out tells the user is gone (the app's Firebase starts with the app)
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key")
            .setProjectId("security").build())
        val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
        val store = AgentIdStore(PreferencesRepository(
            PreferenceDataStoreFactory.create { File(app.filesDir, "agent.preferences_pb") },
            CarSessionRepository(keys), CarSessionStore(keys)))
        assertTrue(store.readAgentId() is ErrorResult)

        store.save("agent-1")
        assertEquals(SuccessResult(AgentId("agent-1")), store.readAgentId())

        store.execute()
        assertTrue(store.readAgentId() is ErrorResult)
    }
}
