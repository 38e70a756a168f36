/*
 * Shows a vehicle's quick actions (horn, flash, navigation link, parking-session edit,
 * paid-service prompt) from view-model state. It also adds helpers that pull typed messages out of
 * a data event's payload, and a settings screen that builds its view model through a factory.
 * ParkingScreen collects the actions state and passes it, with bound view-model callbacks, to
 * ParkingStateSwitch. ParkingStateSwitch picks one branch to render. ParkingStatusContent and
 * LabeledIcon then turn the state flags into enabled and in-progress button states. Each payload
 * helper returns a default-constructed message instead of null when the payload is missing or of
 * another type.
 */
@file:JvmName("VehicleActionsKt")

package app.screens2

import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui9.ContentSurface
import app.ui9.SampleScreens.PreviewCards
import app.ui9.applyIf
import app.ui9.isAccessibilityEnabled
import app.ui9.padModifier
import app.compose.LambdaDispatcher
import app.compose.ScreenContentLambda
import app.compose3.LocalDependencies
import app.compose3.UrlCallbackHandler
import app.lifecycle.ObserveLifecycle
import app.location.viewmodel.ViewModelFactory
import app.myvehicle.ShareOptionState
import app.myvehicle.VehicleActionsState
import app.myvehicle.VehicleActionsViewModel
import app.myvehicle.actionsState
import app.theme2.LocalDimensions
import app.viewmodel7.HomeViewModel
import app.viewmodel7.onUiEvent
import app.viewmodel7.state
import app.parking.message.HighPrioMessageExtended
import app.parking.message.NormalPrioManeuverInfoMessage
import app.parking.message.NormalPrioTrajectoryInfoMessage
import app.parking.message.ResumeMode
import app.parking.message.StateExtras
import org.koin.androidx.compose.koinViewModel
import tordelin.connection.ActionTask
import statemachine2.DataEventTwo
import vehicle.messages.MLBCarData

@Composable
fun ParkingScreen(){
    // When accessibility is enabled, the early return happens before the view model is obtained,
    // so no actions state is collected in that case.
    if (isAccessibilityEnabled()){
        ParkingPreview()
        return
    }
    val viewModel: VehicleActionsViewModel = koinViewModel()
    ObserveLifecycle(viewModel)

    // collectAsState keeps collecting while this is in composition and recomposes on each new
    // state. Unlike the settings screen below, collection does not pause with the lifecycle.
    val uiState = viewModel.actionsState
        .collectAsState()
        .value

    // The arguments are positional, and all but one have type () -> Unit. Reordering them would
    // silently swap actions, for example horn with flash.
    ParkingStateSwitch(
        uiState,
        viewModel::onParkingSession,
        viewModel::onHonk,
        viewModel::onFlash,
        viewModel::onOpenShareVehicleLocation,
        viewModel::onCloseShareVehicleLocation,
        viewModel::onShareVehicleLocation,
        viewModel::onPaidService
    )
}

@Composable
fun ParkingStateSwitch(
    uiState: VehicleActionsState,
    onParkingSession: () -> Unit,
    onHonk: () -> Unit,
    onFlash: () -> Unit,
    onOpenShareVehicleLocation: () -> Unit,
    onCloseShareVehicleLocation: () -> Unit,
    onShareVehicleLocation: (ShareOptionState) -> Unit,
    onPaidService: () -> Unit
) {
    val shareTariffUi = uiState.shareLocation
    // The sheet is emitted outside the when below, so it can appear together with any branch,
    // including the loading cards.
    if (shareTariffUi.isSheetVisible) {
        ShareSheet(
            shareTariffUi.options,
            onClose = onCloseShareVehicleLocation,
            onShareOptionSelected = onShareVehicleLocation
        )
    }


    when {
        // Branch order decides priority. If isLoading and requiresPaidService are both true, only
        // the preview cards are shown.
        uiState.isLoading -> PreviewCards()
        uiState.requiresPaidService -> ActionButton(onPaidService)
        else -> ParkingStatusContent(
            state = uiState,
            onEdit = onParkingSession,
            onPrimaryAction = onHonk,
            onSecondaryAction = onFlash,
            onWebsite = onOpenShareVehicleLocation
        )
    }
}




@Composable
fun ParkingStatusContent(
    state: VehicleActionsState,
    onEdit: () -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onWebsite: () -> Unit,
){
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.small)
        ) {

            // A parking session adds the edit button and also removes the horn and flash labels
            // further down, leaving those as icon-only buttons.
            if (state.showParkingSession) {
                OutlinedIconLabelButton(
                    text = stringResource(id = R.string.edit),
                    onClick = onEdit,
                    enabled = !state.actionsDisabled
                )
            }

            val parkingState = state.honkAndFlash
            if (parkingState.isAvailable) {
                // Both icons share one enabled rule. For example, while isHonking is true, both
                // horn and flash are disabled and only the horn shows progress. This keeps the two
                // actions from overlapping.
                LabeledIcon(
                    progress = parkingState.isHonking,
                    enabled = !parkingState.isFlashing && !parkingState.isHonking && !state.actionsDisabled,
                    icon = R.drawable.hom_depl,
                    label = stringResource(id = R.string.hom).takeIf { !state.showParkingSession },
                    onClick = onPrimaryAction
                )
                LabeledIcon(
                    progress = parkingState.isFlashing,
                    enabled = !parkingState.isFlashing && !parkingState.isHonking && !state.actionsDisabled,
                    icon = R.drawable.flash_depl,
                    label = stringResource(id = R.string.flash).takeIf { !state.showParkingSession },
                    onClick = onSecondaryAction
                )
            } else if (state.shareLocation.isAvailable) {
                // The full text navigation button appears only when horn and flash are
                // unavailable. The condition at 161 needs them available, so onWebsite is
                // reachable through exactly one of the two buttons.
                OutlinedTextButton(
                    text = stringResource(R.string.navigate),
                    onClick = onWebsite,
                    modifier = Modifier.padModifier(R.string.navigate),
                    enabled = !state.actionsDisabled,
                    icon = R.drawable.exit_gray,
                )
            }
        }

        // When horn and flash and sharing are all available, navigation shrinks to an icon button
        // at the end of the row, outside the spaced inner row.
        if (state.honkAndFlash.isAvailable && state.shareLocation.isAvailable){
            ColoredIconButton(
                icon = R.drawable.exit_gray,
                onClick = onWebsite,
                modifier = Modifier.padModifier(R.string.navigate),
                enabled = !state.actionsDisabled,
            )
        }
    }
}

