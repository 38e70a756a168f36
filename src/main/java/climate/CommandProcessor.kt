/*
 * Routes values emitted by many flows into screen state, using one collector class for all of
 * them. Each CommandProcessor pairs an untyped target with an integer id, and emit switches on
 * that id. It casts the target to the matching view model, controller or platform object, and
 * casts the value to what that flow carries. Most branches receive a Loading, Failure or Success
 * resource, then copy the target's current state with loading, error or payload fields and pass it
 * to setState, so every emission re-reads state and overwrites it. Ids 28 and above go to
 * processQueue, which either refreshes parking data or handles one queued MQTT command, and a
 * target that does not match its id fails at the first cast.
 */
package climate

import app.user.Capability as Feature
import app.user.ContactSuggestion as UserAccount
import actions.PendingAction
import alerts.AlertsViewModel
import analytics.TrackedScreen as ScreenEvent
import android.content.ClipData
import android.content.ClipboardManager
import android.webkit.WebView
import androidx.compose.animation.core.Animatable
import androidx.lifecycle.viewModelScope
import appearance.Appearance
import callbacks.ControlCallback
import app.climate6.AirConditioningStatus as ClimateStatus
import app.climate4.SettingsViewModel as CarSeatsViewModel
import app.climate4.CarSeatsState
import app.climate4.SeatState as SeatHeating
import app.climate4.OpeningHoursMap as SteeringWheelPosition
import app.clipboard.ClipboardData
import collectors.ViewModelCollector
import common.RangeInfo
import common.logDebug
import utils.logTag
import common.pairingErrorMessage
import common.perform
import common.sendAction
import common.stackTraceText
import common.toMapContent
import common.trackEvent
import delivery.OrderedVehicleState
import delivery.OrderedVehicleViewModel
import delivery.VehicleDeliveryState
import delivery.VehicleDeliveryViewModel
import effects.ErrorEffect
import favourites.PlacesState
import favourites.PlacesViewModel
import formatting.energyUnitSymbol
import app.screens2.formatDistance
import formatting.formatElectricConsumption
import formatting.formatFuelConsumption
import formatting.formatGasConsumption
import app.screens2.formatPower
import formatting.isActiveDevice
import formatting.isLimitReached
import fuel.FuelData
import fuel.LevelStatus
import app.places2.PlaceCategory as PoiFilter
import fuelui.DualTankInfo
import fuelui.SingleTankInfo
import app.render.ViewType as ImagePerspective
import images.findImage
import images.selectImages
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lists.ListController
import logformat.asLogMessage
import logging.writeLog
import logmessages.CommandLogMessage
import mappers.applyWarning
import mappers.formatRange
import mappers.hasReserve
import mappers.toErrorMessage
import mappers.toTankInfo
import mapstate.MapUiState
import mapview.MapViewModel
import markers.MarkerGroup
import app.measure.DistanceAccuracy
import app.measure.EnergyUnit
import app.measure.UnitsType
import app.mqtt.MqttConnectionManager
import mqtt.SubscribeCommand
import mqtt.UnsubscribeCommand
import options.SettingOption
import pairing.PairingViewModel
import pairing.StartPairingBlock
import app.permission3.VehiclePairingState
import pairs.matches
import parking.ParkingViewModel
import perspectives.defaultPerspectives
import preferences.AppearanceState
import preferences.AppearanceViewModel
import preferences.UnitsState
import preferences.UnitsViewModel
import profile.ProfileState
import profile.ProfileViewModel
import profile.ShowErrorBlock
import rangeinfo.RangeState
import rangeinfo.RangeViewModel
import resources.AndroidStringResource
import app.flow3.ErrorResult as Failure
import app.flow3.Loading
import app.result.Outcome
import app.flow3.Result as TypedResource
import app.flow3.SuccessResult as Success
import routing.RouteLinkResolver
import routing.RouteWebViewClient
import app.fab.ScreenViewModel
import signals.fire
import app.snackbar.SnackbarMessage
import softwareupdate.SoftwareUpdateState
import softwareupdate.SoftwareUpdateViewModel
import softwareupdate.UpdateCheckViewModel
import softwareupdate.UpdateStatusViewModel
import app.spin2.SpinNewComponent as NewSpin
import app.spin2.SpinResetFinishComponent as ResetFinish
import app.spin2.SpinResetWarningComponent as ResetWarning
import app.spin2.SpinResignInAuthComponent as ResignInAuth
import app.spin2.SpinSignInWarningComponent as SignInWarning
import app.spin2.SpinComponent as SpinScreen
import app.spin2.SpinWarningComponent as SpinWarning
import spinsettings.SecurityState
import spinsettings.SecurityViewModel
import spinsettings.SpinSettingsState
import spinsettings.SpinSettingsViewModel
import app.biometric.SpinStateHolder as SpinState
import app.biometric.SpinPinsObserverViewModel as SpinViewModel
import topics.Topic
import trips.TripListController
import trips.TripMapController
import vehicledetail.VehicleDetailState
import vehicledetail.VehicleDetailViewModel
import vehicleheader.VehicleHeaderState
import vehicleheader.VehicleHeaderViewModel
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.OrderedVehicle
import vehicles.PairingEligibility
import vehicles.Vehicle
import java.text.NumberFormat
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration

