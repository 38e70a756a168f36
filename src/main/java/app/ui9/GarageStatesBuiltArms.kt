@file:JvmName("GarageStatesKt")
@file:OptIn(ExperimentalMaterialApi::class)
// The part of GarageStates.kt (left out of the build) that the start needs: createResourceItem, the
// bottom sheet's menu items (OnboardingListContent), and the garage screen (route `garage`) with the parts it draws,
// copied (the screen collects its view model's state, readState; the sheet gets the plain Modifier where the
// original passed null).
package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.compose3.bindViewModel
import app.compose3.showError
import app.garage.GarageState
import app.garage.GuestViewModel
import app.garage.VehicleCardItem
import app.garage.onBack
import app.garage.onDeleteAnyway
import app.garage.onRetryGarage
import app.garage.onDeleteCancel
import app.garage.onDeleteConfirm
import app.garage.onErrorConsumed
import app.garage.isRefreshDisabled
import app.garage.onAddVehicle
import app.garage.onMenuAction
import app.garage.onOpenZalviTia
import app.garage.onUpdateAction
import app.garage.onVehicleDelete
import app.garage.onVehicleEdit
import app.garage.onVehiclePick
import app.garage.onVehicleSelect
import app.garage.vehicleItems
import app.screens2.BottomSheetUtils.BottomSheetContainer
import app.screens2.ItemListSection
import app.screens2.LoadingOverlay
import app.screens2.SectionDivider
import app.screens2.StyledText
import app.shared4.R
import app.state5.ErrorInfo
import app.textfield.ListItemData
import app.textfield.ListItemSurface
import app.textfield.Toolbar
import app.theme2.LocalDimensions
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui.toolbar.BackNavigation
import app.ui2.VehicleCardContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun createResourceItem(
    labelRes: Int,
    onClick: () -> Unit,
): ListItemData {
    // The resource entry name doubles as the test tag, so R.string.update is tagged "update".
    // labelRes must be a real resource id, or the lookup throws.
    val resourceEntryName = LocalContext.current.resources.getResourceEntryName(labelRes)
    return ListItemData(
        primaryText = stringResource(labelRes),
        primaryTextTestTag = resourceEntryName,
        onClick = onClick,
    )
}

@Composable
fun showEmptyState() {
    // The empty and error states differ only in strings and test tags. The header uses the small
    // top padding and the body the medium one.
    val titleText = stringResource(R.string.garage_empty_state_title)
    val textStyles = TypographyDefaults.current
    StyledText(
        text = titleText,
        modifier = Modifier
            .padding(top = LocalDimensions.current.small)
            .fillMaxWidth()
            .testTag("garage_empty_header"),
        style = textStyles.displayMedium,
    )
    val bodyText = stringResource(R.string.garage_empty_state_body)
    StyledText(
        text = bodyText,
        modifier = Modifier
            .padding(top = LocalDimensions.current.medium)
            .fillMaxWidth()
            .testTag("garage_empty_body"),
        style = textStyles.bodyMedium,
    )
}

@Composable
fun showErrorState() {
    val titleText = stringResource(R.string.garage_error_title)
    val textStyles = TypographyDefaults.current
    StyledText(
        text = titleText,
        modifier = Modifier
            .padding(top = LocalDimensions.current.small)
            .fillMaxWidth()
            .testTag("garage_error_header"),
        style = textStyles.displayMedium,
    )
    val bodyText = stringResource(R.string.garage_error_body)
    StyledText(
        text = bodyText,
        modifier = Modifier
            .padding(top = LocalDimensions.current.medium)
            .fillMaxWidth()
            .testTag("garage_error_body"),
        style = textStyles.bodyMedium,
    )
}

