/*
 * Builds a departure planner settings screen in Compose and adds enum mappings between parking
 * drive states. DeparturePlannerScreen gets a TemperatureViewModel from Koin, collects its
 * readState and passes the state down with view model method references as callbacks.
 * DeparturePlannerContent shows either an error screen or two tappable setting rows, plus an
 * optional bottom panel in which MinChargeSection edits the minimum charge level. The mapping
 * functions combine direction, gear and parking direction into one maneuver status, split a status
 * back into a DriveState, and translate warning codes into warning reasons.
 */
@file:JvmName("DeparturePlannerKt")
package app.ui10

import app.ui10.ErrorScreens.showError
import app.theme2.LocalColors
import app.theme2.body
import app.theme2.textSecondary
import app.ui9.isInPreview
import app.theme2.LocalSemanticColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.charging.ui2.ChargeSettingsState
import app.charging.ui2.TemperatureViewModel
import app.ui9.ContentSurface
import app.common.ShowAnimatedPanel
import app.departure.ui.DepartureCardContent
import app.designsystem.LabeledSlider
import app.textfield.ListItemSurface
import app.parking.status.DriveDirection
import app.parking.status.DriveGear
import app.parking.status.DriveMode
import parkingmodel.DriveState
import parking.ParkingDirection
import parking.WarningReason
import app.parking.trajectory.ParkingManeuverDirectionSideStatus
import app.parking.trajectory.ParkingManeuverType
import app.ui10.ParkingWarningCode
import app.screens2.TextButton
import app.screens2.ThemeUtils
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import kotlin.Triple as Vector2DTriple
import org.koin.androidx.compose.koinViewModel
import statemachine2.DataEventTwo

@Composable
fun DeparturePlannerScreen() {
    // In preview mode the function returns before koinViewModel is called, so previews render
    // without resolving the view model.
    if (isInPreview()) {
        DeparturePlannerPreview()
        return
    }
    val viewModel = koinViewModel<TemperatureViewModel>()
    viewModel.ObserveLifecycle()
    // Each new value emitted by readState recomposes the content below. The min charge row's tap
    // is wired to onMinChargeLevel, and each slider release goes to onMinChargeLevelChange.
    val state by viewModel.readState.collectAsState()
    DeparturePlannerContent(
        state = state,
        onCloseError = viewModel::onCloseError,
        onInfoClick = viewModel::onMinChargeLevel,
        onMinChargeLevelChange = viewModel::onMinChargeLevelChange,
        onBottomSheetDismiss = viewModel::onBottomSheetDismiss,
        onSave = viewModel::onMinChargeLevelSave,
        onTargetTemperature = viewModel::onTargetTemperature
    )
}

@Composable
fun DeparturePlannerContent(
    state: ChargeSettingsState,
    onCloseError: () -> Unit,
    onInfoClick: () -> Unit,
    onMinChargeLevelChange: (Int) -> Unit,
    onBottomSheetDismiss: () -> Unit,
    onSave: () -> Unit,
    onTargetTemperature: () -> Unit
) {
    // A non-null error replaces the whole screen, including the bottom panel. The early return
    // skips both the setting rows and the panel until onCloseError leads to a state without an
    // error.
    val error = state.error
    if (error != null) {
        showError(error, { onCloseError() })
        return
    }

    // Padding comes before verticalScroll in the chain, so it is applied outside the scrolling
    // area and does not scroll with the rows.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                vertical = LocalDimensions.current.large,
                horizontal = LocalDimensions.current.padding
            )
            .verticalScroll(rememberScrollState())
    ) {
        // Target Temperature
        DeparturePlannerSettingItem(
            title = stringResource(R.string.preconditioning_temp_target_title),
            value = state.targetTemperature,
            description = stringResource(R.string.preconditioning_temp_target_info),
            buttonDescription = stringResource(R.string.preconditioning_temp_target_info2),
            isEnabled = !state.isTargetTemperatureSaving,
            testTag = "departure_planner_function_temperature",
            onClick = onTargetTemperature
        )

        // Keeps the two setting rows apart by the theme's extraLarge dimension. The helper text of
        // the first row ends just above this gap.
        Spacer(Modifier.height(LocalDimensions.current.extraLarge))

        // Battery Charge
        DeparturePlannerSettingItem(
            title = stringResource(R.string.preconditioning_min_charge_level_title),
            value = state.minChargeLevelText,
            description = stringResource(R.string.preconditioning_min_charge_level_info),
            buttonDescription = stringResource(R.string.preconditioning_min_charge_level_info2),
            isEnabled = !state.isMinChargeLevelSaving,
            testTag = "departure_planner_function_min_charge",
            onClick = onInfoClick
        )
    }

    // The panel is drawn after the Column, outside the scrolling area, and only while the state
    // flag is true. Closing it reports to onBottomSheetDismiss; the flag itself comes from the
    // state, so the panel hides only once the state changes.
    if (state.isMinChargeLevelBottomSheetVisible) {
        ShowAnimatedPanel(
            onPanelDismiss = onBottomSheetDismiss,
            enableAnimation = false,
            hasParentView = false,
            content = {
                MinChargeSection(
                    state = state,
                    onMinChargeLevelChange = onMinChargeLevelChange,
                    onSave = onSave
                )
            }
        )
    }
}

