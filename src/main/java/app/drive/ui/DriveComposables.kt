/*
 * Builds the drive screen from an OverlayViewModel. DriveScreen collects the view model's state
 * streams, wraps its actions in stable callbacks and passes everything to DriveContent.
 * DriveContent then shows one of two things: a target-reached sheet, or a titled container from
 * ScenarioTopBar whose body is DriveScenarioContent, inside the stop-driving bottom sheet host.
 * The smaller composables render hint, info and verification text chosen from the parking mode and
 * boolean flags. The only local state is two remembered values, one for readiness and one for
 * sheet visibility.
 */
package app.drive.ui

import alignment.HeaderAlignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import components.StatusMessage
import components.StopDrivingBottomSheetHost
import components.TargetReachedSheet
import client.LocalizedStrings
import manoeuvre.DriveState
import manoeuvre.ParkingDirection
import manoeuvre.ParkingDirection.AREAL
import manoeuvre.ParkingDirection.PERPENDICULAR
import manoeuvre.ParkingDirection.TRANSVERSAL
import app.flow.holder.OverlayViewModel
import app.alerts.ParkingMode
import scenario.ScenarioType
import scenario.ScenarioType.DRIVE
import scenario.ScenarioType.SELECT
import app.ui.theme2.ColorRole
import app.ui.theme2.RpaColorScheme
import app.ui.theme2.RpaDimensions
import app.ui.theme2.RpaSpacings
import app.theme2.TypographyDefaults
import widgets.Dividers
import app.ui10.LabeledTextBlocks
import app.ui10.StatusComponents
import widgets.collectAsState

val DEFAULT_FLAGS: Int = 0

// Direction lists built when the file is initialised; nothing reads them.
private val directions = listOf(
    DriveState.LEFT_PERPENDICULAR,
    DriveState.FORWARDS,
    DriveState.RIGHT_PERPENDICULAR,
    DriveState.LEFT_PARALLEL,
    DriveState.RIGHT_PARALLEL,
    DriveState.BACKWARDS
)
private val parallelDirections = listOf(
    DriveState.LEFT_PARALLEL,
    DriveState.FORWARDS,
    DriveState.RIGHT_PARALLEL,
    DriveState.BACKWARDS
)

/**
 * Shows the localized drive info text only while the mode is PARKING or UNDOING. In any other mode
 * the Box is still composed but stays empty. The uiScale role supplies the text colour.
 */
