/*
 * Builds a profile view model that starts from an empty ProfileText state and starts loading from
 * its own constructor. Its one further operation gets a value from fetchName and passes it to
 * getLocalizedString together with a many and a single expiring-subscription string. It then hands
 * the resulting text to the action executor as a notification. A static companion wrapper exposes
 * that same suspend call to Java callers.
 */
package app.dispatch5

import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.cards.ChatViewModel
import app.cards.DeepLinkResolver
import app.cards.JsonParser
import app.cards.ContactRepository
import app.cards.ApiRouteS
import app.cards.SettingsStore
import app.cards.ErrorReporter
import app.parking2.StateGetter
import app.parking2.StoreStartCallable
import app.net.request.UrlRequestInvoker
import app.account2.UserNameFetcher
import app.state5.BaseViewModel
import app.ui10.getLocalizedString
import app.screens2.StringResource
import app.message.Notification
import app.R

class ConfigLoader(
    private val objectMapper: UserNameFetcher,
    private val preferenceStore: SettingsStore,
    private val carSettingsCache: ErrorReporter,
    private val stringResolver: StoreStartCallable,
    private val countryStore: ContactRepository,
    private val apiVersionCache: JsonParser,
    private val subscriptionCache: DeepLinkResolver,
    private val activationResultCache: UrlRequestInvoker,
    store: ListenerInvoker,
    private val subscriptionsRepository: StringResource,
    private val launchHolder: ActionExecutor,
    private val requestBuilder: StateGetter,
    private val clock: ApiRouteS,
    private val apiClient: ChatViewModel
) : BaseViewModel<ProfileText>(ProfileText(null, "", "", emptyList(), false)) {

    /**
     * InitialLoad gets this instance while it is being constructed, so creating a ConfigLoader is
     * enough to begin loading, with no separate start call.
     */
    init {
        runAction(InitialLoad(this))
    }

    /**
     * Suspends on fetchName first, so the notification is built and executed only after that
     * lookup returns.
     */
    suspend fun checkExpiringLicences() {
        val userId = this.objectMapper.fetchName()
        val message = getLocalizedString(
            this.subscriptionsRepository,
            userId,
            R.string.profile_expiring_subscription_message_many,
            R.string.profile_expiring_subscription_message_single
        )
        this.launchHolder.execute(Notification(6, message, null, null), false)
    }

    companion object {
        /** The static form its Java continuation (RefreshContinuation) resumes. */
        @JvmStatic
        suspend fun checkExpiringLicences(loader: ConfigLoader) = loader.checkExpiringLicences()
    }
}
