package app.userprofile

import app.action3.SuspendHandler
import app.certificate.update.AnalyticsTracker
import app.data.remote.EnvironmentProvider
import app.deeplink2.DeeplinkHandler
import app.flow3.ErrorResult
import app.net.request.UrlRequestInvoker
import app.result.Outcome
import app.ui10.environmentHost
import app.ui9.StateUpdater
import app.battery.MessageSupplier
import java.net.URL
import javax.inject.Inject
import app.userprofile.LoadProfileAction as BraveLinViewModel
import okhttp3.HttpUrl
import app.flow3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FeedViewModel @Inject constructor(
    private val accountSource: BraveLinViewModel,
    private val authUrlLauncher: UrlRequestInvoker,
    private val tokenSource: AnalyticsTracker
) : SuspendHandler<Unit, Flow<Result<*>>> {

    override suspend fun handle(action: Unit): Flow<Result<*>> {
        return fetchSignInUrl()
    }

    private suspend fun fetchSignInUrl(): Flow<Result<*>> {
        val contact = accountSource.contactStore.loadSuggestion()
        val email = contact?.email

        // Both must be present, so a contact with a null email also takes the error path.
        if (contact == null || email == null) {
            val result = ErrorResult(
                cause = Exception("User email is not available"),
            )
            StateUpdater.logLaunched(this, MessageSupplier(result, 5))
            return flowOf(result)
        }

        // The source is cast, so any other type throws ClassCastException here instead of
        // returning an error flow.
        val environment = (tokenSource.environmentSource as EnvironmentProvider).getEnvironment()
        val loginHost = environment.environmentHost()

        // HttpUrl.Builder percent-encodes the query value, so characters such as "+" or "@" in the
        // email stay intact in the link.
        val builder = HttpUrl.Builder().apply {
            scheme("https")
            host(loginHost)
            addPathSegment("account")
            addQueryParameter("login_hint", email)
        }
        // openUrl takes java.net.URL, so the built HttpUrl is converted through its string form.
        val url = URL(builder.build().toString())

        return (authUrlLauncher.urlHandler as DeeplinkHandler).openUrl(
            url = url,
            primaryColorScheme = false,
            startEntryActivity = false,
            showNavDrawer = false,
            showAppBar = false
        )
    }

    /** [fetchSignInUrl] under the name its resume frame (LoadContinuation) calls. */
    suspend fun load(): Flow<Result<*>> = fetchSignInUrl()
}
