/*
 * Runs OAuth sign-in for one or more token types and saves the resulting tokens. For each type,
 * beginAuthorization stores a fresh PKCE value, state and nonce in the shared ClientCredentials
 * maps under that type, builds the authorization URL from them and opens it through the deeplink
 * handler. It then waits for the callback through ClientConfigAwaiter and returns an
 * unstarted-to-the-caller Deferred that runs CodeExchangeCollector. fetchTokens collects those
 * deferreds, stops at the first failure, saves each bundle to the store picked by its token kind
 * and finally collects the follow-up action's flow.
 */
package app.auth

import app.userprofile.CollectAction
import app.certificate.update.AnalyticsTracker
import app.auth.token.ClientCredentials
import app.deeplink2.DeeplinkHandler
import app.config6.Environment2
import app.core.handlers.AuthResult
import app.core.handlers.TokenBundle
import app.core.handlers.TokenType
import app.userprofile.LoadProfileAction
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SettledResult
import app.core.handlers.Pkce
import app.flow3.SuccessResult
import app.net.request.UrlRequestInvoker
import app.ui9.StateUpdater
import app.action3.SuspendHandler
import java.net.URL
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import okhttp3.HttpUrl
import kotlinx.coroutines.flow.Flow

class DetailController(
    val api: ClientCredentials,
    val config: UrlRequestInvoker,
    val browserLauncher: SignInRequest,
    val tokenStore: TokenRequest,
    val preferences: AnalyticsTracker,
    val dispatcher: LoadProfileAction,
    val followUpAction: CollectAction,
) : SuspendHandler<Any, Any> {

    override suspend fun handle(obj: Any): Any {
        // The cast throws ClassCastException if the request is not an array of TokenType.
        return fetchTokens(obj as Array<out TokenType>)
    }

    /** Fetches OAuth tokens for [scopes], running the authorizations in parallel, and stores them. */
    suspend fun fetchTokens(scopes: Array<out TokenType>): Result<Unit> {
        val environment = preferences.getEnvironment()
        val pendingResults = ArrayList<Deferred<Result<TokenBundle>>>()
        for (scope in scopes) {
            // The stored user's email, re-read for every scope, becomes the login hint; with no
            // stored user the hint is omitted from the URL.
            val loginHint = dispatcher.store.loadUser()?.email
            // beginAuthorization suspends until the browser callback arrives, so callbacks are
            // awaited one type at a time and only the code exchanges overlap. Any exception from
            // building the URL, opening the browser or the callback lands here.
            val started = runCatching { beginAuthorization(scope, environment, loginHint) }
            val failure = started.exceptionOrNull()
            if (failure != null) {
                // Stop the authorizations that were already started.
                for (pending in pendingResults) {
                    pending.cancelAndJoin()
                }
                // Exchanges already started are cancelled and joined first, so none keeps running
                // after the error is returned.
                return ErrorResult(cause = failure)
            }
            pendingResults.add(started.getOrThrow())
        }

        val rawResults = awaitAll(*pendingResults.toTypedArray())

        // The first error in the order of scopes wins; later errors are dropped.
        val firstError = rawResults.firstNotNullOfOrNull { result ->
            (result as? ErrorResult)
        }
        if (firstError != null) {
            return ErrorResult(cause = firstError.cause)
        }

        for (result in rawResults) {
            // Any result that is neither an error nor a success fails this check with
            // IllegalStateException.
            check(result is SuccessResult)
            val bundle = result.value as TokenBundle
            // Each bundle goes to the store matching its token kind.
            when (bundle.tokenType.ordinal) {
                // Ordinal 0 saves to browserLauncher, ordinal 1 to tokenStore; any other kind
                // throws.
                0 -> browserLauncher.saveToken(bundle.accessToken.value, bundle.refreshToken.value)
                1 -> tokenStore.saveToken(bundle.accessToken.value, bundle.refreshToken.value)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        (followUpAction.invoke() as Flow<*>).collect()

        StateUpdater.logLazy(this) { "Tokens saved" }
        // Reached only after every bundle is saved and the follow-up flow has completed.
        return SuccessResult(Unit)
    }

    /** The token fetch under the name its Java continuation resumes. */
    suspend fun signIn(scopes: Array<out TokenType>): Result<Unit> = fetchTokens(scopes)

    /** The authorization start under the name its Java continuation resumes. */
    suspend fun signInToken(tokenType: TokenType, environment: Environment2, loginHint: String?): Deferred<Result<TokenBundle>> =
        beginAuthorization(tokenType, environment, loginHint)

    /** Opens the browser OAuth flow and returns the deferred code exchange for its callback. */
    suspend fun beginAuthorization(
        tokenType: TokenType,
        environment: Environment2,
        loginHint: String?,
    ): Deferred<Result<TokenBundle>> {
        StateUpdater.logLazy(
            owner = this,
            message = AuthMessageSupplier(tokenType, 0),
        )

        val credentials = api
        // clientIds holds the state and scopeMap the nonce, both keyed by token type and
        // overwritten on each call.
        val stateMap = credentials.clientIds
        val nonceMap = credentials.scopeMap

        val urlResult = try {
            // A failed PKCE generation fails the check; that IllegalStateException is caught below
            // and rethrown, so it escapes this method.
            val pkceResult = credentials.repository.generate()
            check(pkceResult is SuccessResult<*>)
            credentials.cache[tokenType] = pkceResult.value
            stateMap[tokenType] = UUID.randomUUID().toString()
            nonceMap[tokenType] = UUID.randomUUID().toString()
            val url = HttpUrl.Builder().apply {
                scheme("https")
                // The host comes from the environment; the path stays the builder's default.
                host(credentials.tokenStore.formatMessage(environment))
                applyDefaultPath()
                addQueryParameter(name = "client_id", value = ClientCredentials.clientId(tokenType, environment))
                addQueryParameter(name = "nonce", value = nonceMap[tokenType] as String?)
                addQueryParameter(name = "redirect_uri", value = "exampleapp://redirect/login/")
                addQueryParameter(
                    name = "response_type",
                    value = listOf("code", "id_token").joinToString(separator = " "),
                )
                addQueryParameter(name = "scope", value = ClientCredentials.scope(tokenType))
                addQueryParameter(name = "state", value = stateMap[tokenType] as String?)
                // The challenge is read back from the cache written above; a missing value throws
                // IllegalStateException.
                val pkce = credentials.cache[tokenType] as Pkce?
                addQueryParameter(name = "code_challenge", value = checkNotNull(pkce?.codeChallenge))
                addQueryParameter(name = "code_challenge_method", value = "S256")
                // Connect and DeleteUser always force a fresh login screen, even with a login
                // hint.
                if (tokenType == TokenType.Connect || tokenType == TokenType.DeleteUser) {
                    addQueryParameter(name = "prompt", value = "login")
                }
                if (loginHint != null) {
                    addQueryParameter(name = "login_hint", value = loginHint)
                }
            }.build().toUrl()
            SuccessResult(url)
        } catch (e: RuntimeException) {
            ErrorResult(cause = e)
        }

        val authorizationUrl = when (urlResult) {
            is SuccessResult -> urlResult.value as URL
            is ErrorResult -> throw urlResult.cause
        }

        StateUpdater.logLazy(owner = this, message = { "Authorization URL for $tokenType: $authorizationUrl" })

        // The scope shares the caller's Job, so the awaiter and the later exchange are children of
        // the calling coroutine and are cancelled with it.
        val callbackScope = CoroutineScope(coroutineContext)
        // The callback wait is started before the browser is opened.
        val deferred = callbackScope.async { ClientConfigAwaiter(this@DetailController).await() }

        val encodedUrl = authorizationUrl
        // Only the first emission of the open flow is used to judge whether the launch worked.
        val launchResult = (config.owner as DeeplinkHandler).open(encodedUrl, false, false, true, false).first()

        if (launchResult is ErrorResult) {
            // On a failed launch the pending callback wait is cancelled before the error is
            // thrown.
            deferred.cancel()
            throw launchResult.cause
        }

        // A callback error is thrown; a success starts the code exchange in the same scope and
        // returns it without awaiting it.
        return when (val deferredResult = deferred.await() as SettledResult<*>) {
            is ErrorResult -> throw deferredResult.cause
            is SuccessResult -> {
                val authResult = deferredResult.value as AuthResult
                callbackScope.async {
                    CodeExchangeCollector(this@DetailController, tokenType, authResult).collect(this)
                }
            }
        }
    }
}