/**
 * Renders only an empty ContentSurface, so the preview shows the surface without any setting rows.
 */
@Composable
fun DeparturePlannerPreview() {
    ContentSurface {
    }
}

/**
 * Draws one setting row as a clickable card followed by helper text. While isEnabled is false, for
 * example while the caller reports the value as saving, taps on the card are ignored.
 */
@Composable
fun DeparturePlannerSettingItem(
    title: String,
    value: String,
    description: String,
    buttonDescription: String,
    isEnabled: Boolean,
    testTag: String,
    onClick: () -> Unit
) {
    ListItemSurface(
        Modifier.clickable(enabled = isEnabled, onClick = onClick)
    ) {
        // The arguments are positional, so their order (testTag, value, title, description) must
        // match DepartureCardContent's parameter order.
        DepartureCardContent(
            testTag,
            value,
            title,
            description
        )
    }

    // The helper text sits outside the clickable surface, so tapping it never triggers onClick.
    // Its test tag is derived from the row's tag: "departure_planner_function_temperature" gives
    // "departure_planner_function_temperature_helper".
    Text(
        text = buttonDescription,
        modifier = Modifier
            .padding(top = LocalDimensions.current.extraSmall)
            .testTag("${testTag}_helper"),
        color = LocalColors.current.textSecondary,
        style = LocalTypography.current.body
    )
}

/**
 * Edits the minimum charge level in the bottom panel. The slider keeps its own float value while
 * dragging, reports an Int only when the drag ends, and the Save button sends no value of its own.
 */
@Composable
fun MinChargeSection(
    state: ChargeSettingsState,
    onMinChargeLevelChange: (Int) -> Unit,
    onSave: () -> Unit
) {
    Column(
        modifier = Modifier.padding(ThemeUtils.getSpacing().padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131889022),
            modifier = Modifier.fillMaxWidth().testTag("departure_planner_min_charge_title"),
            style = ThemeUtils.getTypography().titleMedium
        )

        Text(
            text = stringResource(2131889021),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ThemeUtils.getSpacing().extraSmall)
                .testTag("departure_planner_min_charge_description"),
            color = ThemeUtils.currentColors().onTertiary,
            style = ThemeUtils.getTypography().bodyMedium
        )

        // Slider: the new level is reported once dragging has finished
        val sliderState = remember(state.minChargeLevel) { mutableStateOf(state.minChargeLevel.toFloat()) }
        // sliderState is keyed on state.minChargeLevel. When the view model publishes a new level,
        // the local value resets to it. onValueChange updates only the local value, and
        // onValueChangeFinished truncates it with toInt, so 37.9 is reported as 37. Both
        // formatters show the truncated value with a percent sign, for example "40%".
        LabeledSlider(
            value = sliderState.value,
            valueRange = ChargeSettingsState.minChargeLevelRange,
            valueFormatter = { "${it.toInt()}%" },
            modifier = Modifier
                .padding(top = ThemeUtils.getSpacing().medium)
                .testTag("departure_planner_min_charge_slider"),
            onValueChange = { sliderState.value = it },
            labelFormatter = { "${it.toInt()}%" },
            steps = 4,
            onValueChangeFinished = { onMinChargeLevelChange(sliderState.value.toInt()) }
        )

        // onSave carries no level. The view model can only save the value it last received through
        // onMinChargeLevelChange when a drag ended.
        TextButton(
            modifier = Modifier
                .padding(top = ThemeUtils.getSpacing().large, bottom = ThemeUtils.getSpacing().small)
                .testTag("departure_planner_min_charge_button_save"),
            onClick = onSave,
            label = stringResource(com.app.markdown.R.string.action_save)
        )
    }
}
// Mapping functions

