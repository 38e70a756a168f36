package app.actions

import app.action5.ActionExecutor
import app.action5.ActionRequest
import app.deeplink.LookupHandler
import app.net.request.UrlRequestInvoker
import app.route2.Waypoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import map.poi.NavigationEvents
import map.poi.RouteDetailTracker
import web.WebRequest

/**
 * A map's navigation events (app.di40 ScopedDefinitionFactory kind 8 builds it for the map's scope), which its detail
 * drawers' view models pass their links on to: a phone number dialled (the phone target of the deep link lookup), a web
 * page opened in the app's browser, directions to a place (its route detail resolved and opened), an error or message
 * shown in the app's snackbar; each runs in the events' job. Kind 8 also passes the map's selected place, favourites,
 * names and point types, which none of these reads.
 */
class ContactActions(
    private val urlRequestInvoker: UrlRequestInvoker,
    private val routeDetailTracker: RouteDetailTracker,
    private val lookupHandler: LookupHandler,
    private val actionExecutor: ActionExecutor,
) : NavigationEvents {
    private val events = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + events)

    override fun getEvents(): Job = events

    override fun setListener(pendingState: Waypoint) {
        scope.launch { routeDetailTracker.handleRouteDetail(pendingState) }
    }

    override fun showError(message: String) {
        scope.launch { actionExecutor.execute(ActionRequest(message), false) }
    }

    override fun showMessage(message: String) {
        scope.launch { actionExecutor.execute(ActionRequest(message), false) }
    }

    override fun callPhone(phoneNumber: String) {
        scope.launch { lookupHandler.handle(phoneNumber) }
    }

    override fun openWebsite(web: String) {
        scope.launch { urlRequestInvoker.requestWith(WebRequest(web)).collect() }
    }
}