@Composable
fun DriveInfoText(
    modeParam: ParkingMode,
    uiScale: ColorRole,
) {
    Box(modifier = Modifier) {
        if (modeParam == ParkingMode.PARKING || modeParam == ParkingMode.UNDOING) {
            StatusComponents.text(
                LocalizedStrings.localize("drive_info_text"),
                TypographyDefaults.style.current.getBodyLarge(),
                color = uiScale.resolve(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Picks a title and description and renders a centred header in the Drive colour only when a
 * description was chosen. Branches are tried in order. With flags false and isVisible false, only
 * the start description is shown and the title is null. With flags true, mode NONE and isVisible
 * false, both continue strings are shown. Anything else, including isVisible true, renders
 * nothing.
 */
@Composable
fun ParkingHint(
    flags: Boolean,
    isVisible: Boolean,
    flagsParam: ParkingMode,
) {
    val hint: Pair<String?, String?> = when {
        !flags && !isVisible -> Pair(null, LocalizedStrings.localize("drive_start_parking_hint_description"))
        flagsParam == ParkingMode.NONE && !isVisible -> Pair(
            LocalizedStrings.localize("drive_continue_parking_hint_title"),
            LocalizedStrings.localize("drive_continue_parking_hint_description"),
        )
        else -> Pair(null, null)
    }
    val titleRaw = hint.first
    val descRaw = hint.second

    if (descRaw != null) {
        LabeledTextBlocks.renderHeader(titleRaw, descRaw, ColorRole.Drive, HeaderAlignment.CENTER, 0)
    }
}

/**
 * Collects each view model stream as Compose state and renders the status message from the
 * pendingCommand and lastResult values before the main content. The local variable names do not
 * match the stream names, so trace a value by its property, not its variable.
 */
@Composable
fun DriveScreen(
    modifier: Modifier,
    overlay: OverlayViewModel
) {
    // Keep the ViewModel in a stable holder so child callbacks can reach it.
    val viewModelReference = remember { ViewModelReference() }.also { it.viewModel = overlay }
    val state by overlay.ownerState.collectAsState()
    val phase by overlay.progressView.collectAsState()
    val remaining by overlay.isReadyView.collectAsState()
    val replanAt by overlay.isConnectedView.collectAsState()
    val rssi by overlay.statusView.collectAsState()
    val targetBearing by overlay.isActiveView.collectAsState()
    val targetHeading by overlay.pendingCommandView.collectAsState()
    val confidence by overlay.lastResultView.collectAsState()
    val fixType by overlay.lifecycleView.collectAsState()
    val accuracy by overlay.isStoppingView.collectAsState()
    val enabled by overlay.isEnabledView.collectAsState()
    val options by overlay.optionsView.collectAsState()
    StatusMessage.render(targetHeading, confidence)

    // Local mutable state survives recompositions.
    val isReady = remember { mutableStateOf<Boolean?>(null) }
    // Side effect keyed on the lifecycle value; updates isReady.
    LaunchedEffect(fixType) {
        // The effect restarts, cancelling the previous run, whenever the lifecycle value changes.
        // Effects run after composition, so the first composition passes null for isReady.
        ParkingManeuverDirectionSideStatus(isReady)
    }

    // The holder is remembered, but its viewModel field is reassigned on every recomposition.
    // Because of that, these remembered lambdas keep one identity and still call the overlay
    // passed most recently.
    val onStartParking = remember { { viewModelReference.viewModel.startParking() } }
    val onContinueParking = remember { { viewModelReference.viewModel.continueParking() } }
    val onUndoParking = remember { { viewModelReference.viewModel.undoParking() } }
    val onFinishParking = remember { { viewModelReference.viewModel.finishParking() } }
    val onDirectionSelected = remember {
        { direction: DriveState -> viewModelReference.viewModel.selectDirection(direction) }
    }
    val onStopDriving = remember { { viewModelReference.viewModel.stopDriving() } }

    // Arguments bind by position: ownerState fills phase, progressView fills state, statusView
    // fills speed, isStoppingView fills mode, isReadyView fills isStarting, isConnectedView fills
    // progress, isActiveView fills isActive, optionsView fills flavor, isEnabledView fills
    // traction, lifecycleView fills label, isReady fills margin, and onStopDriving fills collect.
    DriveContent(
        modifier,
        state,
        phase,
        rssi,
        accuracy,
        remaining,
        replanAt,
        targetBearing,
        options,
        enabled,
        fixType,
        isReady.value,
        onStopDriving,
        onStartParking,
        onContinueParking,
        onUndoParking,
        onFinishParking,
        onDirectionSelected,
    )
}


/**
 * Chooses between the target-reached sheet and the scenario top bar. Every value and callback it
 * receives is forwarded unchanged to whichever of the two is shown.
 */
@Composable
fun DriveContent(
    modifier: Modifier,
    phase: ScenarioType,
    state: ParkingDirection,
    speed: ParkingMode,
    mode: Boolean,
    isStarting: Boolean,
    progress: Boolean,
    isActive: Boolean,
    flavor: Set<*>,
    traction: Boolean,
    label: DriveState?,
    margin: Boolean?,
    collect: () -> Unit,
    onStartParking: () -> Unit,
    onContinueParking: () -> Unit,
    onUndoParking: () -> Unit,
    onFinishParking: () -> Unit,
    onDirectionSelected: (DriveState) -> Unit,
) {
    val isSheetVisible = remember { mutableStateOf(false) }
    // The local flag copies isActive only when isActive changes. It starts false, so the first
    // frame shows the top bar even if isActive is already true.
    LaunchedEffect(isActive) {
        isSheetVisible.value = isActive
    }

    when {

        // The sheet appears only in the DRIVE phase. In SELECT, or after a dismissal, control
        // falls to the top bar branch.
        phase == DRIVE && isSheetVisible.value -> {

            // Exhaustive over ParkingDirection: TRANSVERSAL and AREAL both map to
            // REVERSE_PARKING_IN, only PERPENDICULAR to REVERSE_PARKING_OUT.
            val type = when (state) {
                TRANSVERSAL -> TargetReachedType.REVERSE_PARKING_IN
                AREAL       -> TargetReachedType.REVERSE_PARKING_IN
                PERPENDICULAR -> TargetReachedType.REVERSE_PARKING_OUT
            }
            // The collect callback goes to the sheet. The last lambda only hides the sheet
            // locally, so it stays hidden until isActive changes again and the effect copies the
            // new value.
            TargetReachedSheet(modifier, type, collect, remember { { isSheetVisible.value = false } })
        }

        else -> {
            // The drive slot receives isVisible and the sheet opener from whoever invokes it. It
            // combines those with the values received here to render DriveScenarioContent.
            ScenarioTopBar(
                modifier = modifier,
                phase = phase,
                state = state,
                mode = speed,
                margin = mode,
                overlay = collect,
                drive = { isVisible, onShowStopDrivingBottomSheet ->
                    DriveScenarioContent(
                        isStarting,
                        progress,
                        onStartParking,
                        onContinueParking,
                        onUndoParking,
                        onFinishParking,
                        phase,
                        flavor,
                        traction,
                        label,
                        margin,
                        onDirectionSelected,
                        state,
                        isActive,
                        speed,
                        isVisible,
                        onShowStopDrivingBottomSheet,
                    )
                },
            )
        }
    }
}

/**
 * In DRIVE, TRANSVERSAL and AREAL both give the parking title and PERPENDICULAR gives the pull-out
 * title. SELECT ignores state and uses the selection title. The overlay callback and the content
 * lambda built by ScenarioTopBarContent are handed to StopDrivingBottomSheetHost.
 */
@Composable
fun ScenarioTopBar(
    modifier: Modifier,
    phase: ScenarioType,
    state: ParkingDirection,
    mode: ParkingMode,
    margin: Boolean,
    overlay: () -> Unit,
    drive: @Composable (isVisible: Boolean, onShowStopDrivingBottomSheet: () -> Unit) -> Unit,
) {
    val title = when (phase) {
        DRIVE -> when (state) {
            TRANSVERSAL -> LocalizedStrings.localize("drive_manoeuvre_parking_title")
            AREAL -> LocalizedStrings.localize("drive_manoeuvre_parking_title")
            PERPENDICULAR -> LocalizedStrings.localize("drive_manoeuvre_pullout_title")
        }

        SELECT -> LocalizedStrings.localize("scenario_selection_top_bar_title")
    }

    StopDrivingBottomSheetHost(
        modifier,
        overlay,
        ScenarioTopBarContent(
            title = title,
            scenario = phase,
            mode = mode,
            verification = margin,
            content = drive,
        )
    )
}


/**
 * The Row is always composed, but its divider and text appear only when isVisible is true. The
 * divider takes its colour from the scheme's primary line colour, while colorRole only colours the
 * text.
 */
@Composable
fun VerificationInfo(
    isVisible: Boolean,
    colorRole: ColorRole,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(RpaSpacings.current.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isVisible) {
            val modifier = d_2.m(Modifier, RpaDimensions.current.dividerHeight)
            Dividers.render(
                modifier,
                color = RpaColorScheme.current.line.primary,
            )
            StatusComponents.text(
                LocalizedStrings.localize("scenario_selection_verification_info"),
                TypographyDefaults.style.current.getBodyLarge(),
                color = colorRole.resolve(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