fun toParkingManeuver(
    driveDirection: DriveDirection?,
    driveGear: DriveGear?,
    parkingManeuverStatus: ParkingDirection
): ParkingManeuverDirectionSideStatus {
    // Triple is a data class, so each branch matches by equals on all three components. Eighteen
    // combinations are listed. Any other input falls to INIT: a null direction or gear, STRAIGHT
    // with the INIT gear, or INIT direction with a FORWARD gear. For example, (RIGHT, INIT,
    // PARKING_IN) gives RIGHT_PARALLEL_PARKING_IN, while (STRAIGHT, INIT, PARKING_OUT) gives INIT.
    return when (Vector2DTriple(driveDirection, driveGear, parkingManeuverStatus)) {
        Vector2DTriple(
            DriveDirection.LEFT,
            DriveGear.FORWARD,
            ParkingDirection.PARKING_OUT
        ) -> ParkingManeuverDirectionSideStatus.LEFT_FORWARD_PARKING_OUT
        Vector2DTriple(
            DriveDirection.STRAIGHT,
            DriveGear.FORWARD,
            ParkingDirection.PARKING_OUT
        ) -> ParkingManeuverDirectionSideStatus.STRAIGHT_FORWARD_PARKING_OUT
        Vector2DTriple(
            DriveDirection.RIGHT,
            DriveGear.FORWARD,
            ParkingDirection.PARKING_OUT
        ) -> ParkingManeuverDirectionSideStatus.RIGHT_FORWARD_PARKING_OUT
        Vector2DTriple(
            DriveDirection.LEFT,
            DriveGear.BACKWARD,
            ParkingDirection.PARKING_OUT
        ) -> ParkingManeuverDirectionSideStatus.LEFT_BACKWARD_PARKING_OUT
        Vector2DTriple(
            DriveDirection.STRAIGHT,
            DriveGear.BACKWARD,
            ParkingDirection.PARKING_OUT
        ) -> ParkingManeuverDirectionSideStatus.STRAIGHT_BACKWARD_PARKING_OUT
        Vector2DTriple(
            DriveDirection.RIGHT,
            DriveGear.BACKWARD,
            ParkingDirection.PARKING_OUT
        ) -> ParkingManeuverDirectionSideStatus.RIGHT_BACKWARD_PARKING_OUT
        Vector2DTriple(
            DriveDirection.LEFT,
            DriveGear.INIT,
            ParkingDirection.PARKING_OUT
        ) -> ParkingManeuverDirectionSideStatus.LEFT_PARALLEL_PARKING_OUT
        Vector2DTriple(
            DriveDirection.RIGHT,
            DriveGear.INIT,
            ParkingDirection.PARKING_OUT
        ) -> ParkingManeuverDirectionSideStatus.RIGHT_PARALLEL_PARKING_OUT
        Vector2DTriple(
            DriveDirection.LEFT,
            DriveGear.FORWARD,
            ParkingDirection.PARKING_IN
        ) -> ParkingManeuverDirectionSideStatus.LEFT_FORWARD_PARKING_IN
        Vector2DTriple(
            DriveDirection.STRAIGHT,
            DriveGear.FORWARD,
            ParkingDirection.PARKING_IN
        ) -> ParkingManeuverDirectionSideStatus.STRAIGHT_FORWARD_PARKING_IN
        Vector2DTriple(
            DriveDirection.RIGHT,
            DriveGear.FORWARD,
            ParkingDirection.PARKING_IN
        ) -> ParkingManeuverDirectionSideStatus.RIGHT_FORWARD_PARKING_IN
        Vector2DTriple(
            DriveDirection.LEFT,
            DriveGear.BACKWARD,
            ParkingDirection.PARKING_IN
        ) -> ParkingManeuverDirectionSideStatus.LEFT_BACKWARD_PARKING_IN
        Vector2DTriple(
            DriveDirection.STRAIGHT,
            DriveGear.BACKWARD,
            ParkingDirection.PARKING_IN
        ) -> ParkingManeuverDirectionSideStatus.STRAIGHT_BACKWARD_PARKING_IN
        Vector2DTriple(
            DriveDirection.RIGHT,
            DriveGear.BACKWARD,
            ParkingDirection.PARKING_IN
        ) -> ParkingManeuverDirectionSideStatus.RIGHT_BACKWARD_PARKING_IN
        Vector2DTriple(
            DriveDirection.LEFT,
            DriveGear.INIT,
            ParkingDirection.PARKING_IN
        ) -> ParkingManeuverDirectionSideStatus.LEFT_PARALLEL_PARKING_IN
        Vector2DTriple(
            DriveDirection.RIGHT,
            DriveGear.INIT,
            ParkingDirection.PARKING_IN
        ) -> ParkingManeuverDirectionSideStatus.RIGHT_PARALLEL_PARKING_IN
        Vector2DTriple(
            DriveDirection.INIT,
            DriveGear.INIT,
            ParkingDirection.PARKING_OUT
        ) -> ParkingManeuverDirectionSideStatus.TRAINED_PARKING_OUT
        Vector2DTriple(
            DriveDirection.INIT,
            DriveGear.INIT,
            ParkingDirection.PARKING_IN
        ) -> ParkingManeuverDirectionSideStatus.TRAINED_PARKING_IN
        else -> ParkingManeuverDirectionSideStatus.INIT
    }
}

