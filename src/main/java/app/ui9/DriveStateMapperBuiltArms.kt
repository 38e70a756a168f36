@file:JvmName("DriveStateMapper")

package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.booking2.BookingHistoryState
import app.booking2.ServiceBookingViewModel2
import app.parking.DriveDirection
import app.parking.message.DriveState
import app.parking.message.EngineStatus
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalDimensions
import app.ui10.ActiveLifecycleEffect
import car.version.PiloPaVersion
import org.koin.androidx.compose.koinViewModel
import statemachine2.DataEventTwo
import vehicle.messages.MLBCarData
import vehicle.messages.ScreenStateData2

/*
 * DriveStateMapper.kt's parts that callers build (the file is left out of the build: R8 merged the service booking
 * history screen in its composer form over made-up library and lambda classes (ViewModelOwnerLocal, ScreenScaffold,
 * ErrorDialogs, TopBarLambda, ContentLambda, ...), the MLB car's parking values read through a message reader that
 * exists nowhere (common.DriveEventReader, its registry, container and layout views), and a copy of emoji2's internal
 * font metadata reader (no caller)):
 * - mapDriveState, which the MLB scenario states (ScenarioStateBase, FlowTransform's kinds 0/1) call, written over
 *   the MLB car data that the connection posts (MLBCarData, as the MEB and PPE mappers read theirs);
 * - the service booking history screen, which ScreenRoute opens as DriveStateScreen (the screen of this file).
 */

/**
 * The MLB car's parking values from the car data that [input] carries: the stopping reason and obstacle of its
 * high-priority message, the key (present unless out of range or invalid), the manoeuvre its maneuver info runs, the
 * engine, whether the drive has started (the function in progress or driving), the vehicle data's electric flag; the
 * values are valid unless the pilot-park version is a debug diagnostic (pedestrian key, command error). The car
 * reports no drive direction the app decodes (INIT) and MLB has no connection quality report (false).
 */
fun mapDriveState(input: DataEventTwo): ScreenStateData2 {
    val data = input.payload as MLBCarData
    val high = data.highPrioMessage
    val maneuver = data.normalPrioManeuverInfoMessage
    val version = data.piloPaVersion
    return ScreenStateData2(
        stoppingReasonStatus = high.stoppingReasonStatusExtended,
        obstacleStatus = high.obstacleStatus,
        isKeyPresent = high.keyStatus != DriveState.KEY_OUT_OF_RANGE && high.keyStatus != DriveState.KEY_INVALID,
        maneuverState = maneuver.parkingManeuverStatus,
        driveDirection = DriveDirection.INIT,
        engineOn = high.engineStatus != EngineStatus.NOT_RUNNING,
        driveStarted = high.functionStatus == app.parking.message.MlbState.IN_PROGRESS ||
            high.functionStatus == app.parking.message.MlbState.CUSTOM_DRIVE,
        isElectricalVehicle = data.vehicleDataResponseMessage.isElectricalVehicle,
        isBadConnectionQuality = false,
        valid = version != PiloPaVersion.PEDESTRIAN_KEY && version != PiloPaVersion.COMMAND_ERROR,
    )
}

/** The service booking history screen (ScreenRoute's DriveStateScreen): its view model's state and actions. */
@Composable
fun DriveStateScreen() {
    val viewModel = koinViewModel<ServiceBookingViewModel2>()
    ActiveLifecycleEffect(viewModel)
    val state by viewModel.readState.collectAsState()
    ServiceBookingContent(state, viewModel::onGoBack, viewModel::onOpenServiceBookingDetail, viewModel::onDismissError)
}

/**
 * The booking history: an error replaces the screen (closed by [onDismiss]); else the toolbar with its back button
 * ([onGoBack]) over the past bookings' cards, a tapped one opened by its id ([onOpen]).
 */
@Composable
fun ServiceBookingContent(
    state: BookingHistoryState,
    onGoBack: () -> Unit,
    onOpen: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val error = state.error
    if (error != null) {
        app.viewmodel6.ErrorDialog(error, onDismiss)
        return
    }
    Scaffold(
        topBar = { Toolbar(title = stringResource(R.string.service_booking_history), navigation = BackItem(onClick = onGoBack)) },
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(LocalDimensions.current.medium)
        ) {
            state.bookingHistory.forEach { booking -> ServiceBookingItem(booking, onOpen) }
        }
    }
}

/** The service booking history route (ScreenRoute's serviceBookingHistory calls it by this name). */
@Composable
fun ServiceBookingRoute() {
    DriveStateScreen()
}
