package app.dashboard

import app.account2.ProviderAction
import app.action3.ListenerInvoker
import app.action5.ActionResolver
import app.dashboard2.Single
import app.genx.mapping.GetUnitPreference
import app.license.SubscriptionLicenseState
import app.mapscreen.CombinedFlowProvider
import app.mapscreen.DeliveredInspectAction
import app.mapscreen.FlowProvider
import app.mapscreen.StationTypeHandler
import app.mapscreen.StationsSupplier
import app.measure.UnitsType
import app.permissions.PermissionChecker
import app.resources.StringResource
import app.settings8.ViewMode
import app.state5.BaseViewModel
import app.state5.Listener

/**
 * The dashboard's range card of a combustion car (di28 definition 0): its collectors read the
 * card's flows, units, permission and error prompt through the dependencies below, matched by type.
 */
class PickerViewModel(
    combinedFlows: CombinedFlowProvider,
    startupFlow: StationsSupplier,
    dealerRefresh: ListenerInvoker,
    stationFormat: GetUnitPreference,
    actionResolver: ActionResolver,
    flowProvider: DeliveredInspectAction,
    stationTypeHandler: StationTypeHandler,
    startupOrchestrator: ProviderAction,
    flowFactory: PermissionChecker,
    contextProvider: StringResource,
    contextProvider2: FlowProvider,
) : BaseViewModel<ViewState>(
    ViewState(
        subscriptionLicenseState = SubscriptionLicenseState.Active,
        viewMode = ViewMode.Active,
        isRangeIceLoading = true,
        isRefreshing = false,
        statusInfoText = null,
        goToMapSearchTitleId = null,
        goToMapSearchFeature = null,
        gaugeState = Single(isLoading = true),
        preferredUnits = UnitsType.Metric,
        cantMove = false,
        lastUpdateTimestamp = null,
    )
) {
    /** The range gauge's data (gauge state and units). */
    val sync = combinedFlows
    /** The capability and fuel status of the card. */
    val prefs = startupFlow
    /** The title of the map search button. */
    val locationRepo = startupOrchestrator
    /** The refresh events, ending the refreshing state. */
    val stateEvents = contextProvider2
    val backEvents = dealerRefresh
    val confirmEvents = flowProvider
    val stationTypeHandler = stationTypeHandler
    val analytics = stationFormat
    val clock = actionResolver
    val tracker = flowFactory
    val logger = contextProvider
}

/**
 * The state written by a copy block, in the typed form the dashboard's collectors call it
 * (updateState<ViewState, Unit> { it.copy(...) }).
 */
fun <S : Listener, R> BaseViewModel<S>.updateState(transform: (S) -> S) = updateState(transform(state))
