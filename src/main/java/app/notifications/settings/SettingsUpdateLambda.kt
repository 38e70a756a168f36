/*
 * Does the work for several two-input flow combiners: invoke picks a private handler by caseIndex,
 * casts both arguments and the owner to the types that handler expects, and returns the handler's
 * result. Depending on the case, owner is a view model, a context, a layout direction, a state
 * mapper or a callback, and only the two map cases use holder. Case 0 is the transform
 * SettingsLoadLambda uses to combine the settings flow with the notification permission. The
 * view-model handlers read the current state and write back a changed copy through setState.
 */
package app.notifications.settings

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import app.valvaria.PlannerViewModel
import app.dispatch5.DashboardViewModel
import app.dispatch5.ProfileViewModel
import app.emitter.OperationRequest
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.fuel.ParkingAccount
import map.overlay.CameraPosition2
import map.overlay.Polygon
import app.map6.MapViewModel
import app.mapping.getLabelResId
import app.mapping.toErrorState
import app.notification3.NotificationSetting
import app.permissions.PermissionResult
import app.places.PinsViewModel
import app.places.PlaceStateMapper
import app.places.mapStatusToState
import app.places2.PlaceCategory
import app.placestatus.PlaceState
import app.route2.Route
import app.route2.RouteSettings
import app.settings8.ViewMode
import app.util.clampToRange
import app.util.dpToPx
import app.util.isError
import app.util.isSuccessOrWarning
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

/**
 * Settings update lambda: the work for each case index.
 */
