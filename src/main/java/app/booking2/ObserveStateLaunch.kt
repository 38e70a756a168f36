package app.booking2

import app.userprofile.ObserveValidityAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The flow the service list's visibility follows: the signed-in user's validity ([ServiceListLoadViewModel.navigator]). */
internal val ServiceListLoadViewModel.sleepCallbackActions: ObserveValidityAction get() = navigator

/**
 * The launched block of ServiceListLoadViewModel (its Java constructor runs `new ObserveStateCoroutine(this, null)`):
 * [observeState] for as long as the view model lives.
 */
class ObserveStateCoroutine(
    private val viewModel: ServiceListLoadViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeState()
}

/**
 * The settings' MijnPortal item tapped (app.ui9 SettingsItems' showMijnPortalItem; the release's app.ui2 ActionHandler
 * kind 3, left out): the tap is logged as its call-to-action event (app.parking.ActionFactory kind 9), then the
 * customer portal's sign-in page opens in the browser through the deep link handler that [ServiceListLoadViewModel.tracker]
 * holds, as the settings' other links open (app.dispatch5.OpenLinkAction).
 */
fun ServiceListLoadViewModel.onOpenMijnPortal() {
    app.common.Logging.log(this, app.parking.ActionFactory(this, 9))
    (tracker.handler as app.deeplink2.DeeplinkHandler).openUrl(java.net.URL("https://community.example/Community_Login_Register"), true, true, false, false)
}