/**
 * Splits the render config's combined status into a side and a gear, and maps its maneuver type to
 * a DriveMode. The parking in or out part of the status does not reach the DriveState. Parallel
 * statuses come back with the FORWARD gear, so LEFT_PARALLEL_PARKING_OUT yields (FORWARD, LEFT).
 * Passed back through toParkingManeuver, that gives LEFT_FORWARD_PARKING_OUT, not the parallel
 * status.
 */
fun DataEventTwo.Info.toPlannerState(): DriveState {
    // Calculate LEFT, STRAIGHT or RIGHT
    val side = when (getRenderConfig().status) {
        // Statuses without a side, namely INIT and the two trained ones, map to the INIT
        // direction. toParkingManeuver builds the trained statuses from INIT direction and gear,
        // so this case is the reverse of that mapping.
        ParkingManeuverDirectionSideStatus.INIT,
        ParkingManeuverDirectionSideStatus.TRAINED_PARKING_OUT,
        ParkingManeuverDirectionSideStatus.TRAINED_PARKING_IN -> DriveDirection.INIT
        ParkingManeuverDirectionSideStatus.LEFT_FORWARD_PARKING_OUT,
        ParkingManeuverDirectionSideStatus.LEFT_PARALLEL_PARKING_OUT,
        ParkingManeuverDirectionSideStatus.LEFT_FORWARD_PARKING_IN,
        ParkingManeuverDirectionSideStatus.LEFT_PARALLEL_PARKING_IN,
        ParkingManeuverDirectionSideStatus.LEFT_BACKWARD_PARKING_OUT,
        ParkingManeuverDirectionSideStatus.LEFT_BACKWARD_PARKING_IN -> DriveDirection.LEFT

        // Every status not listed above or here, namely each RIGHT_ status and any status added
        // later, falls to RIGHT through the else branch.
        ParkingManeuverDirectionSideStatus.STRAIGHT_FORWARD_PARKING_OUT,
        ParkingManeuverDirectionSideStatus.STRAIGHT_BACKWARD_PARKING_OUT,
        ParkingManeuverDirectionSideStatus.STRAIGHT_FORWARD_PARKING_IN,
        ParkingManeuverDirectionSideStatus.STRAIGHT_BACKWARD_PARKING_IN -> DriveDirection.STRAIGHT

        else -> DriveDirection.RIGHT
    }

    // Calculate Type
    val type = when (getRenderConfig().type) {
        // This when has no else branch, so it names every ParkingManeuverType. A new type stops
        // compilation until it is mapped here. TPA and AAA both collapse into TPA_OR_AAA, so the
        // two cannot be told apart afterwards.
        ParkingManeuverType.INIT -> DriveMode.INIT
        ParkingManeuverType.PARALLEL -> DriveMode.PARALLEL
        ParkingManeuverType.PERPENDICULAR -> DriveMode.PERPENDICULAR
        ParkingManeuverType.GARAGE -> DriveMode.GARAGE
        ParkingManeuverType.BASIC -> DriveMode.BASIC
        ParkingManeuverType.CUSTOM_DRIVE -> DriveMode.CUSTOM_DRIVE
        ParkingManeuverType.TPA,
        ParkingManeuverType.AAA -> DriveMode.TPA_OR_AAA
    }

    // Calculate gear; parallel maneuvers count as forward
    val gear = when (getRenderConfig().status) {
        // The three statuses without a side also have no gear. Only the six BACKWARD statuses give
        // BACKWARD; everything else, including the four parallel statuses, falls to FORWARD.
        ParkingManeuverDirectionSideStatus.INIT,
        ParkingManeuverDirectionSideStatus.TRAINED_PARKING_OUT,
        ParkingManeuverDirectionSideStatus.TRAINED_PARKING_IN -> DriveGear.INIT

        ParkingManeuverDirectionSideStatus.LEFT_BACKWARD_PARKING_OUT,
        ParkingManeuverDirectionSideStatus.STRAIGHT_BACKWARD_PARKING_OUT,
        ParkingManeuverDirectionSideStatus.RIGHT_BACKWARD_PARKING_OUT,
        ParkingManeuverDirectionSideStatus.LEFT_BACKWARD_PARKING_IN,
        ParkingManeuverDirectionSideStatus.STRAIGHT_BACKWARD_PARKING_IN,
        ParkingManeuverDirectionSideStatus.RIGHT_BACKWARD_PARKING_IN -> DriveGear.BACKWARD

        else -> DriveGear.FORWARD
    }

    // DriveState.of takes gear first, then side, then type. Swapping arguments of matching types
    // would not be caught by the compiler here.
    return DriveState.of(gear, side, type)
}