@Composable
fun showGarageScreen() {
    val vm = koinViewModel<GuestViewModel>()
    // The view model is obtained from Koin and bound before its resources are collected, so the
    // first collected state comes from a bound model.
    bindViewModel(vm, false)
    val obs by vm.readState.collectAsState()
    // The sheet starts hidden. Its state and the coroutine scope are shared by the sheet actions
    // and the vehicle cards so that both control the same sheet.
    val layoutState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val cmd = rememberCoroutineScope()
    BottomSheetContainer(
        layoutState,
        {
            // The sheet actions are bound to the view model's update and back handlers.
            showActionButtons(vm::onUpdateAction, vm::onBack, layoutState, cmd)
        },
        {
            showGarageContent(
                garageState = obs,
                onVehicleSelect = vm::onVehicleSelect,
                onRefresh = vm::onRefresh,
                // The toolbar's back arrow (the original garage screen binds onGoBack, NoArgReference kind 28)
                onBack = vm::onBack,
                onAddVehicle = vm::onAddVehicle,
                onVehicleEdit = vm::onVehicleEdit,
                onVehicleDelete = vm::onVehicleDelete,
                onConfirmDeleteWithBackup = vm::onDeleteConfirm,
                onConfirmDelete = vm::onDeleteAnyway,
                onDismissDialog = vm::onDeleteCancel,
                onErrorAction = vm::onErrorConsumed,
                onRetry = vm::onRetryGarage,
                onMenuAction = vm::onMenuAction,
                onVehiclePick = vm::onVehiclePick,
                onOpenZalviTia = vm::onOpenZalviTia,
                sheetState = layoutState,
                scope = cmd,
            )
        },
        Modifier,
    )
}

@Composable
fun showGarageContent(
    garageState: GarageState,
    onVehicleSelect: (VehicleCardItem) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit = {},
    onAddVehicle: () -> Unit,
    onVehicleEdit: (VehicleCardItem) -> Unit,
    onVehicleDelete: (VehicleCardItem) -> Unit,
    onConfirmDeleteWithBackup: () -> Unit = {},
    onConfirmDelete: () -> Unit = {},
    onDismissDialog: () -> Unit = {},
    onErrorAction: (ErrorInfo) -> Unit = {},
    onRetry: () -> Unit = {},
    onMenuAction: () -> Unit,
    sheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    onVehiclePick: (VehicleCardItem) -> Unit = onVehicleSelect,
    onOpenZalviTia: () -> Unit = {},
) {
    // The pull-refresh state is remembered before the early error return, so it is created the
    // same way on every recomposition whichever branch is taken.
    val refreshState = rememberPullRefreshState(garageState.isRefreshing, onRefresh)
    val err = garageState.error
    // An error replaces the whole screen, so the toolbar, list and any open dialog or overlay are
    // left out until the state carries no error. The retry lambda calls onRetry lazily, so a later
    // recomposition with a different callback is still honoured.
    if (err != null) {
        showError(err, onErrorAction) { onRetry() }
        return
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Toolbar(
            modifier = Modifier.zIndex(1f),
            title = stringResource(R.string.garage_title),
            navigation = BackNavigation(onBack),
        )
        // Refresh is gated by isRefreshDisabled, not isRefreshing. A disabled gesture still leaves
        // the indicator showing whatever isRefreshing reports.
        Box(modifier = Modifier.pullRefresh(refreshState, !garageState.isRefreshDisabled)) {
            Column(modifier = Modifier.fillMaxSize()) {
                SectionDivider(null, false)
                showVehicleList(
                    garageState,
                    onRefresh,
                    onAddVehicle,
                    onVehicleSelect,
                    onVehicleEdit,
                    onVehicleDelete,
                    onMenuAction,
                    sheetState,
                    scope,
                    onVehiclePick,
                    onOpenZalviTia,
                )
            }
            // The indicator is drawn after the list inside the same Box, so it sits on top of the
            // list at the top edge.
            PullRefreshIndicator(
                garageState.isRefreshing,
                refreshState,
                Modifier.align(Alignment.TopCenter),
            )
        }
    }
    // The two delete dialogs are driven by separate flags and are not exclusive. If both are set,
    // both dialogs are composed and share onDismissDialog.
    if (garageState.isDeleteDialogVisible) {
        showConfirmDialog(
            onConfirm = onConfirmDelete,
            onDismiss = onDismissDialog,
        )
    }
    if (garageState.isDeleteWithBackupDialogVisible) {
        showWarningDialog(
            onConfirm = onConfirmDeleteWithBackup,
            onDismiss = onDismissDialog,
        )
    }
    if (garageState.isBackupLoading) {
        LoadingOverlay(text = stringResource(R.string.backup_in_progress))
    }
    // Deletion shows the untitled overlay, which blocks the list while it runs. It is checked
    // separately from the backup overlay, so both can be drawn
    // at once.
    if (garageState.isDeleteLoading) {
        LoadingOverlay()
    }
}

