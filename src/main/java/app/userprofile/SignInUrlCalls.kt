package app.userprofile

import app.certificate.update.AnalyticsTracker
import app.data.pipeline.UserRepository
import app.deeplink2.DeeplinkHandler
import app.net.request.UrlRequestInvoker
import app.user.ContactSuggestion
import java.net.URL
import kotlinx.coroutines.flow.Flow

// The members that the sign-in URL use case (FeedViewModel) reads, under the names it gives them.

/** The user store that the profile load reads. */
internal val LoadProfileAction.contactStore: UserRepository
    get() = store

/** The stored user's contact details (its e-mail among them), null when none is stored. */
internal suspend fun UserRepository.loadSuggestion(): ContactSuggestion? = loadUser()

/** The environment source: the tracker is the environment provider itself (a cast names which). */
internal val AnalyticsTracker.environmentSource: AnalyticsTracker
    get() = this

/** The deeplink handler that opens the invoker's URLs (its owner, as requestWith opens them). */
internal val UrlRequestInvoker.urlHandler: Any
    get() = owner

/**
 * Opens [url] through the handler, the four flags in the handler's order (start animation, end
 * animation, expects a deeplink back, external browser), under the names the sign-in call gives them.
 */
internal fun DeeplinkHandler.openUrl(
    url: URL,
    primaryColorScheme: Boolean,
    startEntryActivity: Boolean,
    showNavDrawer: Boolean,
    showAppBar: Boolean,
): Flow<app.flow3.Result<*>> = openUrl(url, primaryColorScheme, startEntryActivity, showNavDrawer, showAppBar)