/**
 * Renders a text button when a label is given, otherwise an icon-only button. The progress flag
 * goes both to applyIf for the button's modifier and to a spinner drawn on top of the button,
 * centred in the Box.
 */
@Composable
fun LabeledIcon(
    progress: Boolean,
    enabled: Boolean,
    icon: Int,
    label: String?,
    onClick: () -> Unit
) {
    Box(contentAlignment = Alignment.Center) {
        if (label != null) {
            OutlinedTextButton(
                text = label,
                onClick = onClick,
                modifier = applyIf(modifier = Modifier, predicate = progress),
                enabled = enabled,
                icon = icon,
            )
        } else {
            OutlinedIconButton(
                icon = icon,
                onClick = onClick,
                modifier = applyIf(modifier = Modifier, predicate = progress),
                enabled = enabled,
            )
        }
        if (progress) SmallProgress()
    }
}

/**
 * Shown instead of all other actions when the state requires a paid service; its single button
 * forwards to onPaidService.
 */
@Composable
fun ActionButton(
    onPaidService: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
            OutlinedIconLabelButton(
                text = stringResource(id = R.string.enable_tariffs),
                onClick = onPaidService,
            )
    }
}

@Composable
fun ParkingPreview(){
    // Accessibility fallback: an empty surface with no actions.
    ContentSurface {  }
}


/**
 * The safe cast yields null for any other payload type. Then, or when the field itself is null, a
 * new default message is returned, so callers never get null.
 */
fun DataEventTwo.getAppConfig(): HighPrioMessageExtended {
    val payload = this.payload as? MLBCarData
    return payload?.highPrioMessage ?: HighPrioMessageExtended()
}

/**
 * Reads functionStatus from the high-priority message, or from the default instance when the
 * payload has none.
 */
fun DataEventTwo.getPrimaryConfig() = getAppConfig().functionStatus

fun DataEventTwo.getPrivacyConfig(): NormalPrioManeuverInfoMessage = (payload as? MLBCarData)?.normalPrioManeuver ?: NormalPrioManeuverInfoMessage()

fun DataEventTwo.getNetworkConfig(): NormalPrioTrajectoryInfoMessage =
    (payload as? MLBCarData)?.trajectory ?: NormalPrioTrajectoryInfoMessage()

fun DataEventTwo.getDisplayConfig(): StateExtras {
    val payload = this.payload as? MLBCarData
    return payload?.vehicleDataResponse ?: StateExtras()
}

/**
 * Compares against REVERSIBLE only. When the payload lacks data, the result depends on the status
 * held by the default message from getPrivacyConfig.
 */
fun DataEventTwo.isReversible(): Boolean {
    val privacyData = getPrivacyConfig()
    return privacyData.parkingReversibleStatus == ResumeMode.REVERSIBLE
}

@Composable
fun PrivorioSettingsScreen(
    screenTitle: String,
    onBack: LambdaDispatcher,
    onRequest: ActionTask,
    onTryAll: ActionTask,
    onNetworkConfig: LambdaDispatcher,
    onLogout: LambdaDispatcher,
    onUrlClick: UrlCallbackHandler,
){

    // Keyed on all seven inputs, so any new callback instance rebuilds the ScreenContentLambda.
    // Its constructor takes onLogout before onTryAll, unlike this function's parameter order.
    val viewModelCreator = remember(screenTitle, onBack, onRequest, onLogout, onTryAll, onNetworkConfig, onUrlClick) {
        ScreenContentLambda(
            screenTitle,
            onBack,
            onRequest,
            onLogout,
            onTryAll,
            onNetworkConfig,
            onUrlClick
        )
    }

    // viewModel() uses the factory only when no HomeViewModel exists yet in the current store
    // owner. A later rebuilt creator does not replace an instance that already exists.
    val viewModel: HomeViewModel = viewModel(factory = ViewModelFactory(viewModelCreator, LocalDependencies.current))

    val wallboxesUi = currentWallboxesUi()

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when it returns.
    val uiState = viewModel.state
        .collectAsStateWithLifecycle()
        .value

    // The wallboxes UI renders the state and sends its events back through the bound onUiEvent
    // reference.
    wallboxesUi.Content(uiState, viewModel::onUiEvent)
}
