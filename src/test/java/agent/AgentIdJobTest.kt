package agent

import agent2.AgentId
import app.data.remote.ApiRequester
import app.flow3.SuccessResult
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
 * again. AgentIdResolver, which asks for it when none is stored, is not in the build: its request is made here.
 */
@RunWith(RobolectricTestRunner::class)
class AgentIdJobTest {

    @After
    fun stop() = BackendStandIn.stop()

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
}