/** The screens' results arrive untyped: app.flow3's result family, a success's value read as its data. */
typealias Resource = TypedResource<*>
/**
 * Lets the branches below read a success payload as data. The payload may be null, which is why
 * onAlertResult checks for null before acting.
 */
private val Success<*>.data: Any? get() = value

/**
 * Flow collector shared by several screens; [id] selects how an emitted value is applied to [target].
 */
class CommandProcessor(val target: Any?, val id: Int) : FlowCollector<Any?> {

    /**
     * Acts only on a Success whose data is not null. Loading, Failure and a null-data Success do
     * nothing. The refresh signal is fired before the close signal, so the refresh is requested
     * while the screen is still open.
     */
    private suspend fun onAlertResult(value: Any?) {
        val outcome = value as Outcome
        if (outcome is Success && outcome.data != null) {
            val viewModel = target as AlertsViewModel
            fire(viewModel.refreshSignal)
            fire(viewModel.closeSignal)
        }
    }

    /**
     * Drives the software update screen from a resource. Success clears isLoading, fires
     * finishedSignal and then shows a snackbar, but it leaves isDone untouched. Failure records a
     * formatted error, and both Failure and Loading reset isDone to false.
     */
    private suspend fun onUpdateResult(value: Any?) {
        val resource = value as Resource
        val viewModel = target as SoftwareUpdateViewModel
        when (resource) {
            is Success -> {
                // State is cleared before finishedSignal fires, so anything reacting to the signal
                // sees isLoading already false.
                viewModel.setState((viewModel.currentState() as SoftwareUpdateState).copy(isLoading = false))
                fire(viewModel.finishedSignal)
                // The snackbar text is formatted from a string resource. The SnackbarMessage is
                // shown with false as its second argument.
                val message = (viewModel.strings as AndroidStringResource).format(2131886841)
                viewModel.snackbars.show(SnackbarMessage(6, message, null, null), false)
            }
            is Failure -> viewModel.setState(
                (viewModel.currentState() as SoftwareUpdateState).copy(
                    error = toErrorMessage(resource, viewModel.strings),
                    isDone = false,
                    isLoading = false
                )
            )
            // Loading is matched as a singleton value rather than by type. A refresh therefore
            // always resets isDone as well as setting isLoading.
            Loading -> viewModel.setState(
                (viewModel.currentState() as SoftwareUpdateState).copy(isDone = false, isLoading = true)
            )
        }
    }

    /**
     * The emitted value is ignored and only acts as a trigger. Firing updates yields a flow that
     * is collected with a ViewModelCollector tagged 21, and because collect suspends until that
     * flow completes, this emit does not return until then.
     */
    private suspend fun onUpdateCheck(value: Any?) {
        val viewModel = target as UpdateCheckViewModel
        (fire(viewModel.updates) as Flow<*>).collect(ViewModelCollector(viewModel, 21))
    }

    /**
     * Passes the whole resource to the status view model, which owns all handling for id 27.
     */
    private suspend fun onStatusResult(value: Any?) {
        (target as UpdateStatusViewModel).onResult(value as Resource)
    }

    /**
     * Fills the ordered-vehicle screen from one resource. Failure stores an error, Loading only
     * raises the flag, and Success rebuilds every specification field at once, so fields missing
     * from the new payload become null instead of keeping older values.
     */
    suspend fun onOrderedVehicleResult(resource: Resource) {
        val viewModel = target as OrderedVehicleViewModel
        when (resource) {
            is Failure -> viewModel.setState(
                (viewModel.currentState() as OrderedVehicleState).copy(
                    isLoading = false,
                    error = toErrorMessage(resource, viewModel.strings)
                )
            )
            is Loading -> viewModel.setState(
                (viewModel.currentState() as OrderedVehicleState).copy(isLoading = true)
            )
            is Success -> {
                // State is captured before the formatting work and copied once at the end, so only
                // this single setState reaches observers.
                val state = viewModel.currentState() as OrderedVehicleState
                val vehicle = resource.data as OrderedVehicle
                // Picks the vehicle's images for the default set of perspectives.
                val images = selectImages(vehicle.images, defaultPerspectives())
                // Every field below is null-safe on specification, so a vehicle with no
                // specification yields nulls for all names, capacity, power, range and
                // consumption.
                val specification = vehicle.specification
                val modelName = specification?.model
                val trimName = specification?.trimLevel
                val engineName = specification?.engine
                val interiorName = specification?.interiorColor
                val colorName = specification?.exteriorColor
                // Capacity uses the default-locale NumberFormat, followed by a space and the
                // kilowatt-hour symbol. For example, 77.0 kWh formats as 77 in an English locale.
                val batteryCapacity = specification?.batteryCapacity?.let {
                    "${NumberFormat.getInstance().format(it.kWh)} ${energyUnitSymbol(EnergyUnit.KilowattHour)}"
                }
                // Power and range are always formatted in metric units, whatever the user's unit
                // setting is.
                val power = specification?.maxPerformance?.let { formatPower(it.kilowatts, UnitsType.Metric) }
                val range = specification?.wltpRange?.let { it.meters.formatDistance(UnitsType.Metric) }
                val wltp = specification?.wltpConsumption
                // Consumption has three outcomes. Null means no WLTP data at all, and an empty
                // string means WLTP data exists but has no consumption figure.
                val consumption = if (wltp != null) {
                    val unitsType = viewModel.unitsRepository.getUnitsType()
                    // Electric consumption wins over fuel, and fuel wins over gas. A plug-in
                    // hybrid that reports both electric and fuel figures therefore shows only the
                    // electric one, in the user's current unit type.
                    wltp.electricConsumption?.let { formatElectricConsumption(it.kWhPer100km, unitsType) }
                        ?: wltp.fuelConsumption?.let { formatFuelConsumption(it.litPer100km, unitsType) }
                        ?: wltp.gasConsumption?.let { formatGasConsumption(it.kgPer100km) }
                        ?: ""
                } else {
                    // Null here, unlike the empty string above, marks a vehicle without any WLTP
                    // block.
                    null
                }
                // isLoading is cleared in the same copy that carries the new data, so the screen
                // never shows the new data with the spinner still on.
                viewModel.setState(
                    state.copy(
                        modelName = modelName,
                        trimName = trimName,
                        colorName = colorName,
                        engineName = engineName,
                        interiorName = interiorName,
                        batteryCapacity = batteryCapacity,
                        power = power,
                        range = range,
                        consumption = consumption,
                        images = images,
                        isLoading = false
                    )
                )
            }
        }
    }

