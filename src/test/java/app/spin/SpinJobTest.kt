/*
 * Checks the S-PIN calls against BackendStandIn through a SpinApi client that carries the bearer
 * token from an authorization-code exchange. signIn() starts the backend before each test and
 * stop() ends it after, and the tests rely on each one starting from the backend's initial PIN,
 * 1234. VerifySpinCall, UpdateSpinCall and ResetSpinContinuation all reach the API through a
 * Loader. Here the Loader hands back the same SpinApi whatever type is asked for.
 */
package app.spin

import app.biometric.spin.SpinValidator
import app.data.remote.ApiRequester
import app.spin2.Spin
import app.loader.Loader
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.AuthenticationApi
import cz.prinenix.api.bff.v1.AuthorizationCodeExchangeDto
import cz.prinenix.api.bff.v1.SpinApi
import cz.prinenix.api.bff.v1.SpinVerificationResultDto
import cz.prinenix.api.bff.v1.infrastructure.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Response
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The security PIN job: the signed-in user checks and changes the S-PIN against the backend, or resets a forgotten one. */
@RunWith(RobolectricTestRunner::class)
class SpinJobTest {

    private lateinit var loader: Loader

    @Before
    fun signIn() {
        // start() returns the base URL the clients below use, so it must run before the token
        // exchange.
        val url = BackendStandIn.start()
        val tokens = runBlocking {
            ApiClient(url).createService(AuthenticationApi::class.java)
                .exchangeAuthorizationCode("bearer", AuthorizationCodeExchangeDto("code", "app://callback", "verifier"))
                .body()!!
        }
        // The access token is sent as bearer auth under the name bearerAuth. The !! fails the
        // setup if the exchange returned no token.
        val api = ApiClient(url, authName = "bearerAuth", bearerToken = tokens.accessToken!!).createService(SpinApi::class.java)
        // Both load methods return the one SpinApi, cast to whatever T the caller asks for. The
        // cast is unchecked, so a caller expecting another type fails only where it uses the
        // value.
        loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = api as T
        }
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Runs VerifySpinCall and waits for it. The cast assumes the call returns a Retrofit Response,
     * and body()!! fails the test on an empty body.
     */
    private fun verify(pin: String): SpinVerificationResultDto = runBlocking {
        @Suppress("UNCHECKED_CAST")
        (VerifySpinCall(loader, pin)() as Response<SpinVerificationResultDto>).body()!!
    }

    @Test
    fun `a wrong PIN costs a try and the right one restores them`() {
        val wrong = verify("0000")
        assertEquals("INCORRECT_SPIN", wrong.verificationStatus)
        val right = verify("1234")
        assertEquals("CORRECT_SPIN", right.verificationStatus)
        // A wrong try lowers remainingTries and the right PIN raises it again, so the second count
        // must be larger than the first.
        assertTrue(right.spinStatus!!.remainingTries > wrong.spinStatus!!.remainingTries)
    }

    @Test
    fun `a changed PIN is the one that verifies, a new one kept to the app's rule`() = runBlocking {
        // The app's rule for a new S-PIN: four digits, neither a run up or down nor one digit repeated
        val allowed = SpinValidator()
        assertTrue(allowed(Spin("4721")))
        listOf("4321", "0123", "7777", "472", "47210", "47a1").forEach { assertFalse(it, allowed(Spin(it))) }

        // A change that gives the wrong current PIN, 9999, is refused, and the same change with
        // 1234 is accepted. Afterwards 4721 verifies and the old PIN no longer does.
        val refused = UpdateSpinCall(loader, "9999", "4721")() as Response<*>
        assertFalse(refused.isSuccessful)
        val changed = UpdateSpinCall(loader, "1234", "4721")() as Response<*>
        assertTrue(changed.isSuccessful)
        assertEquals("CORRECT_SPIN", verify("4721").verificationStatus)
        assertEquals("INCORRECT_SPIN", verify("1234").verificationStatus)
    }

    @Test
    fun `a forgotten PIN is reset to a new one, which ends the lock, and a malformed one is refused`() = runBlocking {
        // Three wrong tries lock the PIN, so even the right PIN 1234 then answers LOCKED_SPIN.
        repeat(3) { verify("0000") }
        assertEquals("LOCKED_SPIN", verify("1234").verificationStatus)
        val binding = SpinBinding(ApiRequester(), loader)
        // 56a, three characters with a letter, is refused with 400. 5738 is then accepted and
        // verifies, so the lock no longer applies.
        assertEquals(400, (ResetSpinContinuation(binding, "56a")() as Response<*>).code())
        assertTrue((ResetSpinContinuation(binding, "5738")() as Response<*>).isSuccessful)
        assertEquals("CORRECT_SPIN", verify("5738").verificationStatus)
    }
}
