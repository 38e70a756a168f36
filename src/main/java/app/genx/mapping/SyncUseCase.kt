package app.genx.mapping

import app.certificate.update.AnalyticsTracker
import app.net.request.UrlRequestInvoker
import app.userprofile.LoadProfileAction

/**
 * The sync use case that the device-security view model holds (as its session action), built by the Koin definition
 * app.di.definitions4.ModuleDefinition kind 11 from the profile loader, the request invoker and the analytics tracker.
 * Its holders only keep it, so it carries what it is built from and nothing more.
 */
class SyncUseCase(
    val getConfigUseCase: LoadProfileAction,
    val dispatchers: UrlRequestInvoker,
    val analyticsTracker: AnalyticsTracker,
)
