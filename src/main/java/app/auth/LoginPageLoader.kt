/*
 * Fetches the connect token, then opens the requested page using the request's browser, cookie,
 * toolbar and redirect flags.
 */
package app.auth

import app.action3.SuspendHandler
import app.deeplink2.DeeplinkHandler
import app.net.request.AuthTokenSource
import web.WebRequest
import java.net.URL

class LoginPageLoader(
    private val httpClient: AuthTokenSource,
    private val connectTokenProvider: ConnectTokenProvider
) : SuspendHandler<Any, Any> {

    override suspend fun handle(message: Any): Any {
        val request = message as WebRequest
        return loadLoginPage(request)
    }

    suspend fun loadLoginPage(request: WebRequest): Any {
        // The returned Result is ignored, so a failed token fetch does not stop the page from
        // opening.
        connectTokenProvider.fetchConnectToken()
        // A malformed URL string throws here.
        val url = URL(request.url)
        val client = httpClient as DeeplinkHandler
        return client.open(
            url, request.openInBrowser, request.clearCookies,
            request.showToolbar, request.closeOnRedirect
        )
    }
}
