/*
 * Builds a silent OpenID Connect authorization request from a stored ID token and opens it through
 * the deeplink handler. fetchConnectToken reads the environment and the token, then calls
 * requestConnectUrl. That method writes fresh state and nonce values into the shared credential
 * maps before putting them into the query. Any throw along the way, including a failed open,
 * becomes an ErrorResult; otherwise the caller gets SuccessResult(Unit).
 */
package app.auth

import app.action3.SuspendHandler
import app.action3.invoke
import app.config6.Environment2
import app.core.handlers.TokenType
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.auth.token.ClientCredentials
import app.certificate.update.AnalyticsTracker
import app.deeplink2.DeeplinkHandler
import app.net.request.UrlRequestInvoker
import okhttp3.HttpUrl
import java.util.UUID
import kotlinx.coroutines.flow.first

class ConnectTokenProvider(
    private val stateStore: ClientCredentials,
    private val client: UrlRequestInvoker,
    private val environmentProvider: AnalyticsTracker,
    private val idTokenSource: ErrorMessageGetter
) : SuspendHandler<Any?, Result<*>> {

    override suspend fun handle(message: Any?): Result<*> = fetchConnectToken()

    suspend fun fetchConnectToken(): Result<*> {
        val environment = environmentProvider.getEnvironment()
        val idToken = idTokenSource() as String?
        val tokenValue = requireNotNull(idToken) {
            // The return inside this lambda leaves fetchConnectToken itself, so a null token
            // yields this ErrorResult and no request is made.
            return ErrorResult(Exception("Connect token not available"))
        }

        return try {
            requestConnectUrl(environment, tokenValue)
            // The Result from requestConnectUrl is discarded; success here only means that nothing
            // was thrown.
            SuccessResult(Unit)
        } catch (t: Throwable) {
            ErrorResult(t)
        }
    }

    suspend fun requestConnectUrl(environment: Environment2, connectToken: String): Result<*> {
        val connectKey = TokenType.Connect

        // Fresh random values are stored first because the state and nonce parameters below read
        // them back from the same keys.
        stateStore.clientIds[connectKey] = UUID.randomUUID().toString()
        stateStore.scopeMap[connectKey] = UUID.randomUUID().toString()

        val uri = HttpUrl.Builder().apply {

            scheme("https")
            val tokenEndpoint = stateStore.tokenStore.formatMessage(environment)
            host(tokenEndpoint)
            applyDefaultPath()

            addQueryParameter("client_id", ClientCredentials.clientId(connectKey,environment))
            addQueryParameter("nonce", stateStore.scopeMap[connectKey] as String?)
            addQueryParameter("redirect_uri", "prinenix://redirect/login/")
            addQueryParameter("response_type", "code")
            addQueryParameter("scope", "openid")
            addQueryParameter("state", stateStore.clientIds[connectKey] as String?)
            addQueryParameter("prompt", "none")
            addQueryParameter("id_token_hint", connectToken)

        }.build().toUrl()
        val url = uri
        val target = url

        // Only the first value emitted by the open flow is awaited; an ErrorResult there is
        // rethrown so that fetchConnectToken catches it.
        val result = (client.owner as DeeplinkHandler).open(target, false, false, true, false).first()
        if (result is ErrorResult) {
            throw result.cause
        }

        return SuccessResult(Unit)
    }
}