class SettingsUpdateLambda(
    private val caseIndex: Int,
    private val owner: Any?,
    private val holder: MutableState<*>? = null,
) {
    /**
     * Casts each argument to the type its handler needs, so a caseIndex paired with the wrong
     * values throws ClassCastException; any index outside 0..8 goes to the planner handler, and
     * cases 4 and 5 ignore p0.
     */
    suspend operator fun invoke(p0: Any?, p1: Any?): Any? {
        return when (caseIndex) {
            0 -> updateNotificationSettings(p0 as UiEvent<*>, p1 as PermissionResult)
            1 -> updateDashboardFromResult(p0 as Result<*>, p1 as UiEvent<*>)
            2 -> updateProfileFromResult(p0 as Result<*>, p1 as UiEvent<*>)
            3 -> updatePermissionFromOperation(p0 as UiEvent<*>, p1 as OperationRequest)
            4 -> createClusterManager(p1 as GoogleMap)
            5 -> updateMapPadding(p1 as GoogleMap)
            6 -> updateMapState(p0 as List<*>?, p1 as CameraPosition2)
            7 -> updatePinsFromMap(p0 as CameraPosition2, p1 as List<Polygon>)
            8 -> updateFlowState(p0 as PlaceState, p1 as PlaceCategory?)
            else -> updatePlannerState(p0 as Route?, p1 as RouteSettings)
        }
    }

    /**
     * A Loading event marks the state as loading and collapses the menu, and a success rebuilds
     * the whole settings list; an error keeps the previous list and attaches an error state.
     */
    private fun updateNotificationSettings(event: UiEvent<*>, permissionResult: PermissionResult) {
        // A row shows as enabled only when both its own flag and this permission are on, so
        // without the permission every row appears off while each setting's flag stays as
        // received.
        val enabled = permissionResult.enabled
        val viewModel = owner as NotificationSettingsViewModel
        val stringResource = viewModel.stringResource
        val newState = when (event) {
            is Loading -> viewModel.state.copy(isLoading = true, menuExpanded = false)

            is SuccessResult<*> -> {
                val current = viewModel.state
                // Each received setting becomes one row, in the same order; a success value that
                // is not an Iterable throws ClassCastException here.
                val destination = (event.value as Iterable<NotificationSetting>).map { setting ->
                    val title = stringResource.getString(getLabelResId(setting))
                    // Subtitle string per setting id, by enum ordinal
                    val subTitle = stringResource.getText(
                        when (setting.id.ordinal) {
                            // The mapping relies on NotificationSettingId declaring exactly these
                            // 13 entries in this order, so reordering or adding entries shifts the
                            // subtitles, and an ordinal above 12 throws
                            // NoWhenBranchMatchedException.
                            0 -> 2131888541
                            1 -> 2131888539
                            2 -> 2131888545
                            3 -> 2131888547
                            4 -> 2131888531
                            5 -> 2131888537
                            6 -> 2131888535
                            7 -> 2131888533
                            8 -> 2131888543
                            9 -> 2131888559
                            10 -> 2131888557
                            11 -> 2131888555
                            12 -> 2131888529
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    // Icon per setting id, by enum ordinal
                    val icon = when (setting.id.ordinal) {
                        // Some ids share an icon (ordinals 1 and 7, and 2, 5 and 6); as with the
                        // subtitle, any ordinal above 12 throws.
                        0 -> 2131231924
                        1, 7 -> 2131231370
                        2, 5, 6 -> 2131231576
                        3 -> 2131231428
                        4 -> 2131231652
                        8 -> 2131231340
                        9 -> 2131231732
                        10 -> 2131231772
                        11 -> 2131231764
                        12 -> 2131231678
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The title and the event label both come from the same label resource id,
                    // read through getString and getLabel.
                    NotificationSettingCategory(
                        settingId = setting.id,
                        title = title,
                        subTitle = subTitle,
                        icon = icon,
                        enabled = setting.emailNotification && enabled,
                        eventLabel = stringResource.getLabel(getLabelResId(setting)),
                    )
                }
                // Clears any earlier error along with the loading flag, so a success that follows
                // a failure restores the list view.
                current.copy(
                    isLoading = false,
                    error = null,
                    menuExpanded = false,
                    settings = destination,
                )
            }

            is ErrorResult -> viewModel.state.copy(
                isLoading = false,
                error = toErrorState(event, stringResource),
            )
        }
        viewModel.setState(newState)
    }

    /**
     * The event updates the payment part of the dashboard state first; the result then decides
     * whether a URL is opened, and on success openUrl's return value becomes this handler's
     * result.
     */
    private fun updateDashboardFromResult(result: Result<*>, event: UiEvent<*>): Any? {
        val viewModel = owner as DashboardViewModel
        when (event) {
            is SuccessResult<*> -> {
                // The selected card is recomputed from the new list, so the selection follows the
                // refreshed cards.
                val paymentCards = (event.value as ParkingAccount).paymentCards
                viewModel.setState(
                    viewModel.state.copy(
                        paymentsLoading = false,
                        paymentCards = paymentCards,
                        selectedCard = viewModel.findSelected(paymentCards),
                    )
                )
            }

            is ErrorResult -> viewModel.publishState(event)

            is Loading -> viewModel.setState(viewModel.state.copy(paymentsLoading = true))
        }
        return when (result) {
            is SuccessResult<*> -> {
                // Appends the redirect and cancel parameters with '&', which requires the received
                // URL to already carry a query string.
                val finalUrl = result.value as String
                val redirectUrl = finalUrl + "&redirect=exampleapp://redirect.example/meldenor/registration-success&cancel=exampleapp://redirect.example/meldenor/registration-cancel"
                viewModel.deeplinkHandler.openUrl(redirectUrl)
            }

            is ErrorResult -> {
                // On failure the error is only published and Unit is returned, so no URL is
                // opened.
                viewModel.publishState(result)
                Unit
            }
        }
    }

    /**
     * Has the same two-input shape as the dashboard handler, but errors from either input are
     * stored as an error state built from resources instead of being published, and Loading
     * changes nothing.
     */
    private fun updateProfileFromResult(result: Result<*>, event: UiEvent<*>): Any? {
        val viewModel = owner as ProfileViewModel
        when (event) {
            is SuccessResult<*> -> viewModel.setState(
                viewModel.state.copy(paymentCards = (event.value as ParkingAccount).paymentCards)
            )

            is ErrorResult -> viewModel.setState(
                viewModel.state.copy(error = toErrorState(event, viewModel.resources))
            )

            Loading -> {}
        }
        return when (result) {
            is SuccessResult<*> -> {
                val finalUrl = result.value as String
                val redirectUrl = finalUrl + "&redirect=exampleapp://redirect.example/meldenor/registration-success&cancel=exampleapp://redirect.example/meldenor/registration-cancel"
                viewModel.deeplinkHandler.openUrl(redirectUrl)
            }

            is ErrorResult -> {
                // Runs after the event branch, so a failed result replaces any error the event set
                // during the same call.
                viewModel.setState(viewModel.state.copy(error = toErrorState(result, viewModel.resources)))
                Unit
            }
        }
    }

    private fun updatePermissionFromOperation(
        event: UiEvent<*>,
        operationRequest: OperationRequest
    ): Any? {
        // The confirm callback held in owner runs when the operation succeeded or ended with a
        // warning.
        if (isSuccessOrWarning(operationRequest)) {
            val onConfirm = owner as () -> Unit
            onConfirm()
        }
        // A successful event is swapped for a success carrying ViewMode.PlayProtection only while
        // the operation is in error; otherwise the event passes through unchanged.
        if (event is SuccessResult<*> && isError(operationRequest)) {
            return SuccessResult(ViewMode.PlayProtection)
        }
        return event
    }

    /**
     * Publishes the new manager through holder, so Compose code reading that state picks up the
     * manager built for this map.
     */
    private fun createClusterManager(map: GoogleMap) {
        val context = owner as Context
        val newManager = ClusterManager<ClusterItem>(context, map)
        (holder as MutableState<Any?>).value = newManager
    }

    /**
     * Left and right padding are resolved with the layout direction in owner, so in a
     * right-to-left layout the start padding is applied on the right; each value is converted from
     * dp to pixels.
     */
    private fun updateMapPadding(map: GoogleMap) {
        val padding = (holder as MutableState<*>).value as PaddingValues
        val layoutDirection = owner as LayoutDirection
        map.setPadding(
            dpToPx(padding.calculateLeftPadding(layoutDirection)),
            dpToPx(padding.calculateTopPadding()),
            dpToPx(padding.calculateRightPadding(layoutDirection)),
            dpToPx(padding.calculateBottomPadding())
        )
    }

    private fun updateMapState(selectedPlaces: List<*>?, cameraPosition: CameraPosition2) {
        val viewModel = owner as MapViewModel
        val currentState = viewModel.state
        // A null selection counts as zero selected places.
        val listSize = if (selectedPlaces != null) selectedPlaces.size else 0
        viewModel.setState(
            currentState.copy(
                cameraZoom = cameraPosition.zoom,
                radius = cameraPosition.radius,
                selectedPlacesCount = listSize
            )
        )
    }

    /**
     * Replaces the loader's pending request with the polygons visible at this zoom. For example,
     * at zoom 12 location polygons are dropped and the others kept, while at 18 all are kept.
     */
    private fun updatePinsFromMap(cameraPosition: CameraPosition2, polygon: List<Polygon>) {
        // Location pins need a closer zoom than the other pins to be shown
        val destination = polygon.filter { element ->
            if (element.isLocation) cameraPosition.zoom >= 18.0f else cameraPosition.zoom >= 9.0f
        }
        (owner as PinsViewModel).config.loader.requestFlow.value = destination
    }

    /**
     * With a category available, an Idle or Loading state is resolved through mapStatusToState;
     * without one it stays as is, and every other state passes through unchanged.
     */
    private fun updateFlowState(state: PlaceState, place: PlaceCategory?): Any? {
        val mapper = owner as PlaceStateMapper
        return when (state) {
            PlaceState.Idle -> place?.let { mapper.mapStatusToState(it) } ?: PlaceState.Idle
            PlaceState.Loading -> place?.let { mapper.mapStatusToState(it) } ?: PlaceState.Loading
            else -> state
        }
    }

    /**
     * Rebuilds the departure, charging and arrival battery rows from the route settings and, for
     * the labels, the computed route.
     */
    private fun updatePlannerState(
        route: Route?,
        sourceRoute: RouteSettings
    ) {
        val viewModel = owner as PlannerViewModel
        // Only the first settings received are kept on the view model; later calls leave them
        // unchanged.
        if (viewModel.routeSettings == null) {
            viewModel.routeSettings = sourceRoute
        }
        val batteryLevels = sourceRoute.batteryLevels
        val resources = viewModel.resources
        // The departure label uses the charge at the end of the first waypoint, and the arrival
        // label uses the charge at the start of the last waypoint. A missing route, empty
        // waypoints or a null charge gives an empty label; a charge of 80 gives the resource text
        // followed by " 80%".
        val departureLabel = route?.waypoints?.firstOrNull()?.batteryChargeAtEndPct?.let { charge ->
            resources.getString(2131887420) + " " + charge + "%"
        }
        val arrivalLabel = route?.waypoints?.lastOrNull()?.batteryChargeAtStartPct?.let { charge ->
            resources.getString(2131887421) + " " + charge + "%"
        }
        val currentState = viewModel.state
        val departureBatteryLevel = batteryLevels.departureBatteryLevel
        // Each level is clamped into its row's own range, so a stored level outside the slider
        // bounds is moved to the nearest end.
        val departureRow = viewModel.state.departureLevel.copy(
            isEnabled = departureBatteryLevel.enabled,
            level = clampToRange(departureBatteryLevel.level.value, viewModel.state.departureLevel.range),
            chargeInfoLabel = departureLabel ?: ""
        )
        // The charging row always gets an empty info label, whatever the route.
        val chargingPointBatteryLevel = batteryLevels.chargingPointBatteryLevel
        val chargingRow = viewModel.state.chargingLevel.copy(
            isEnabled = chargingPointBatteryLevel.enabled,
            level = clampToRange(chargingPointBatteryLevel.level.value, viewModel.state.chargingLevel.range),
            chargeInfoLabel = ""
        )
        val arrivalBatteryLevel = batteryLevels.arrivalBatteryLevel
        viewModel.setState(
            currentState.copy(
                departureLevel = departureRow,
                chargingLevel = chargingRow,
                arrivalLevel = viewModel.state.arrivalLevel.copy(
                    isEnabled = arrivalBatteryLevel.enabled,
                    level = clampToRange(arrivalBatteryLevel.level.value, viewModel.state.arrivalLevel.range),
                    chargeInfoLabel = arrivalLabel ?: ""
                )
            )
        )
    }
}
