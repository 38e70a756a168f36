package app.auth2

import app.subscribe.Holder
import kotlinx.coroutines.runBlocking

/**
 * The multi-charge SDK's token supplier over the app's token source (app.di35.SdkInitializer): the SDK's calls take
 * the user's current access token, blocking as the SDK asks for it (app.mlb.dispatch.DispatchFunction kind 21).
 */
class DataSourceHolder(val source: TokenFetcher) : Holder {
    override fun getAuthToken(): String? = runBlocking { TokenProviderAction(source, false).run() }
}
