package agent

import api.services.ConsentsApiProvider
import agent2.LegalConsentRequest
import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_consents.v2.MandatoryConsentDto
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The legal consent job: a user who has not accepted the terms of use is shown them, accepts, and is asked no more. */
@RunWith(RobolectricTestRunner::class)
class MandatoryConsentJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the terms not yet accepted are shown, accepted, and read back as accepted`() = runBlocking {
        // The consents API as the app's provider builds it on the signed-in Retrofit
        val consents = ConsentsApiProvider(SignedInStandIn().scope(Serializer.moshi))
        val loader = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = consents.get() as T
        }
        val binding = ConfigBinding(loader, ApiRequester())

        // As LegalConsentFlow asks: the consent with the documents to show
        val asked = binding.apiCaller.callMapped(FetchMandatoryConsentSuspend(binding)::invoke, { it as MandatoryConsentDto }, null).first()
        val consent = (asked as SuccessResult<*>).value as MandatoryConsentDto
        assertFalse(consent.consented)
        assertEquals("https://legal.standin.example/terms", consent.termsAndConditionsLink)

        val accepted = binding.apiCaller.call(SetMandatoryConsentSuspend(binding, LegalConsentRequest())::invoke).first()
        assertTrue(accepted is SuccessResult<*>)
        assertTrue(FetchMandatoryConsentSuspend(binding)().body()!!.consented)
    }
}
