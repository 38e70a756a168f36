package app.deeplink5

import app.action3.SuspendHandler
import aircon.ClimateLoader
import app.feature.shake.DraftMapCollector
import app.flow3.Result
import app.flow3.SuccessResult
import app.loyalty.NotificationUseCase
import app.loyalty.SectionParamHandler
import app.notification.CategoryHandler
import app.parking.pay.ActionCommandHandler
import app.deeplink5.Params as RouteParams

internal class ApiAuthenticator(
    private val homeScreen: CategoryHandler,
    private val vehicleScreen: NotificationUseCase,
    private val garageScreen: SectionParamHandler,
    private val settingsScreen: ClimateLoader,
    private val profileScreen: ActionCommandHandler,
    private val serviceScreen: DraftMapCollector
) : SuspendHandler<RouteParams, Any?> {

    override suspend fun handle(routeParams: RouteParams): Any? {
        // A missing route and ordinal 0 both fall through to the else branch, so no handler runs.
        // The when's cases are the switch map's (ActionKindSwitchMapAlt: VehicleFeedback, the loyalty
        // programme's completed challenge and programme, ClimateControl, Maps, BugReport), not the routes' ordinals
        val route = routeParams.route?.ordinal?.let { ActionKindSwitchMapAlt.WhenMappings[it] }
        val coroutine = when (route) {
            1 -> homeScreen
            2 -> vehicleScreen
            3 -> garageScreen
            4 -> settingsScreen
            5 -> profileScreen
            6 -> serviceScreen
            else -> null
        }
        // When no handler runs, or a handler returns null, the caller gets SuccessResult(Unit)
        // instead of null.
        // The loyalty routes' loaders (NotificationUseCase, SectionParamHandler) have no load in the build: they load nothing
        return (coroutine as? SuspendHandler<Map<String, String>, Any?>)?.handle(routeParams.queryParameters) as Result<*>? ?: SuccessResult(Unit)
    }

    /** The Java form its continuation resumes. */
    suspend fun process(routeParams: RouteParams): Any? = handle(routeParams)
}
