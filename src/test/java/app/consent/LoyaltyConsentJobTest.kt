/*
 * Builds a ConsentRepository on ConfigHolder, whose loader yields a UserApi created on the
 * signed-in Retrofit. It then reads, grants and reads again the loyalty consent against
 * BackendStandIn. Each repository call returns a flow that toList collects to completion, so its
 * first item shows the Loading step and its last item shows the outcome.
 */
package app.consent

import app.data.remote.ApiRequester
import app.flow3.Loading
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import config2.ConfigHolder
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The loyalty programme's consent job: the consent service's text of the consent is shown with the user's decision,
 * the user gives it and it is read back as given (ConsentRepository over the user API's consents by id).
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyConsentJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the loyalty consent is shown not given, given by the user and read back as given`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(UserApi::class.java)
        // The loader returns the UserApi for any requested type, and loadFirst defers to loadNext.
        val consents = ConsentRepository(ConfigHolder(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        }))

        // toList suspends until the flow completes, so this call waits for the request's final
        // result.
        val shown = consents.observeConsent(ConsentType.LoyaltyProgram).toList()
        assertEquals(Loading, shown.first())
        // These casts fail the test if the last item is not a success carrying a Consent.
        val consent = (shown.last() as SuccessResult<*>).value as Consent
        assertEquals(false, consent.isGranted)
        assertEquals("Loyalty programme", consent.title)
        assertTrue(consent.body.contains("loyalty points"))

        val sent = consents.updateConsent(ConsentType.LoyaltyProgram, true).toList()
        assertEquals(Loading, sent.first())
        assertTrue(sent.last() is SuccessResult<*>)
        // The grant is checked on the first account's consents, keyed by the consent type's name.
        assertEquals(true, BackendStandIn.state.accounts.first().userConsents["LoyaltyProgram"])

        val again = consents.observeConsent(ConsentType.LoyaltyProgram).toList()
        // After the grant only isGranted changes, and the title and body stay as they were first
        // read.
        assertEquals(Consent(true, consent.title, consent.body), (again.last() as SuccessResult<*>).value)
    }
}