    /**
     * The pair carries the control resource first and an optional follow-up action second. The
     * resource is always handed to the view model before the action runs.
     */
    suspend fun onControlResult(pair: Pair<*, *>) {
        val resource = pair.first as Resource
        val action = pair.second as PendingAction?
        (target as ClimateControlViewModel).handleResult(resource)
        // The follow-up action runs only when one was emitted. It receives the view model's
        // navigator, messenger, tracker, launcher, scope and a ControlCallback tagged 8 that
        // points back at the same view model.
        if (action != null) {
            val viewModel = target as ClimateControlViewModel
            action.perform(
                viewModel.navigator,
                viewModel.messenger,
                viewModel.tracker,
                viewModel.launcher,
                viewModel.viewModelScope,
                ControlCallback(target as ClimateControlViewModel, 8)
            )
        }
    }

    /**
     * Turns a list of waypoints into a link by loading a local HTML page in an off-screen WebView.
     * The link is published to the repository, and the view is destroyed only after the page has
     * reported back.
     */
    suspend fun resolveRouteLink(waypoints: List<*>) {
        val resolver = target as RouteLinkResolver
        // Android requires WebView to be created and used on the main thread, so this must run on
        // a main-thread dispatcher.
        val webView = WebView(resolver.context)
        // JavaScript is enabled before loadUrl so that it is already active when the page starts
        // running.
        webView.settings.javaScriptEnabled = true
        webView.loadUrl("file:///android_asset/MapyCzRoute.html")
        val repository = resolver.repository
        // The page reports the generated link back through the web view client.
        val link = suspendCoroutine<Outcome> { continuation ->
            webView.webViewClient = RouteWebViewClient(waypoints, continuation)
        }
        // The Outcome is published whether it is a success or a failure, so subscribers of links
        // must handle both.
        repository.links.publish(link)
        // The web view is destroyed after publishing, so nothing can use it afterwards.
        webView.destroy()
    }

