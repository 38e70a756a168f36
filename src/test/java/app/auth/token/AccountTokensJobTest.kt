/*
 * Runs the account's token jobs over the authentication API of BackendStandIn and a Room database
 * made anew for each test. Sign-in exchanges a code and saves the pair in AuthTokenRepository, a
 * refresh swaps the tokens, and sign-out clears them. Further tests build the login start's
 * browser request and check the redirect validators, and drive SignOutFlow through the SigningOut
 * helper, reading the screen it posts to the Navigator and what it clears. Most tests first call
 * signIn, so a stored refresh token exists before the step they check.
 */
package app.auth.token

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import android.os.Looper
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.auth.DetailController
import app.auth.FinishLoginAction
import app.auth.IdTokenNonceValidator
import app.auth.LogoutErrorAction
import app.auth.LogoutSuccessAction
import app.auth.RedirectLoginHandler
import app.auth.SignOutFlow
import app.auth.StateValidator
import app.auth.ValueGetter
import app.auth2.DefaultEventSink
import app.auth2.EnvironmentConfig
import app.auth2.TokenFetcher
import app.cache2.ValidityTracker
import app.certificate.update.ApiService
import app.channel.ChannelPipeline
import app.channel.PipelineEvent
import app.config6.Environment2
import app.core.handlers.CacheKey
import app.core.handlers.SignOutMessage
import app.core.handlers.TokenBundle
import app.core.handlers.TokenType
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data.pipeline.PipelineConfig
import app.data.pipeline.UserRepository
import app.deeplink2.DeeplinkHandler
import app.deeplink2.Open
import app.demo.DemoFlagSource
import app.data.remote.ApiRequester
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.flags3.Navigator
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.keystore.SecretKeyProvider
import app.loader.Loader
import app.net.request.UrlRequestInvoker
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import app.notification2.InvalidateHandler
import app.pipeline2.DemoFlagReader
import app.status.ui.DashboardViewModel
import app.status.ui.LoadingViewModel
import app.status.ui.SuccessState
import app.userprofile.CollectAction
import app.userprofile.LoadProfileAction
import app.userprofile.LogoutUseCase
import app.vehicle.delivery.Vin
import app.testing.AppTablesTestDatabase
import backend.BackendStandIn
import callbacks.SuspendCallback
import cz.prinenix.api.bff.v1.AuthenticationApi
import cz.prinenix.api.bff.v1.AuthenticationDto
import cz.prinenix.api.bff.v1.AuthorizationCodeExchangeDto
import cz.prinenix.api.bff.v1.infrastructure.ApiClient
import garage.render.VehicleIdentifierRepository
import java.io.File
import java.security.Security
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The account's token jobs against the stand-in: the user signs in (the code from the login redirect is exchanged and
 * the pair stored), the expired access token is refreshed with the stored refresh token, and signing out clears them.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTokensJobTest {

    private lateinit var baseUrl: String
    private lateinit var db: AppTablesTestDatabase
    private lateinit var api: AuthenticationApi
    /**
     * One requester, shared by every repository built here and by signIn.
     */
    private val requester = ApiRequester()
    private lateinit var repository: AuthTokenRepository

    /** The demo mode off, as for a user signed in or out. */
    private val demoOff = object : DemoFlagSource {
        override suspend fun isDemoEnabled() = false
        override suspend fun clearDemoEnabled() = Unit
    }

    /**
     * A Loader that hands out the given object for either load, cast unchecked to the type asked
     * for.
     */
    private fun loaderOf(value: Any) = object : Loader {
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> loadFirst(): T = value as T
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> loadNext(): T = value as T
    }

    /**
     * A fresh in-memory database per test, so no token saved by an earlier test remains. The
     * repository keeps Connect tokens and reaches the token DAO and the API through loaders.
     */
    @Before
    fun start() {
        baseUrl = BackendStandIn.start()
        api = ApiClient(baseUrl).createService(AuthenticationApi::class.java)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppTablesTestDatabase::class.java).build()
        repository = AuthTokenRepository(demoOff, CacheKey(TokenType.Connect.name), loaderOf(db.tokenDao()), requester, loaderOf(api))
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
        // Calls the code exchange with a fixed code, redirect and verifier, and maps the body to a
        // Connect TokenBundle; the third argument is left null.
        val result = requester.executeWithHandlers(
            { api.exchangeAuthorizationCode("CONNECT", AuthorizationCodeExchangeDto("code", "exampleapp://redirect/login/", "verifier")) },
            toBundle,
            null,
        )
        // A failed exchange throws AssertionError carrying the ErrorResult's cause, so the test
        // report shows why sign-in failed.
        val bundle = ((result as? SuccessResult<*>) ?: throw AssertionError("sign-in failed", (result as ErrorResult).cause)).value as TokenBundle
        repository.saveToken(bundle.accessToken.value, bundle.refreshToken.value)
        return bundle
    }

    /**
     * True when the users endpoint accepts the bearer token with a 2xx; use closes the response.
     */
    private fun accepted(accessToken: String): Boolean = OkHttpClient().newCall(
        Request.Builder().url(baseUrl + "api/v1/users").header("Authorization", "Bearer $accessToken").build()
    ).execute().use { it.isSuccessful }

    @Test
    fun `the user signs in and is signed in with a stored token`() = runBlocking {
        val bundle = signIn()
        assertTrue(hasToken(repository))
        // The database row for Connect holds the refresh token, not the access token.
        assertEquals(bundle.refreshToken.value, db.tokenDao().getTokenByType(TokenType.Connect.name)?.value)
        assertEquals(bundle.accessToken.value, TokenFetcher(repository).fetchToken())
        assertTrue(accepted(bundle.accessToken.value))
    }

    @Test
    fun `an expired access token is refreshed with the stored refresh token`() = runBlocking {
        val expired = signIn()
        // Given the expired access token, the repository refreshes with its stored refresh token.
        val refreshed = repository.updateTokenType(expired.accessToken.value)
        val newToken = ((refreshed as SuccessResult<*>).value as app.core.handlers.AccessToken).value
        assertNotEquals(expired.accessToken.value, newToken)
        // currentType now holds the new access token, and the stored refresh token below has been
        // replaced as well.
        assertEquals(newToken, repository.currentType)
        assertNotEquals(expired.refreshToken.value, db.tokenDao().getTokenByType(TokenType.Connect.name)?.value)
        assertTrue(hasToken(repository))
        assertTrue(accepted(newToken))
    }

    @Test
    fun `signing out clears the stored tokens`() = runBlocking {
        signIn()
        // clearTokens empties both the in-memory token and the stored one, as the three checks
        // show.
        repository.clearTokens()
        assertNull(repository.currentType)
        assertFalse(hasToken(repository))
        assertNull(observeToken(repository).first())
    }

    @Test
    fun `signed out, a refresh asks the backend for no session`() = runBlocking {
        val refreshes = AtomicInteger()
        // Counts every request whose path ends in /refresh-token, then passes it on.
        val counted = ApiClient(baseUrl, OkHttpClient.Builder().addInterceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("/refresh-token")) refreshes.incrementAndGet()
            chain.proceed(chain.request())
        }).createService(AuthenticationApi::class.java)
        // This test has no signIn, so the fresh database holds no refresh token.
        val signedOut = AuthTokenRepository(demoOff, CacheKey(TokenType.Connect.name), loaderOf(db.tokenDao()), requester, loaderOf(counted))
        // A null access token with no stored refresh token gives an ErrorResult without asking the
        // backend for a refresh.
        assertTrue(signedOut.updateTokenType(null) is ErrorResult)
        assertEquals("no refresh is asked without a refresh token", 0, refreshes.get())
        assertNull(signedOut.currentType)
        assertFalse(hasToken(signedOut))
    }

    @Test
    fun `the login start keeps its state and nonce where the redirect checks read them`() = runBlocking {
        // As the app builds them (StartModuleServices, di7 ServiceFactory kinds 15 and 16); no login hint reads the user store
        val credentials = ClientCredentials(DefaultEventSink(), requester, loaderOf(api), EnvironmentConfig())
        val users = UserRepository(loaderOf(db), ValidityTracker(ValidityTracker.DEFAULT_VALIDITY))
        val environment = object : ApiService { override suspend fun getEnvironment() = Environment2.Live }
        val browser = DeeplinkHandler()
        val login = DetailController(credentials, UrlRequestInvoker(browser), repository, repository, environment,
            LoadProfileAction(users), CollectAction(PipelineConfig(loaderOf(api), requester), users))
        // Subscribed to the browser's requests before the sign-in starts, so the Open it publishes
        // is not missed.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { browser.requestFlow.first() as Open }
        // Runs until the browser is asked to open the login address, and is cancelled once that
        // address is read, since only its state and nonce are needed.
        val signingIn = launch { login.signInToken(TokenType.Connect, Environment2.Live, null) }
        val url = opened.await().url.toString().toHttpUrl()
        signingIn.cancel()
        // The redirect the sign-in service sends back: the state, and an id token carrying the nonce
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"nonce":"${url.queryParameter("nonce")}"}""".toByteArray())
        // An id token in three dot-separated parts with the claims above in the middle; the state
        // is copied from the login address.
        val redirect = hashMapOf("state" to url.queryParameter("state"), "id_token" to "eyJhbGciOiJub25lIn0.$claims.sig")
        val handler = RedirectLoginHandler(credentials, LogoutUseCase(users), LoadProfileAction(users), environment)
        // Both validators return Unit for a redirect whose state and nonce match what the login
        // start kept.
        assertEquals(Unit, StateValidator(redirect, handler, null).invoke(this, null))
        assertEquals(Unit, IdTokenNonceValidator(handler, redirect, null).invoke(this, null))
    }

    /** Sign-out as the auth module builds it over the two token stores, with [storage] as the storage clearers. */
    private inner class SigningOut(storage: SuspendCallback? = null) {
        val navigator = Navigator()
        /**
         * Receives the sign-out's outcome: on success the message kept for the screen, in session;
         * on failure the errors, in items.
         */
        val outcome = PendingEntries()
        val push = ChannelPipeline()
        private val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
        val preferences = PreferencesRepository(
            PreferenceDataStoreFactory.create { File(RuntimeEnvironment.getApplication().filesDir, "signout.preferences_pb") },
            CarSessionRepository(keys), CarSessionStore(keys))
        val demo = DemoFlagReader(preferences)
        val chosenCar = VehicleIdentifierRepository(preferences)
        /**
         * Signs out over the Connect repository and a second one keyed for DeleteUser, posts
         * screens to the shared navigator, and clears the chosen car and, through the last list,
         * any storage clearer given. listOfNotNull leaves that list empty when none is given.
         */
        val flow = SignOutFlow(repository,
            AuthTokenRepository(demoOff, CacheKey(TokenType.DeleteUser.name), loaderOf(db.tokenDao()), requester, loaderOf(api)),
            LogoutErrorAction(navigator), LogoutSuccessAction(navigator), FinishLoginAction(navigator), outcome, demo,
            InvalidateHandler(push), arrayListOf(chosenCar), ArrayList(listOfNotNull(storage)))

        /** Signs out after [result] and gives the screen it leads to. */
        suspend fun signOut(result: app.flow3.Result<*>): Any? = coroutineScope {
            // Subscribed before signOut runs, so the first screen posted is caught; withTimeout
            // fails the test if none comes within five seconds.
            val shown = async(start = CoroutineStart.UNDISPATCHED) { navigator.publicEvents.first() }
            flow.signOut(result)
            withTimeout(5_000) { shown.await() }
        }
    }

    @Test
    fun `signing out clears the user's data and shows the sign-out message`() = runBlocking {
        // Put first among the security providers so that key lookups find it; it is removed in
        // finally so that later tests do not see it.
        Security.insertProviderAt(AndroidKeyStoreStandIn, 1)
        try {
            val out = SigningOut()
            signIn()
            // Demo mode is turned on, so the check below shows sign-out turning it off.
            out.preferences.setBoolean(true, "PREF_DEMO_ENABLED")
            out.chosenCar.saveIdentifier(Vin("TMBJJ7NE5L0123456"))
            // Listens on the push pipeline before sign-out, to catch the token invalidation it
            // sends.
            val invalidated = async(start = CoroutineStart.UNDISPATCHED) { out.push.inbox.first() }
            val bye = SignOutMessage("Signed out", "See you soon", "OK")

            // A successful sign-out with a message leads to LogoutSuccess, with the back stack
            // cleared.
            assertEquals(ForwardEvent(ActionKind.LogoutSuccess, clearBackStack = true), out.signOut(SuccessResult(bye)))

            // The very same message object is kept for the sign-out screen.
            assertSame(bye, out.outcome.session)
            // The sign-out screen (as app.di.modules2 builds it) shows the message kept for it
            val screen = LoadingViewModel(ValueGetter(out.outcome), FinishLoginAction(out.navigator))
            // After confirm, the screen's state carries the message's three texts.
            screen.confirm()
            assertEquals(SuccessState("Signed out", "See you soon", "OK"), screen.state)
            assertFalse(hasToken(repository))
            assertFalse(out.demo.isDemoEnabled())
            assertNull(VehicleIdentifierRepository(out.preferences).sharedIdentifiers.first())
            assertEquals(PipelineEvent.InvalidateToken, withTimeout(5_000) { invalidated.await() })
        } finally {
            Security.removeProvider(AndroidKeyStoreStandIn.name)
        }
    }

    @Test
    fun `a failing clean-up step lets the others run and shows the sign-out error`() = runBlocking {
        Security.insertProviderAt(AndroidKeyStoreStandIn, 1)
        try {
            val out = SigningOut(object : SuspendCallback { override suspend fun execute() = throw IllegalStateException("cache locked") })
            signIn()
            out.chosenCar.saveIdentifier(Vin("TMBJJ7NE5L0123456"))

            // The failing clearer turns the outcome into LogoutError, still clearing the back
            // stack.
            assertEquals(ForwardEvent(ActionKind.LogoutError, clearBackStack = true),
                out.signOut(SuccessResult(SignOutMessage("Signed out", "See you soon", "OK"))))

            // No message is kept; the one item is the ErrorResult holding the clearer's message.
            assertNull(out.outcome.session)
            assertTrue(((out.outcome.items.single() as ErrorResult).cause.message!!).contains("cache locked"))
            // The tokens and the chosen car are cleared even though the clearer failed.
            assertFalse(hasToken(repository))
            assertNull(VehicleIdentifierRepository(out.preferences).sharedIdentifiers.first())
        } finally {
            Security.removeProvider(AndroidKeyStoreStandIn.name)
        }
    }

    @Test
    fun `the sign-out screen signs out as it opens and opens the login without a message`() = runBlocking {
        Security.insertProviderAt(AndroidKeyStoreStandIn, 1)
        try {
            val out = SigningOut()
            signIn()
            val shown = async(start = CoroutineStart.UNDISPATCHED) { out.navigator.publicEvents.first() }
            // As app.di.modules2 builds it over the sign-out flow: it signs out in its own scope as soon as it exists
            DashboardViewModel(out.flow)
            // Idles the main looper every 10 ms until the screen arrives or five seconds pass, so
            // that work posted to the main thread runs; delay lets the waiting coroutine in
            // runBlocking proceed.
            val deadline = System.currentTimeMillis() + 5_000
            while (!shown.isCompleted && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(10)
            }
            // Sign-out with no message leads to the login with the back stack cleared, and leaves
            // neither a message nor an error in the outcome.
            assertEquals(ForwardEvent(ActionKind.LoginFlow, clearBackStack = true), withTimeout(1_000) { shown.await() })
            assertFalse(hasToken(repository))
            assertNull(out.outcome.session)
            assertTrue(out.outcome.items.isEmpty())
        } finally {
            Security.removeProvider(AndroidKeyStoreStandIn.name)
        }
    }
}
