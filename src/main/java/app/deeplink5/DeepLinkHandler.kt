/*
 * Resolves an incoming deep link through ordered checks before navigating: login status, a match
 * against the known DeepLink entries, query parsing, optional vehicle selection, route
 * availability and route loading. A failed login or vehicle selection finishes the navigator. An
 * unknown link, an unavailable route or a route load error produces the error handler. Each
 * failure returns before navigation.
 */
package app.deeplink5

import app.action3.SuspendHandler
import app.action3.produce
import app.auth.TokenExchangeCall
import app.battery.MessageSupplier
import app.common.logError
import app.common.logInfo
import app.logging.infoLog
import app.logging.traceOf
import app.logging.verboseLog
import app.ui9.parseQueryParams
import app.dispatch3.CoroutineConfig
import app.flow14.ConnectivityInitializer
import app.flow3.ErrorResult
import app.flow6.BatchRunner
import app.flow6.VehicleDealerLoader
import app.screens2.asRouteOrNull
import app.screens2.mapResult
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.Vin
import cz.beldavik.prinenix.library.deeplink.model.DeepLink
import cz.beldavik.prinenix.library.deeplink.model.Link
import kotlinx.coroutines.withContext
import java.net.URI

internal class DeepLinkHandler(
    private val navigator: Navigator,
    private val loginChecker: TokenExchangeCall,
    private val repository: VehicleSelection,
    private val dataSource: BatchRunner,
    private val vehicleSource: VehicleDealerLoader,
    private val routeLoader: ApiAuthenticator,
    private val availabilityChecker: ApiHeaders,
    private val errorHandler: ResetAction,
) : SuspendHandler<DeeplinkParam, Unit> {

    override suspend fun handle(value: DeeplinkParam) {
        resolveDeepLink(value)
    }

    suspend fun resolveDeepLink(wrapper: DeeplinkParam) {

        // Ignore any received deeplinks that are processed when the user is not logged in yet.
        if (!(loginChecker.handle(Unit) as Boolean)) {
            verboseLog(this, "user is not logged in")
            navigator.finish(replace = true)
            return
        }

        val rawDeepLinkUrl = wrapper.link

        // Only the part before the first "?" is matched, so "a/b?vin=1" is compared as "a/b"; a
        // link with no matching entry stops processing here.
        val linkWithoutParams = Link(rawDeepLinkUrl.value.substringBefore("?"))
        DeepLink.entries.find { it.link == linkWithoutParams } ?: run {
            verboseLog(this, "${rawDeepLinkUrl.toString()} is not valid")
            errorHandler.produce()
            return
        }

        // URI.create throws IllegalArgumentException on malformed input; parameters then fall back
        // to an empty map, and handling continues with no vehicle id.
        val queryParams = try {
            val uri = URI.create(rawDeepLinkUrl.value)
            parseQueryParams(uri)
        } catch (e: IllegalArgumentException) {
            infoLog(this, traceOf(e))
            emptyMap()
        }

        // vin takes precedence over commissionId when both are present; with neither, vehicle
        // selection is skipped.
        val identifier = queryParams["vin"]?.let { Vin(it) } ?: queryParams["commissionId"]?.let { CommissionId(it) }

        identifier?.let { id ->
            val result = vehicleSource.loadVehicle().mapResult { vehicle -> listOf(vehicle).first { it.vehicleId == id } }

            // The vehicle is selected through the repository only when loading or matching the
            // vehicle yields an ErrorResult.
            if (result is ErrorResult) {
                logInfo { "Selecting vehicle $id" }
                // select runs on CoroutineConfig.dispatcher; a failed selection logs its cause and
                // finishes the navigator instead of navigating.
                val selectionResult = withContext(CoroutineConfig.dispatcher) {
                    repository.select(id)
                }
                if (selectionResult is ErrorResult) {
                    logError { traceOf(selectionResult.cause) }
                    navigator.finish(replace = true)
                    return
                }
            }
        }

        val route = rawDeepLinkUrl.value.asRouteOrNull()

        // route can be null from asRouteOrNull and is passed to the checker unchanged; the result
        // is cast to Boolean.
        val routeIsAvailable = availabilityChecker.handle(route) as Boolean
        if (!routeIsAvailable) {
            verboseLog(this, "$route is not available")
            errorHandler.produce()
            return
        }

        val routeParams = Params(route, queryParams)
        val routeLoadResult = routeLoader.handle(routeParams)

        (routeLoadResult as? ErrorResult)?.let {
            infoLog(this, traceOf(it.cause))
            errorHandler.produce()
            return
        }

        // Reached only when every check passed; the full URL, query included, is opened with the
        // wrapper's back-stack options.
        navigator.openDeepLink(rawDeepLinkUrl, wrapper.clearBackStack, wrapper.addBackStackRoutes)
    }
}