    /**
     * Dispatches each emitted value by id. The id is fixed at construction, so one instance always
     * handles the same kind of flow.
     */
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> onControlResult(value as Pair<*, *>)
            // Car seat heating screen. Success mirrors the vehicle's seat and steering-wheel
            // status, Loading rewrites the unchanged state, and Failure disables the front seats.
            1 -> {
                val resource = value as Resource
                val viewModel = target as CarSeatsViewModel
                val state = when (resource) {
                    is Success -> {
                        // The raw seat heating status is kept on the view model as pending before
                        // the UI state is derived from it.
                        viewModel.pending = (resource.data as ClimateStatus).seatHeating
                        val current = viewModel.currentState() as CarSeatsState
                        val status = resource.data as ClimateStatus
                        val seats = status.seatHeating
                        val driverSeat = toSeatHeating(seats.frontLeft)
                        val passengerSeat = toSeatHeating(seats.frontRight)
                        // The rear seats are kept as raw values, because their presence decides
                        // areBackSeatsAvailable below.
                        val rearLeft = seats.rearLeft
                        val rearLeftSeat = toSeatHeating(rearLeft)
                        val rearRight = seats.rearRight
                        val rearRightSeat = toSeatHeating(rearRight)
                        // Maps the status enum to the UI enum by position: 0 gives Left, 1 gives
                        // Right and 2 gives Unknown. Any other ordinal throws.
                        val steeringWheel = when (status.steeringWheelPosition.ordinal) {
                            0 -> SteeringWheelPosition.Left
                            1 -> SteeringWheelPosition.Right
                            2 -> SteeringWheelPosition.Unknown
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // isSaveAvailable goes back to false on every fresh status. Back seats
                        // count as available if either rear value is present, so a null rearLeft
                        // with a present rearRight still gives true.
                        current.copy(
                            leftSeat = driverSeat,
                            rightSeat = passengerSeat,
                            leftRearSeat = rearLeftSeat,
                            rightRearSeat = rearRightSeat,
                            steeringWheel = steeringWheel,
                            isSaveAvailable = false,
                            areBackSeatsAvailable = rearRight != null || rearLeft != null
                        )
                    }
                    // Loading writes the current state back unchanged.
                    Loading -> viewModel.currentState() as CarSeatsState
                    is Failure -> {
                        // Failure disables only the two front seats and sets the animation
                        // duration to zero. Rear seats and the other fields keep their previous
                        // values.
                        val current = viewModel.currentState() as CarSeatsState
                        current.copy(
                            leftSeat = SeatHeating.Disabled,
                            rightSeat = SeatHeating.Disabled,
                            steeringWheel = SteeringWheelPosition.Unknown,
                            seatAnimationDuration = Duration.ZERO
                        )
                    }
                }
                // Every resource kind ends in this single setState, including Loading.
                viewModel.setState(state)
            }
            // Range and fuel-level screen. Success builds the range panel and then a warning
            // chosen by fuel type and tank levels, Failure goes to handleError, and Loading
            // changes nothing.
            2 -> {
                val resource = value as Resource
                val viewModel = target as RangeViewModel
                when (resource) {
                    is Success -> {
                        val state = viewModel.currentState() as RangeState
                        val data = resource.data as FuelData
                        val strings = viewModel.stringResource
                        val units = state.units
                        val range = data.range
                        val primaryTank = data.primaryTank
                        val secondaryTank = data.secondaryTank
                        val rangeInfo: RangeInfo
                        // A missing secondary tank means single-tank layout. Otherwise both tanks
                        // are shown with a dual-tank title.
                        if (secondaryTank == null) {
                            val resources = strings as AndroidStringResource
                            val title = resources.format(2131889002)
                            val formattedRange = formatRange(range, strings, units)
                            val tankInfo = toTankInfo(primaryTank, units, strings)
                            // Reserve text is produced only when hasReserve accepts the data. It
                            // is then a label followed by the reserve distance formatted with high
                            // accuracy in the state's units.
                            val reserve = if (hasReserve(data)) data.reserve else null
                            val reserveText = if (reserve != null) {
                                "${resources.getString(2131888978)} ${reserve.value.formatDistance(units, DistanceAccuracy.High)}"
                            } else {
                                null
                            }
                            // The single-tank panel also carries the data's isLow and isVeryLow
                            // flags and two fixed flags, true then false.
                            rangeInfo = SingleTankInfo(
                                title, formattedRange, tankInfo, reserveText, data.isLow, data.isVeryLow, true, false
                            )
                        } else {
                            val title = (strings as AndroidStringResource).format(2131889001)
                            val formattedRange = formatRange(range, strings, units)
                            rangeInfo = DualTankInfo(
                                title,
                                formattedRange,
                                toTankInfo(primaryTank, units, strings),
                                toTankInfo(secondaryTank, units, strings)
                            )
                        }
                        // isLoading is cleared together with the new rangeInfo, and the warning is
                        // applied on top of this copy.
                        val updated = state.copy(isLoading = false, rangeInfo = rangeInfo)
                        val ok = LevelStatus.Ok
                        val unknown = LevelStatus.Unknown
                        val warning = LevelStatus.Warning
                        val alert = LevelStatus.Alert
                        val empty = LevelStatus.Empty
                        // The warning is chosen by the position of fuelType in its enum. Each when
                        // below takes its first branch that holds, so the order of branches
                        // decides any overlaps.
                        val newState = when (data.fuelType.ordinal) {
                            0 -> {
                                // For type 0, a missing secondary tank counts as Unknown. For
                                // example, a primary tank at Warning with no second tank is tested
                                // as the pair (Warning, Unknown).
                                val levels = Pair(primaryTank.levelStatus, secondaryTank?.levelStatus ?: LevelStatus.Unknown)
                                when {
                                    // Both pairs built only from Ok and Unknown clear the warning
                                    // by passing null.
                                    matches(ok, ok, levels) -> updated.applyWarning(strings, null)
                                    matches(ok, unknown, levels) || matches(unknown, ok, levels) ->
                                        updated.applyWarning(strings, null)
                                    matches(ok, warning, levels) || matches(unknown, warning, levels) ->
                                        updated.applyWarning(strings, 2131888996, 2131888988, PoiFilter.GasStations)
                                    // Alert on the second tank takes this branch whether the first
                                    // tank is Ok, Warning or Unknown.
                                    matches(ok, alert, levels) || matches(warning, alert, levels) ||
                                        matches(unknown, alert, levels) ->
                                        updated.applyWarning(strings, 2131889006, 2131888988, PoiFilter.GasStations)
                                    matches(ok, empty, levels) || matches(unknown, empty, levels) ->
                                        updated.applyWarning(strings, 2131888995, 2131888988, PoiFilter.GasStations)
                                    // From here on, a Warning or worse on the first tank with a
                                    // healthy second tank gets a message with no navigation
                                    // target, unlike the branches above that point at gas
                                    // stations.
                                    matches(warning, ok, levels) || matches(warning, unknown, levels) ->
                                        updated.applyWarning(strings, 2131889008)
                                    matches(alert, ok, levels) || matches(alert, warning, levels) ||
                                        matches(alert, unknown, levels) ->
                                        updated.applyWarning(strings, 2131889008)
                                    matches(empty, ok, levels) || matches(empty, unknown, levels) ->
                                        updated.applyWarning(strings, 2131888992)
                                    matches(warning, warning, levels) ->
                                        updated.applyWarning(strings, 2131889011, 2131888988, PoiFilter.GasStations)
                                    matches(empty, warning, levels) || matches(empty, alert, levels) ->
                                        updated.applyWarning(strings, 2131889010, 2131888988, PoiFilter.GasStations)
                                    matches(alert, alert, levels) ->
                                        updated.applyWarning(strings, 2131888983, 2131888986, PoiFilter.GasStations)
                                    matches(warning, empty, levels) || matches(alert, empty, levels) ->
                                        updated.applyWarning(strings, 2131889000, 2131888988, PoiFilter.GasStations)
                                    // Only the case where both tanks are empty passes the trailing
                                    // true flag in this group.
                                    matches(empty, empty, levels) ->
                                        updated.applyWarning(strings, 2131888982, 2131888986, PoiFilter.GasStations, true)
                                    else -> updated.applyWarning(strings)
                                }
                            }
                            1 -> {
                                // For type 1, only the primary level and the two low flags matter.
                                // isVeryLow is tested before isLow, so a tank at Ok with both
                                // flags set takes the very-low branch.
                                val level = primaryTank.levelStatus
                                val isVeryLow = data.isVeryLow
                                val isLow = data.isLow
                                when {
                                    level == ok && isVeryLow ->
                                        updated.applyWarning(strings, 2131888977, 2131888985, PoiFilter.GasStations, true)
                                    level == ok && isLow ->
                                        updated.applyWarning(strings, 2131889003, 2131888988, PoiFilter.GasStations)
                                    // An Ok level with neither flag set clears the warning.
                                    level == ok -> updated.applyWarning(strings, null)
                                    level == warning && isVeryLow ->
                                        updated.applyWarning(strings, 2131889009, 2131888985, PoiFilter.GasStations, true)
                                    level == warning && isLow ->
                                        updated.applyWarning(strings, 2131888975, 2131888988, PoiFilter.GasStations)
                                    level == warning ->
                                        updated.applyWarning(strings, 2131888996, 2131888988, PoiFilter.GasStations)
                                    level == alert && isVeryLow ->
                                        updated.applyWarning(strings, 2131889009, 2131888985, PoiFilter.GasStations, true)
                                    level == alert && isLow ->
                                        updated.applyWarning(strings, 2131888975, 2131888988, PoiFilter.GasStations)
                                    level == alert ->
                                        updated.applyWarning(strings, 2131889006, 2131888988, PoiFilter.GasStations)
                                    // An Empty level that is very low has its own message.
                                    // Everything else that reaches this point, such as Empty
                                    // without the very-low flag or an Unknown level, falls to the
                                    // final branch.
                                    level == empty && isVeryLow ->
                                        updated.applyWarning(strings, 2131888991, 2131888985, PoiFilter.GasStations, true)
                                    else ->
                                        updated.applyWarning(strings, 2131889013, 2131888985, PoiFilter.GasStations, true)
                                }
                            }
                            // For type 2, only the primary level's ordinal counts. Ordinal 0
                            // clears the warning, 1 and 2 have their own messages, and anything
                            // higher uses the fallback.
                            2 -> when (primaryTank.levelStatus.ordinal) {
                                0 -> updated.applyWarning(strings, null)
                                1 -> updated.applyWarning(strings, 2131888996, 2131888988, PoiFilter.GasStations)
                                2 -> updated.applyWarning(strings, 2131889005, 2131888988, PoiFilter.GasStations)
                                else -> updated.applyWarning(strings, 2131889013, 2131888986, PoiFilter.GasStations, true)
                            }
                            3 -> {
                                // For type 3, the second component is the secondary tank's
                                // chargeStatus rather than its levelStatus, and a missing tank
                                // counts as Unknown.
                                val levels = Pair(primaryTank.levelStatus, secondaryTank?.chargeStatus ?: LevelStatus.Unknown)
                                when {
                                    // Both pairs where the first tank is Ok and the second is Ok
                                    // or Unknown clear the warning. Unknown first paired with Ok
                                    // second is not listed and reaches the else branch.
                                    matches(ok, ok, levels) -> updated.applyWarning(strings, null)
                                    matches(ok, unknown, levels) -> updated.applyWarning(strings, null)
                                    matches(warning, ok, levels) || matches(warning, unknown, levels) ->
                                        updated.applyWarning(strings, 2131889012, 2131888988, PoiFilter.GasStations)
                                    matches(alert, ok, levels) || matches(alert, warning, levels) ||
                                        matches(alert, unknown, levels) ->
                                        updated.applyWarning(strings, 2131889005, 2131888988, PoiFilter.GasStations)
                                    matches(empty, ok, levels) || matches(empty, unknown, levels) ->
                                        updated.applyWarning(strings, 2131888995, 2131888988, PoiFilter.GasStations)
                                    // Problems on the second component alone point the user to
                                    // chargers, while problems on the first component alone point
                                    // to gas stations.
                                    matches(ok, warning, levels) || matches(unknown, warning, levels) ->
                                        updated.applyWarning(strings, 2131888989, 2131888984, PoiFilter.Chargers)
                                    matches(ok, alert, levels) || matches(warning, alert, levels) ||
                                        matches(unknown, alert, levels) ->
                                        updated.applyWarning(strings, 2131889004, 2131888988, PoiFilter.Chargers)
                                    matches(ok, empty, levels) || matches(unknown, empty, levels) ->
                                        updated.applyWarning(strings, 2131888979, 2131888988, PoiFilter.Chargers)
                                    // When both components are low, no place filter is passed. The
                                    // both-empty case adds the trailing true flag.
                                    matches(warning, warning, levels) ->
                                        updated.applyWarning(strings, 2131889007, 2131888988)
                                    matches(warning, empty, levels) || matches(alert, empty, levels) ->
                                        updated.applyWarning(strings, 2131888993, 2131888988)
                                    matches(alert, alert, levels) ->
                                        updated.applyWarning(strings, 2131888981, 2131888986)
                                    matches(empty, warning, levels) || matches(empty, alert, levels) ->
                                        updated.applyWarning(strings, 2131888994, 2131888988)
                                    matches(empty, empty, levels) ->
                                        updated.applyWarning(strings, 2131888980, 2131888986, null, true)
                                    else -> updated.applyWarning(strings)
                                }
                            }
                            // Type 4 applies the warning with only the strings argument.
                            4 -> updated.applyWarning(strings)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The fully built state, with rangeInfo and warning together, reaches
                        // observers in one update.
                        viewModel.setState(newState)
                    }
                    is Failure -> viewModel.handleError(resource)
                    Loading -> Unit
                }
            }
            // The emitted list replaces the adapter's contents.
            3 -> (target as ListController).adapter.submit(value as List<*>)
            // Appearance settings. Builds one option per Appearance entry, in enum order, and
            // marks the entry equal to the emitted value as selected. A null value leaves every
            // option unselected.
            4 -> {
                val selected = value as Appearance?
                val viewModel = target as AppearanceViewModel
                val state = viewModel.currentState() as AppearanceState
                val strings = viewModel.strings as AndroidStringResource
                val title = strings.format(2131889608)
                // The same resource id per ordinal gives both the visible label and the option
                // key, so the key always matches the label. An ordinal outside 0 to 2 throws.
                val options = Appearance.entries.map { appearance ->
                    val label = strings.getString(
                        when (appearance.ordinal) {
                            0 -> 2131886462
                            1 -> 2131886464
                            2 -> 2131886463
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    val isSelected = selected == appearance
                    val key = strings.getResourceKey(
                        when (appearance.ordinal) {
                            0 -> 2131886462
                            1 -> 2131886464
                            2 -> 2131886463
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    SettingOption(label, key, isSelected)
                }
                // The title and the whole option list are replaced together on each emission.
                viewModel.setState(state.copy(title = title, options = options))
            }
            // Units settings, built the same way as appearance. Each UnitsType entry becomes an
            // option, and the entry equal to the emitted value is selected.
            5 -> {
                val selected = value as UnitsType?
                val viewModel = target as UnitsViewModel
                val state = viewModel.currentState() as UnitsState
                val strings = viewModel.strings as AndroidStringResource
                val title = strings.format(2131889616)
                // Ordinals 0 to 2 each map to one resource id that serves as both label and key.
                // Any other ordinal throws.
                val options = UnitsType.entries.map { unitsType ->
                    val label = strings.getString(
                        when (unitsType.ordinal) {
                            0 -> 2131886468
                            1 -> 2131886466
                            2 -> 2131886467
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    val isSelected = selected == unitsType
                    val key = strings.getResourceKey(
                        when (unitsType.ordinal) {
                            0 -> 2131886468
                            1 -> 2131886466
                            2 -> 2131886467
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    SettingOption(label, key, isSelected)
                }
                // Like the appearance branch, every emission rebuilds the full option list.
                viewModel.setState(state.copy(title = title, options = options))
            }
            // Vehicle detail screen. Success shows the nickname, VIN and side exterior image, and
            // Failure only clears the loading flag, so any earlier data stays on screen.
            6 -> {
                val resource = value as Resource
                val viewModel = target as VehicleDetailViewModel
                when (resource) {
                    is Loading -> viewModel.setState(
                        (viewModel.currentState() as VehicleDetailState).copy(isLoading = true)
                    )
                    is Success -> {
                        val vehicle = resource.data as DeliveredVehicle
                        val state = viewModel.currentState() as VehicleDetailState
                        val vin = vehicle.vin
                        // A null nickname becomes an empty name rather than falling back to the
                        // model name, unlike the header branch.
                        val nickname = vehicle.nickname
                        viewModel.setState(
                            state.copy(
                                vehicleName = nickname ?: "",
                                vin = vin,
                                image = findImage(vehicle.images, ImagePerspective.UnmodifiedExteriorSide),
                                isLoading = false
                            )
                        )
                    }
                    is Failure -> viewModel.setState(
                        (viewModel.currentState() as VehicleDetailState).copy(isLoading = false)
                    )
                }
            }
            // The emitted value is ignored. The call on the target depends only on what g.M()
            // returns.
            7 -> {
                val dataStore = target as app.flow11.P_2
                if (dataStore.g.M() !is p2.b0_2) {
                    app.flow11.P_2.c(dataStore, true)
                }
            }
            // Vehicle header. The name and image come from either a delivered or an ordered
            // vehicle, Failure blanks both, and Loading leaves them as they are.
            8 -> {
                val resource = value as Resource
                val viewModel = target as VehicleHeaderViewModel
                when (resource) {
                    is Success -> {
                        // The when over the vehicle covers only the delivered and ordered kinds.
                        // Any other Vehicle subtype fails here at runtime.
                        val state = when (val vehicle = resource.data as Vehicle) {
                            is DeliveredVehicle -> {
                                val current = viewModel.currentState() as VehicleHeaderState
                                val image = findImage(vehicle.images, ImagePerspective.UnmodifiedExteriorSide)
                                // A delivered vehicle without a nickname shows its model name. An
                                // ordered vehicle always uses its name field.
                                val vehicleName = vehicle.nickname ?: vehicle.modelName
                                current.copy(vehicleName = vehicleName, image = image)
                            }
                            is OrderedVehicle -> {
                                val current = viewModel.currentState() as VehicleHeaderState
                                val image = findImage(vehicle.images, ImagePerspective.UnmodifiedExteriorSide)
                                current.copy(vehicleName = vehicle.name, image = image)
                            }
                        }
                        viewModel.setState(state)
                    }
                    is Failure -> viewModel.setState(
                        (viewModel.currentState() as VehicleHeaderState).copy(vehicleName = "", image = null)
                    )
                    is Loading -> Unit
                }
            }
            // The trip list items are replaced by the emitted list.
            9 -> (target as TripListController).tripItems.submit(value as List<*>)
            // All map markers are replaced at once by setAll, not merged with the existing ones.
            10 -> (target as TripMapController).markers.setAll(value as List<*>)
            // Pairing eligibility. Failure shows a load error, and Success runs the checks in
            // order, showing only the first problem found or starting pairing when there is none.
            11 -> {
                val resource = value as Resource
                val viewModel = target as PairingViewModel
                when (resource) {
                    is Failure -> viewModel.setState(
                        (viewModel.currentState() as VehiclePairingState).copy(
                            error = toErrorMessage(resource, viewModel.strings)
                        )
                    )
                    is Loading -> Unit
                    is Success -> {
                        // A non-null eligibility message wins over the device checks. A vehicle
                        // that is both ineligible and at its device limit shows only the
                        // eligibility message.
                        val message = pairingErrorMessage(resource.data as PairingEligibility, viewModel.strings)
                        if (message != null) {
                            viewModel.setState(
                                (viewModel.currentState() as VehiclePairingState).copy(validationError = message)
                            )
                        } else if (isLimitReached(viewModel.maxDevices, viewModel.pairedDevices)) {
                            // The limit check uses the view model's maxDevices and pairedDevices,
                            // and the limit is copied into state so the screen can show it.
                            viewModel.setState(
                                (viewModel.currentState() as VehiclePairingState).copy(
                                    isLimitReached = true,
                                    maxDevices = viewModel.maxDevices
                                )
                            )
                        } else if (viewModel.pairedDevices.any { isActiveDevice(it) }) {
                            viewModel.setState(
                                (viewModel.currentState() as VehiclePairingState).copy(isAlreadyPaired = true)
                            )
                        } else {
                            // Pairing starts in a coroutine on the view model's scope, so this
                            // emit returns without waiting for it.
                            viewModel.viewModelScope.launch(block = StartPairingBlock(viewModel, null))
                        }
                    }
                }
            }
            // Only failures have an effect. Each one sends an ErrorEffect tagged 4 to the screen's
            // view model, while Loading and Success are ignored.
            12 -> {
                val resource = value as Resource
                if (resource is Failure) {
                    sendAction(target as ScreenViewModel, ErrorEffect(resource, 4))
                }
            }
            // Map markers. A null group clears the map state, and otherwise one icon is loaded per
            // marker, in marker order, before the content is built.
            13 -> {
                val group = value as MarkerGroup?
                val viewModel = target as MapViewModel
                if (group == null) {
                    viewModel.clearState()
                } else {
                    // The icons list matches group.markers index by index, and toMapContent
                    // receives both lists.
                    val icons = group.markers.map { viewModel.iconLoader(it.icon) }
                    viewModel.uiState.value = MapUiState(toMapContent(group, icons))
                }
            }
            // Every emission, whatever its value, snaps the animation back to 0 at once, with no
            // animation.
            14 -> (target as Animatable<Float, *>).snapTo(0f)
            // This suspends until the web page reports a link, so the upstream flow waits for each
            // route before sending the next.
            15 -> resolveRouteLink(value as List<*>)
            16 -> onOrderedVehicleResult(value as Resource)
            // Vehicle delivery. Loading clears any earlier error, Failure records a new one, and
            // Success fires completedSignal before the loading flag is cleared.
            17 -> {
                val resource = value as Resource
                val viewModel = target as VehicleDeliveryViewModel
                val state = when (resource) {
                    Loading -> (viewModel.currentState() as VehicleDeliveryState).copy(isLoading = true, error = null)
                    is Failure -> (viewModel.currentState() as VehicleDeliveryState).copy(
                        isLoading = false,
                        error = toErrorMessage(resource, viewModel.strings)
                    )
                    is Success -> {
                        // The signal fires before setState, so observers of the signal still see
                        // isLoading as true.
                        fire(viewModel.completedSignal)
                        (viewModel.currentState() as VehicleDeliveryState).copy(isLoading = false)
                    }
                }
                viewModel.setState(state)
            }
            // Puts the emitted label and text on the system clipboard as a plain-text ClipData,
            // replacing the primary clip.
            18 -> {
                val data = value as ClipboardData
                val clip = ClipData.newPlainText(data.label, data.text)
                (target as ClipboardManager).setPrimaryClip(clip)
            }
            // Profile save. Failure shows its error through a launched block and clears the
            // loading flag, while Success only fires savedSignal and leaves isLoading as it was.
            19 -> {
                val resource = value as Resource
                val viewModel = target as ProfileViewModel
                when (resource) {
                    Loading -> viewModel.setState((viewModel.currentState() as ProfileState).copy(isLoading = true))
                    is Failure -> {
                        // The error block is launched, not awaited, so isLoading is cleared right
                        // after the launch, before the error is shown.
                        viewModel.viewModelScope.launch(block = ShowErrorBlock(resource, viewModel, null))
                        viewModel.setState((viewModel.currentState() as ProfileState).copy(isLoading = false))
                    }
                    is Success -> fire(viewModel.savedSignal)
                }
            }
            // The places list in state is replaced wholesale by the emitted list.
            20 -> {
                val places = value as List<*>
                val viewModel = target as PlacesViewModel
                viewModel.setState((viewModel.currentState() as PlacesState).copy(places = places))
            }
            // SPIN flow. A non-null screen from the named set is reported as a screen-view event,
            // and the emitted screen, even null, then becomes the state's component.
            21 -> {
                val screen = value as SpinScreen?
                val viewModel = target as SpinViewModel
                if (screen != null) {
                    // Only six components have analytics names, and any other component is not
                    // tracked. ResetFinish is compared through its INSTANCE field, while the
                    // others are compared as objects.
                    val screenName = when (screen) {
                        NewSpin -> "SPIN - New SPIN"
                        ResetFinish.INSTANCE -> "SPIN - Reset - Finish"
                        ResetWarning -> "SPIN - Reset - Warning"
                        ResignInAuth -> "SPIN - Spin Resign In Auth"
                        SignInWarning -> "SPIN - Sign In Warning"
                        SpinWarning -> "SPIN - Warning"
                        else -> null
                    }
                    if (screenName != null) {
                        trackEvent(viewModel, ScreenEvent(screenName))
                    }
                }
                // A null screen still reaches this line, so a null emission clears the shown
                // component without tracking anything.
                viewModel.setState((viewModel.currentState() as SpinState).copy(component = screen))
            }
            // SPIN settings. Success reloads the settings, Loading clears the error and shows
            // progress, and Failure shows the error and keeps the failure on the view model.
            22 -> {
                val resource = value as Resource
                val viewModel = target as SpinSettingsViewModel
                when (resource) {
                    is Success -> viewModel.loadSettings()
                    is Loading -> viewModel.setState(
                        (viewModel.currentState() as SpinSettingsState).copy(error = null, isLoading = true)
                    )
                    is Failure -> {
                        val state = viewModel.currentState() as SpinSettingsState
                        viewModel.setState(
                            state.copy(error = toErrorMessage(resource, viewModel.strings), isLoading = false)
                        )
                        // The failure is kept after the error state is set, so it stays available
                        // to the view model's later logic.
                        viewModel.lastFailure = resource
                    }
                }
            }
            // Security screen. Only a Success changes state, and hasSpinManagement is true exactly
            // when the account's features include SpinManagement.
            23 -> {
                val resource = value as Resource
                if (resource is Success) {
                    val hasSpinManagement = (resource.data as UserAccount).features.contains(Feature.SpinManagement)
                    val viewModel = target as SecurityViewModel
                    viewModel.setState(
                        (viewModel.currentState() as SecurityState).copy(hasSpinManagement = hasSpinManagement)
                    )
                }
            }
            24 -> onAlertResult(value)
            25 -> onUpdateResult(value)
            26 -> onUpdateCheck(value)
            27 -> onStatusResult(value)
            28 -> processQueue()
            else -> processQueue()
        }
    }

    /**
     * Runs for ids 28 and above. Id 28 treats the target as a parking view model, and any other id
     * treats it as an MQTT connection manager and handles one queued command per call.
     */
    suspend fun processQueue() {
        when (id) {
            28 -> {
                val viewModel = target as ParkingViewModel
                // Parking data is refreshed only when the location source has a last known
                // location. Without one, the call does nothing.
                val location = viewModel.locationProvider.source.lastLocation()
                if (location != null) {
                    (target as ParkingViewModel).refresher.refresh()
                }
            }
            else -> {
                val manager = target as MqttConnectionManager
                // Takes exactly one command per emission. A command that is neither subscribe nor
                // unsubscribe, including null, is only logged.
                val command = manager.pendingCommands.poll()
                // Every polled command is logged before it runs, including a null one.
                logDebug(manager, CommandLogMessage(command, 10))
                if (command is SubscribeCommand) {
                    try {
                        manager.subscribe(command.topic)
                    } catch (exception: Exception) {
                        // A failed subscribe is logged at level 4 together with the stack trace
                        // text.
                        writeLog("*MS:" + logTag(manager), 4, asLogMessage(stackTraceText(exception)))
                        // The failure is also delivered to listeners, but only if a subscription
                        // is registered under the same topic and that subscription has a messages
                        // flow.
                        val subscription = manager.subscriptions[Topic(command.topic)]
                        if (subscription != null) {
                            subscription.messages?.emit(Failure(exception))
                        }
                    }
                } else if (command is UnsubscribeCommand) {
                    try {
                        manager.unsubscribe(command.topic)
                    } catch (exception: Exception) {
                        // A failed unsubscribe is only logged, so no subscriber is told about it.
                        writeLog("*MS:" + logTag(manager), 4, asLogMessage(stackTraceText(exception)))
                    }
                }
            }
        }
    }
}
