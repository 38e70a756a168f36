package app.auth

import app.configurator.AuthResult
import app.deeplink2.DeeplinkHandler
import app.flow3.SuccessResult
import app.net.request.UrlRequestInvoker
import java.net.URL
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient

/**
 * Opens the car configurator: gets its address from [urlProvider] and opens it in the in-app
 * browser through the request invoker's deeplink handler. When the address can't be had, nothing
 * is opened. [client] is the app's API client that the definition passes.
 */
class AuthRequestHandler(
    private val client: OkHttpClient,
    private val requester: UrlRequestInvoker,
    private val urlProvider: AuthSessionProvider,
) : AuthHolder {

    override suspend fun invoke(input: Unit) {
        val result = urlProvider.loadUrl().first()
        if (result !is SuccessResult<*>) return
        val configurator = result.value as AuthResult
        (requester.owner as DeeplinkHandler).open(URL(configurator.url), true, true, false, false).first()
    }
}