@Composable
fun showConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        title = stringResource(R.string.delete),
        text = stringResource(R.string.garage_delete_message),
        onDismissRequest = onDismiss,
        confirmText = stringResource(R.string.yes),
        onConfirm = onConfirm,
        dismissText = stringResource(R.string.no),
        onDismiss = onDismiss,
    )
}

@Composable
fun showWarningDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        title = stringResource(R.string.delete_with_backup_title),
        text = stringResource(R.string.delete_with_backup_message),
        onDismissRequest = onDismiss,
        confirmText = stringResource(R.string.yes),
        onConfirm = onConfirm,
        dismissText = stringResource(R.string.no),
        onDismiss = onDismiss,
    )
}

@Composable
fun showActionButtons(
    onUpdateAction: () -> Unit,
    onBack: () -> Unit,
    sheetState: ModalBottomSheetState,
    scope: CoroutineScope,
) {
    // Each action starts hiding the sheet in the given scope and then calls its callback at once,
    // without waiting for the hide animation to finish.
    val updateItem = createResourceItem(
        labelRes = R.string.update,
        onClick = {
            scope.launch { sheetState.hide() }
            onUpdateAction()
        },
    )
    val backItem = createResourceItem(
        labelRes = R.string.back,
        onClick = {
            scope.launch { sheetState.hide() }
            onBack()
        },
    )

    ItemListSection(
        items = listOf(updateItem, backItem),
        modifier = Modifier.padding(vertical = LocalDimensions.current.medium),
    )
}

@Composable
fun showVehicleCard(
    vehicle: VehicleCardItem,
    modifier: Modifier,
    onClick: () -> Unit,
    onOptionsClick: () -> Unit,
    onVehicleAction: (VehicleCardItem) -> Unit,
    sheetState: ModalBottomSheetState,
    scope: CoroutineScope,
) {
    // Selection is shown through the surface's selected flag taken from the item itself, not
    // tracked locally.
    ListItemSurface(
        modifier.testTag("vehicle_card"),
        { onClick() },
        vehicle.isSelected,
    ) {
        VehicleCardContent(vehicle, onOptionsClick, scope, sheetState, onVehicleAction)
    }
}

@Composable
fun showVehicleList(
    garageState: GarageState,
    onRefresh: () -> Unit,
    onAddVehicle: () -> Unit,
    onVehicleSelect: (VehicleCardItem) -> Unit,
    onVehicleEdit: (VehicleCardItem) -> Unit,
    onVehicleDelete: (VehicleCardItem) -> Unit,
    onMenuAction: () -> Unit,
    sheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    onVehiclePick: (VehicleCardItem) -> Unit = onVehicleSelect,
    onOpenZalviTia: () -> Unit = {},
) {
    // Every vehicle item gets at least 215dp of height and the full width. Spacing and outer
    // padding come from the medium surface size.
    val itemModifier = Modifier
        .heightIn(min = 215.dp)
        .fillMaxWidth()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(LocalDimensions.current.medium),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        vehicleItems(
            garageState,
            itemModifier,
            onRefresh,
            onAddVehicle,
            onMenuAction,
            onVehicleSelect,
            onVehicleEdit,
            onVehicleDelete,
            sheetState,
            scope,
            onVehiclePick,
            onOpenZalviTia,
        )
    }
}
