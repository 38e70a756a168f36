package app.auth.token

import androidx.room.Room
import app.auth2.TokenFetcher
import app.core.handlers.CacheKey
import app.core.handlers.TokenBundle
import app.core.handlers.TokenType
import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.AppTablesTestDatabase
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.AuthenticationApi
import cz.prinenix.api.bff.v1.AuthenticationDto
import cz.prinenix.api.bff.v1.AuthorizationCodeExchangeDto
import cz.prinenix.api.bff.v1.infrastructure.ApiClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account's token jobs against the stand-in: the user signs in (the code from the login redirect is exchanged and
 * the pair stored), the expired access token is refreshed with the stored refresh token, and signing out clears them.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTokensJobTest {

    private lateinit var baseUrl: String
    private lateinit var db: AppTablesTestDatabase
    private lateinit var api: AuthenticationApi
    private val requester = ApiRequester()
    private lateinit var repository: AuthTokenRepository

    private fun loaderOf(value: Any) = object : Loader {
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> loadFirst(): T = value as T
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> loadNext(): T = value as T
    }

    @Before
    fun start() {
        baseUrl = BackendStandIn.start()
        api = ApiClient(baseUrl).createService(AuthenticationApi::class.java)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppTablesTestDatabase::class.java).build()
        repository = AuthTokenRepository(CacheKey(TokenType.Connect.name), loaderOf(db.tokenDao()), requester, loaderOf(api))
    }

    @After
    fun stop() {
        db.close()
        BackendStandIn.stop()
    }

    /** The code exchange as CodeExchangeCollector runs it, then the save as DetailController does for a Connect pair. */
    private suspend fun signIn(): TokenBundle {
        // The parser hands the response body to the mapper.
        val toBundle: (Any) -> Any? = { body -> (body as AuthenticationDto).toTokenBundle(TokenType.Connect) }
        val result = requester.executeWithHandlers(
            { api.exchangeAuthorizationCode("CONNECT", AuthorizationCodeExchangeDto("code", "exampleapp://redirect/login/", "verifier")) },
            toBundle,
            null,
        )
        val bundle = ((result as? SuccessResult<*>) ?: throw AssertionError("sign-in failed", (result as ErrorResult).cause)).value as TokenBundle
        repository.saveToken(bundle.accessToken.value, bundle.refreshToken.value)
        return bundle
    }

    private fun accepted(accessToken: String): Boolean = OkHttpClient().newCall(
        Request.Builder().url(baseUrl + "api/v1/users").header("Authorization", "Bearer $accessToken").build()
    ).execute().use { it.isSuccessful }

    @Test
    fun `the user signs in and is signed in with a stored token`() = runBlocking {
        val bundle = signIn()
        assertTrue(hasToken(repository))
        assertEquals(bundle.refreshToken.value, db.tokenDao().getTokenByType(TokenType.Connect.name)?.value)
        assertEquals(bundle.accessToken.value, TokenFetcher(repository).fetchToken())
        assertTrue(accepted(bundle.accessToken.value))
    }

    @Test
    fun `an expired access token is refreshed with the stored refresh token`() = runBlocking {
        val expired = signIn()
        val refreshed = repository.updateTokenType(expired.accessToken.value)
        val newToken = ((refreshed as SuccessResult<*>).value as app.core.handlers.AccessToken).value
        assertNotEquals(expired.accessToken.value, newToken)
        assertEquals(newToken, repository.currentType)
        assertNotEquals(expired.refreshToken.value, db.tokenDao().getTokenByType(TokenType.Connect.name)?.value)
        assertTrue(hasToken(repository))
        assertTrue(accepted(newToken))
    }

    @Test
    fun `signing out clears the stored tokens`() = runBlocking {
        signIn()
        repository.clearTokens()
        assertNull(repository.currentType)
        assertFalse(hasToken(repository))
        assertNull(observeToken(repository).first())
    }
}
