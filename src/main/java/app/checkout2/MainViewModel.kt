/*
 * Runs app start-up once a deep link is ready to resolve: background initialisation, an
 * authorisation check, independent flows, then navigation. The constructor holds the collaborators
 * that this package's extension functions read when they are launched here. handleDeepLink calls
 * resolveDeepLink, and the companion exposes a static form of it. Screen state is an ErrorState
 * that starts with no error.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.checkout2

import app.action3.FlowHelper
import app.auth.TokenExchangeCall
import app.certificate.update.CertStoreUpdateTask
import app.consent6.ConsentRootCheck
import app.consent6.RootCheckLauncher
import app.consent6.RootStatusUpdater
import app.consent6.StateSupplier
import app.content.DiscoverFlowTask
import app.content.SettingsFlowTask
import app.coroutine4.MinVersionChecker
import app.coroutines.RatingEligibilityCheck
import app.deeplink3.LinkGetter
import app.deeplink3.LinkSetter
import app.deeplink5.DeepLinkHandler
import app.deeplink5.DeeplinkParam
import app.deeplink5.ForceUpdateAction
import app.deeplink5.ResetAction
import app.deeplink5.SetFlagAction
import app.deeplink5.ToggleFlagAction
import concurrency.AppScope
import app.genx.mapping.CheckAndSave
import app.model.Payload
import app.notification2.NotificationPermissionSync
import app.notification2.NotificationSubscriber
import app.state5.BaseViewModel
import app.ui9.StateUpdater
import car.pairing.LogMessageSupplier
import app.vehicle.VehicleFlowTask
import cz.beldavik.prinenix.library.deeplink.model.Link
import kotlinx.coroutines.launch

class MainViewModel(
    val splashState: SetFlagAction,
    val failureNavigator: ForceUpdateAction,
    val sessionChecker: MinVersionChecker,
    val loadingFlow: ToggleFlagAction,
    val languageHolder: LinkSetter,
    val pendingLink: LinkGetter,
    val remoteConfig: TokenExchangeCall,
    val navigationDispatcher: DeepLinkHandler,
    val vehicleFlow: VehicleFlowTask,
    val discoverFlow: DiscoverFlowTask,
    val settingsFlow: SettingsFlowTask,
    val refreshTrigger: RatingEligibilityCheck,
    val appStartFlow: CertStoreUpdateTask,
    val featureFlags: RootCheckLauncher,
    val consentFlag: ConsentRootCheck,
    val toastSender: RootStatusUpdater,
    val linkSource: StateSupplier,
    val analytics: CheckAndSave,
    val tabStateFlow: NotificationSubscriber,
    val preferencesFlow: NotificationPermissionSync,
    val fallbackNavigator: ResetAction,
) : BaseViewModel<ErrorState>(
    ErrorState()
) {

    /**
     * Static wrapper that only delegates to the instance method; JvmName fixes its Java-visible
     * name.
     */
    companion object {
        /** The deep-link resolve under the static form its Java continuation resumes. */
        @JvmStatic
        @JvmName("resolveDeepLink")
        suspend fun resolveDeepLink(viewModel: MainViewModel, deepLink: Link?) = viewModel.resolveDeepLink(deepLink)
    }

    suspend fun resolveDeepLink(
        deepLink: Link?,
    ) {
        // Launched before the authorisation check, so initialisation starts even when the method
        // returns early below.
        AppScope.launch { initFlow() }

        // The handler's result is cast to Boolean, and any other type throws here.
        val authorized = remoteConfig.handle(Unit) as Boolean
        if (!authorized) {
            // Keep the link for after sign-in
            deepLink?.let { (languageHolder.holder as Payload).value = it.value }
            splashState.host.setSplashVisible(true)
            return
        }

        // The updates with LogMessageSupplier 5 and 6 bracket the flow launches and the rating
        // check.
        StateUpdater.update(this, LogMessageSupplier(5))

        // These four launches are not awaited, so navigation below can happen before they finish.
        // Only runSequentialFlows orders its own steps.
        AppScope.launch { runSequentialFlows() }
        AppScope.launch { runTabState() }

        AppScope.launch { runAnalytics() }
        AppScope.launch { runPreferences() }

        // (in app) Rating
        refreshTrigger.runChecks()

        StateUpdater.update(this, LogMessageSupplier(6))

        // Deep link navigation
        val pending = FlowHelper.execute(pendingLink) as Link?
        if (pending != null) {
            (languageHolder.holder as Payload).value = null
            // A pending link wins over the argument. The holder is cleared first, and both
            // branches clear the back stack and add back-stack routes.
            navigationDispatcher.resolveDeepLink(
                DeeplinkParam(pending, clearBackStack = true, addBackStackRoutes = true)
            )
        } else if (deepLink != null) {
            // The passed link is used only when nothing is pending.
            navigationDispatcher.resolveDeepLink(
                DeeplinkParam(deepLink, clearBackStack = true, addBackStackRoutes = true)
            )
        } else {
            // With neither a pending nor a passed link, the fallback navigator runs.
            FlowHelper.execute(fallbackNavigator)
        }
    }

}