/**
 * The when lists every ParkingWarningCode without an else branch, so adding a code stops
 * compilation until it is mapped. NONE is the only code that gives null, and callers must treat
 * null as "no warning". Every other code maps to the WarningReason of the same name.
 */
fun ParkingWarningCode.toWarningReason(): WarningReason? {
        return when (this) {
            ParkingWarningCode.NONE -> null
            ParkingWarningCode.MALFUNCTION -> WarningReason.MALFUNCTION
            ParkingWarningCode.FUNCTION_NOT_AVAILABLE -> WarningReason.FUNCTION_NOT_AVAILABLE
            ParkingWarningCode.DOORS_AND_FLAPS -> WarningReason.DOORS_AND_FLAPS
            ParkingWarningCode.TRAFFIC_DETECTED -> WarningReason.TRAFFIC_DETECTED
            ParkingWarningCode.INTERACTION_DETECTED -> WarningReason.INTERACTION_DETECTED
            ParkingWarningCode.INTRUSION_VEHICLE_SYSTEM -> WarningReason.INTRUSION_VEHICLE_SYSTEM
            ParkingWarningCode.TIMEOUT -> WarningReason.TIMEOUT
            ParkingWarningCode.NO_CONTINUATION_OF_THE_JOURNEY -> WarningReason.NO_CONTINUATION_OF_THE_JOURNEY
            ParkingWarningCode.CHARGING_PLUG_PLUGGED -> WarningReason.CHARGING_PLUG_PLUGGED
            ParkingWarningCode.RECEPTION_OBSTRUCTED -> WarningReason.RECEPTION_OBSTRUCTED
            ParkingWarningCode.CHARGE_LEVEL_LOW -> WarningReason.CHARGE_LEVEL_LOW
            ParkingWarningCode.COUNTRY_NOT_ALLOWED -> WarningReason.COUNTRY_NOT_ALLOWED
            ParkingWarningCode.KEY_SWITCH_OPERATED -> WarningReason.KEY_SWITCH_OPERATED
            ParkingWarningCode.ROUTE_NOT_TRAINED -> WarningReason.ROUTE_NOT_TRAINED
            ParkingWarningCode.GARAGE_DOOR_OPEN -> WarningReason.GARAGE_DOOR_OPEN
            ParkingWarningCode.KEY_INSIDE_INTERIOR -> WarningReason.KEY_INSIDE_INTERIOR
            ParkingWarningCode.MULTIPLE_KEYS_DETECTED -> WarningReason.MULTIPLE_KEYS_DETECTED
            ParkingWarningCode.OFF_ROAD_ACTIVE -> WarningReason.OFF_ROAD_ACTIVE
            ParkingWarningCode.AIR_SUSPENSION_HEIGHT_NIO -> WarningReason.AIR_SUSPENSION_HEIGHT_NIO
            ParkingWarningCode.MAX_DISTANCE_REACHED -> WarningReason.MAX_DISTANCE_REACHED
            ParkingWarningCode.SHUNTING_AREA_TOO_SMALL -> WarningReason.SHUNTING_AREA_TOO_SMALL
            ParkingWarningCode.TERMINATION_BY_GWSM -> WarningReason.TERMINATION_BY_GWSM
            ParkingWarningCode.MAX_MOVES_REACHED -> WarningReason.MAX_MOVES_REACHED
            ParkingWarningCode.PARKING_SPACE_TOO_SMALL -> WarningReason.PARKING_SPACE_TOO_SMALL
            ParkingWarningCode.KEY_OUT_OF_RANGE -> WarningReason.KEY_OUT_OF_RANGE
            ParkingWarningCode.OBSTACLE_DETECTED -> WarningReason.OBSTACLE_DETECTED
        }
    }
