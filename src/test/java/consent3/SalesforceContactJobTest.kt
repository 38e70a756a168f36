package consent3

import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loader.Loader
import app.session3.SessionConfig
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi
import cz.prinenix.api.bff_loyalty_program.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import salesforce.SalesforceContact

/** The user's Salesforce contact (the key that push messages are addressed by), as the loyalty API gives it. */
@RunWith(RobolectricTestRunner::class)
class SalesforceContactJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the user's contact is fetched, another user's refused`() = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        val source = LocalDataSource(SessionConfig(ApiRequester(), object : Loader {
            // loadFirst defers to loadNext, so both calls create a fresh API client from the same
            // Retrofit.
            override suspend fun <T> loadFirst(): T = loadNext()
            // The cast is unchecked because the caller picks T; it holds only when the caller asks
            // for LoyaltyProgramApi.
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit.create(LoyaltyProgramApi::class.java) as T
        }))
        suspend fun contact(id: String): Any? = source.handle(id)

        val user = BackendStandIn.state.accounts.first().id
        // The expected contact is the account id prefixed with sf-, so an id of u1 expects sf-u1.
        assertEquals(SalesforceContact("sf-$user"), (contact(user) as SuccessResult<*>).value)
        assertTrue(contact("someone-else") is ErrorResult)
    }
}
