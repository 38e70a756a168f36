/*
 * Renders a list of drawer items and converts parking data into the parking model. ItemColumn is a
 * standalone composable. toDriveState reads three status enums out of a car-data event by ordinal,
 * while toParkingDirection and toWarningReason each translate a single enum. withLoading wraps a
 * flow so that a loading block and a submitted task are chained onto it. The mapping functions
 * share no state and can be called in any order.
 */
package app.ui9

import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poi.DrawerListItemState
import app.c2p.ErrorType
import app.c2p.ParkingManeuverActiveStatus
import app.collect.ChainedFlow
import app.collect.CombinedFlow
import kotlinx.coroutines.flow.Flow
import app.events6.EventEmitter
import app.flow16.LoadingBlock
import app.push.runSubmittedTask
import kotlinx.coroutines.flow.FlowCollector
import app.screens2.loadPainter
import androidx.compose.ui.res.painterResource
import app.screens2.withMinimumLoading
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import statemachine2.DataEventTwo
import app.c2p.NormalPrioManeuverInfoMessage
import meb.data.MEBCarData
import flow.IndexedFlow
import parking.DriveDirection
import parking.DriveGear
import parking.DriveMode
import parkingmodel.DriveState
import parking.ParkingDirection
import parking.WarningReason

/**
 * Each item becomes a row with a square, error-tinted check icon that is width dp on a side,
 * beside its text and optional description; height is the gap in dp between rows, so three items
 * get two gaps and none follows the last.
 */
@Composable
fun ItemColumn(items: List<DrawerListItemState>, width: Float, height: Float) {
    val colorScheme = SemanticColorDefaults.style.current
    val typoList = TypographyDefaults.style.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for ((index, item) in items.withIndex()) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.ic_baseline_done_outline_24), null, modifier = Modifier.size(width.dp), tint = colorScheme.error)
                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    StyledText(item.text, style = typoList.bodyMedium, color = colorScheme.onTertiary)
                    // An item without a description shows only its text, with no extra spacer
                    // below it.
                    item.description?.let {
                        Spacer(modifier = Modifier.height(LocalDimensions.current.extraSmall))
                        StyledText(it, style = typoList.labelMedium, color = colorScheme.onTertiary)
                    }
                }
            }
            // Comparing with lastIndex keeps the gap between items only; an empty list draws an
            // empty Column.
            if (index != items.lastIndex) Spacer(modifier = Modifier.height(height.dp))
        }
    }
}

/** The maneuver info message of the MEB car data that the event carries. */
private fun maneuverStatus(event: DataEventTwo): NormalPrioManeuverInfoMessage =
    (event.payload as MEBCarData).normalPrioManeuverInfoMessage

// The maneuver status enums are mapped by their ordinals.
fun DataEventTwo.toDriveState(): DriveState {
    // Each call to maneuverStatus casts the payload again, so a payload that is not MEBCarData
    // fails here with ClassCastException. An ordinal of 2 gives RIGHT, and any ordinal past 3
    // throws NoWhenBranchMatchedException; reordering the source enum silently changes the result.
    val direction = when (maneuverStatus(this).parkingSideActiveStatus.ordinal) {
        0 -> DriveDirection.INIT
        1 -> DriveDirection.LEFT
        2 -> DriveDirection.RIGHT
        3 -> DriveDirection.STRAIGHT
        else -> throw NoWhenBranchMatchedException()
    }
    // Ordinals 0 to 6 cover seven modes, so ordinal 4 gives BASIC, and 7 or more throws.
    val mode = when (maneuverStatus(this).parkingScenarioActiveStatus.ordinal) {
        0 -> DriveMode.INIT
        1 -> DriveMode.PARALLEL
        2 -> DriveMode.PERPENDICULAR
        3 -> DriveMode.GARAGE
        4 -> DriveMode.BASIC
        5 -> DriveMode.CUSTOM_DRIVE
        6 -> DriveMode.TPA_OR_AAA
        else -> throw NoWhenBranchMatchedException()
    }
    // Only three gear ordinals are accepted: 0 gives INIT, 1 gives FORWARD and 2 gives BACKWARD;
    // anything else throws before DriveState is built.
    val gear = when (maneuverStatus(this).parkingDirectionActiveStatus.ordinal) {
        0 -> DriveGear.INIT
        1 -> DriveGear.FORWARD
        2 -> DriveGear.BACKWARD
        else -> throw NoWhenBranchMatchedException()
    }
    return DriveState.from(gear, direction, mode)
}

/**
 * Builds the result in layers: the receiver with minimum loading applied is chained with a
 * LoadingBlock that gets the emitter and the optional label. That chain is then combined with a
 * task runner and wrapped in an IndexedFlow.
 */
fun Flow<*>.withLoading(loadingController: EventEmitter, label: String?): IndexedFlow {
    val onFlow = this.withMinimumLoading()
    val lFlow = ChainedFlow(onFlow, LoadingBlock(loadingController, label), 4)
    // The runner ignores both its collector receiver and the Throwable it is handed, so it makes
    // the same runSubmittedTask call with the loading emitter whether or not an error arrived.
    val taskRunner: suspend FlowCollector<Any?>.(Throwable?) -> Unit = { runSubmittedTask(2, null, null, loadingController, null) }
    return IndexedFlow(CombinedFlow(lFlow, taskRunner), 8)
}

