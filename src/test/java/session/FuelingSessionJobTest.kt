/*
 * Two tests drive FuelingRepository.pollSession against the backend through a FuelingApi that
 * signIn loads before each test, and BackendStandIn is stopped after each. The first starts a
 * session and checks the order of the states handed to the callback. The second stops the backend
 * before polling and checks that no state arrives and that nothing is thrown.
 */
package session

import api.services.LazyCoroutineTask
import app.fuel.FuelingState
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_fueling.v2.FuelingApi
import cz.prinenix.api.bff_fueling.v2.FuelingSessionRequestDto
import cz.prinenix.api.bff_fueling.v2.infrastructure.Serializer
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pay-to-fuel job: after starting at the pump, the user follows the session's state in the app. */
@RunWith(RobolectricTestRunner::class)
class FuelingSessionJobTest {

    /**
     * Set in signIn, which JUnit runs before every test, so each test may read it.
     */
    private lateinit var api: FuelingApi

    @Before
    fun signIn() = runBlocking {
        // Kind 24 is the lazy loader through which the app's Koin module hands out the fueling API
        api = (LazyCoroutineTask(SignedInStandIn().scope(Serializer.moshi), 24) as Loader).loadNext()
    }

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `each new state of the started session reaches the app once and in order`() = runBlocking {
        val started = api.startFuelingSession(FuelingSessionRequestDto("pl-gas-1", "pump-1", "PRE_AUTHORIZATION", "CZ"))
        assertTrue(started.isSuccessful)
        val seen = mutableListOf<FuelingState>()
        // The assertions read seen right after this call, so they rely on pollSession having
        // delivered its states by the time it returns.
        FuelingRepository(api).pollSession(7.seconds) { seen += it }
        val lifecycle = listOf(FuelingState.Created, FuelingState.Authorizing, FuelingState.Authorized, FuelingState.PumpReady,
            FuelingState.Fueling)
        assertEquals(FuelingState.Created, seen.first())
        assertTrue("states seen: $seen", seen.size >= 2)
        // Sorting by lifecycle position and removing repeats leaves the list unchanged only if the
        // states came in order with none repeated; for example, [Created, Authorizing,
        // Authorizing] loses an entry and fails.
        assertEquals(seen.sortedBy { lifecycle.indexOf(it) }.distinct(), seen)
    }

    @Test
    fun `an unreachable backend reports no state and ends the polling quietly`() = runBlocking {
        // With the backend down, the test passes only if pollSession returns normally and never
        // calls the callback.
        BackendStandIn.stop()
        val seen = mutableListOf<FuelingState>()
        FuelingRepository(api).pollSession(1.seconds) { seen += it }
        assertEquals(emptyList<FuelingState>(), seen)
    }
}
