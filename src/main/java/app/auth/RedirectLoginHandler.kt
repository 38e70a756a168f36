/*
 * Handles a login redirect deeplink. It checks that the URI targets the login redirect path, reads
 * the query and fragment parameters, rejects a login-required error, runs three tracking calls and
 * builds an AuthResult from the code and ID token. The outcome is emitted on the repository's
 * events as SuccessResult or ErrorResult. A null deeplink or a non-matching URI emits nothing.
 */
package app.auth

import app.auth.token.ClientCredentials
import app.certificate.update.AnalyticsTracker
import app.core.handlers.AuthResult
import app.core.handlers.DecodeException
import app.dispatch3.CoroutineConfig
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.logging.logDebug
import app.userprofile.LoadProfileAction
import app.userprofile.LogoutUseCase
import app.action3.SuspendHandler
import kotlinx.coroutines.withContext
import java.net.URI

class RedirectLoginHandler(
    @JvmField val repository: ClientCredentials,
    val authService: LogoutUseCase,
    val tokenStore: LoadProfileAction,
    val router: AnalyticsTracker
) : SuspendHandler<DeeplinkParams, Unit> {

    private fun logDebug(message: () -> Any?) = logDebug(this, message)

    /** The redirect handling under the name its Java continuation resumes. */
    suspend fun handleRedirect(params: DeeplinkParams) = handle(params)

    override suspend fun handle(params: DeeplinkParams) {
        val deeplink = params.deeplink ?: return

        logDebug { "Received login redirect: $deeplink" }

        runCatching {
            // A malformed deeplink makes URI.create throw, and that exception is emitted as an
            // ErrorResult.
            val uri = URI.create(deeplink)
            if (uri.scheme != "exampleapp" || uri.host != "redirect" || uri.path != "/login/") {
                logDebug { "Ignoring URI redirect: $uri" }
                // This returns from handle itself, so neither onSuccess nor onFailure runs.
                return
            }

            val urlParams = parseParams(uri.fragment)
            val queryParams = parseParams(uri.query)

            // containsValue checks every value, so login_required under any key counts once an
            // error key exists; the thrown exception becomes an ErrorResult.
            if (queryParams.containsKey("error") && queryParams.containsValue("login_required")) {
                throw DecodeException("Login is required")
            }

            withContext(CoroutineConfig.dispatcher) {
                router.trackSuccessfulAppLogin(urlParams)
            }

            withContext(CoroutineConfig.dispatcher) {
                router.trackSuccessfulLogin(urlParams)
            }

            withContext(CoroutineConfig.dispatcher) {
                router.trackLoginToken(urlParams, expectedLoggedUser = params.expectLoggedUser)
            }

            // A missing code or id_token throws IllegalStateException after all three tracking
            // calls have already run, and it is emitted as an ErrorResult.
            val authCode = checkNotNull(urlParams["code"])
            val idToken = checkNotNull(urlParams["id_token"])
            AuthResult(authCode, idToken)
        }.onSuccess { authResult ->
            repository.events.tryEmit(SuccessResult(authResult))
        }.onFailure {
            repository.events.tryEmit(ErrorResult(it))
        }
    }

    companion object {

        /**
         * Parses a URI query or fragment into key-value pairs
         */
        fun parseParams(params: String?): HashMap<String, String?> {

            val parameters = hashMapOf<String, String?>()

            // A null query or fragment yields an empty map.
            if (params != null) {
                params.split("&").forEach { pair ->
                    val keyAndValue = pair.split("=")
                    // Only the part after the first '=' is kept as the value: "a=1&b" gives a to 1
                    // and b to null, and "a=1=2" gives a to 1. Later duplicate keys overwrite
                    // earlier ones, and nothing is URL-decoded.
                    parameters[keyAndValue[0]] = keyAndValue.getOrNull(1)
                }
            }

            return parameters
        }
    }
}