fun ParkingManeuverActiveStatus.toParkingDirection(): ParkingDirection {
    // This when is exhaustive over the enum with no else branch, so a new status constant stops
    // compilation until it is mapped; UNDEFINED and INIT both collapse to INIT.
    return when (this) {
        ParkingManeuverActiveStatus.UNDEFINED -> ParkingDirection.INIT
        ParkingManeuverActiveStatus.INIT -> ParkingDirection.INIT
        ParkingManeuverActiveStatus.PARKIN -> ParkingDirection.PARKING_IN
        ParkingManeuverActiveStatus.PARKOUT -> ParkingDirection.PARKING_OUT
    }
}

/**
 * CLEAR and NO_ERROR yield null, meaning no warning; every other error maps to the
 * same-named reason. MULTIPEL_KEYS_DETECTED keeps its spelling on the source side only.
 */
fun ErrorType.toWarningReason(): WarningReason? {
    // This when also has no else branch, so a new ErrorType constant must be given a reason or
    // null before the code compiles; callers must treat null as the no-warning case.
    return when (this) {
        ErrorType.CLEAR -> null
        ErrorType.NO_ERROR -> null
        ErrorType.MALFUNCTION -> WarningReason.MALFUNCTION
        ErrorType.FUNCTION_NOT_AVAILABLE -> WarningReason.FUNCTION_NOT_AVAILABLE
        ErrorType.DOORS_AND_FLAPS -> WarningReason.DOORS_AND_FLAPS
        ErrorType.TRAFFIC_DETECTED -> WarningReason.TRAFFIC_DETECTED
        ErrorType.INTERACTION_DETECTED -> WarningReason.INTERACTION_DETECTED
        ErrorType.INTRUSION_VEHICLE_SYSTEM -> WarningReason.INTRUSION_VEHICLE_SYSTEM
        ErrorType.TIMEOUT -> WarningReason.TIMEOUT
        ErrorType.NO_CONTINUATION_OF_THE_JOURNEY -> WarningReason.NO_CONTINUATION_OF_THE_JOURNEY
        ErrorType.CHARGING_PLUG_PLUGGED -> WarningReason.CHARGING_PLUG_PLUGGED
        ErrorType.RECEPTION_OBSTRUCTED -> WarningReason.RECEPTION_OBSTRUCTED
        ErrorType.CHARGE_LEVEL_LOW -> WarningReason.CHARGE_LEVEL_LOW
        ErrorType.COUNTRY_NOT_ALLOWED -> WarningReason.COUNTRY_NOT_ALLOWED
        ErrorType.KEY_SWITCH_OPERATED -> WarningReason.KEY_SWITCH_OPERATED
        ErrorType.ROUTE_NOT_TRAINED -> WarningReason.ROUTE_NOT_TRAINED
        ErrorType.GARAGE_DOOR_OPEN -> WarningReason.GARAGE_DOOR_OPEN
        ErrorType.KEY_INSIDE_INTERIOR -> WarningReason.KEY_INSIDE_INTERIOR
        ErrorType.MULTIPEL_KEYS_DETECTED -> WarningReason.MULTIPLE_KEYS_DETECTED
        ErrorType.OFF_ROAD_ACTIVE -> WarningReason.OFF_ROAD_ACTIVE
        ErrorType.AIR_SUSPENSION_HEIGHT_NIO -> WarningReason.AIR_SUSPENSION_HEIGHT_NIO
        ErrorType.MAX_DISTANCE_REACHED -> WarningReason.MAX_DISTANCE_REACHED
        ErrorType.SHUNTING_AREA_TOO_SMALL -> WarningReason.SHUNTING_AREA_TOO_SMALL
        ErrorType.TERMINATION_BY_GWSM -> WarningReason.TERMINATION_BY_GWSM
        ErrorType.MAX_MOVES_REACHED -> WarningReason.MAX_MOVES_REACHED
        ErrorType.PARKING_SPACE_TOO_SMALL -> WarningReason.PARKING_SPACE_TOO_SMALL
        ErrorType.KEY_OUT_OF_RANGE -> WarningReason.KEY_OUT_OF_RANGE
        ErrorType.OBSTACLE_DETECTED -> WarningReason.OBSTACLE_DETECTED
        ErrorType.TRAILER_DETECTED -> WarningReason.TRAILER_DETECTED
        ErrorType.TERMINATION_ESC_INTERVENTION -> WarningReason.TERMINATION_ESC_INTERVENTION
        ErrorType.PP_ERROR_KEY_AUTHORIZER -> WarningReason.PP_ERROR_KEY_AUTHORIZER
        ErrorType.PP_LOSS_POS_OK -> WarningReason.PP_LOSS_POS_OK
        ErrorType.TERMINATION_TSK_GRADIENT -> WarningReason.TERMINATION_TSK_GRADIENT
        ErrorType.STANDBY_INCREASED_DRIVING_RESISTANCE -> WarningReason.STANDBY_INCREASED_DRIVING_RESISTANCE
        ErrorType.TERMINATION_INCREASED_DRIVING_RESISTANCE -> WarningReason.TERMINATION_INCREASED_DRIVING_RESISTANCE
        ErrorType.KAB_VOKO_VKM_OFF -> WarningReason.KAB_VOKO_VKM_OFF
        ErrorType.KAB_VOKO_VKM_ON -> WarningReason.KAB_VOKO_VKM_ON
    }
}
