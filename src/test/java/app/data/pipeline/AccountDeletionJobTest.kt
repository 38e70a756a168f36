package app.data.pipeline

import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loader.Loader
import app.network.HttpError
import app.testing.SignedInStandIn
import backend.BackendStandIn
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
 * The account deletion job: the user signs in once more to delete the account (the sign-in of the DeleteUser token
 * type gives the delete token) and the account is deleted; its sign-in works no more. The deletion's collector
 * (SearchCollector), which reads the delete token, runs inside the delete flow's screen: its request is made here as it
 * makes it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDeletionJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the account is deleted with its own delete token, a token not the user's is refused`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(UserApi::class.java)
        val pipeline = PipelineConfig(object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        }, ApiRequester())
        // As SearchCollector deletes: the pipeline's requester runs the UserDeleter
        suspend fun delete(deleteToken: String) = pipeline.session.request { UserDeleter(pipeline, deleteToken)() }.first()

        val refused = delete("at-not-a-sign-in") as ErrorResult
        assertEquals(403, (refused.cause as HttpError).statusCode)
        assertTrue(api.getUser().isSuccessful)

        val deleteToken = SignedInStandIn().accessToken
        assertEquals(SuccessResult(Unit), delete(deleteToken))
        assertEquals(401, api.getUser().code())
        assertTrue(BackendStandIn.state.accounts.isEmpty())
    }
}
