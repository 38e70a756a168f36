/*
 * Builds the Compose screens for vehicle service backups: a continue-confirmation screen and a
 * backup list screen with apply and delete flows. Each public screen gets its view model from
 * Koin, calls BindViewModel on it, and passes remembered lambdas to a stateless layout that takes
 * only state and callbacks, so previews can call the layout with no view model. The backup screen
 * is drawn from one state snapshot. A non-null error replaces everything; otherwise a scaffold is
 * drawn, plus whichever dialogs and loading overlays the state's flags turn on. The file also
 * provides a clickable modifier that reports a tri-state toggle state to accessibility semantics.
 */
@file:JvmName("BackupScreensKt")

package app.screens2

import app.R as CommonRes
import androidx.compose.material3.Text
import app.theme2.AppTheme
import androidx.compose.ui.res.stringResource
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import app.backup.ApplyDeleteState as BackupState
import app.backup.BackupViewModel2 as BackupViewModel
import app.ui10.BindViewModel
import app.ui10.ErrorScreens
import app.ui9.ContentSurface
import app.ui9.TextComposables.isAccessibilityEnabled
import app.backup.BackupContinueViewModel as WarningLambdaHolder
import cz.beldavik.prinenix.feature.vehicleservicesbackup.model.BackupContent
import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.res.painterResource
import app.theme2.icon
import app.backup.backupName
import app.backup.onApplyCancel
import app.backup.onApplyConfirm
import app.backup.onApplyShow
import app.backup.onBatteryProtectionOk
import app.backup.onDeleteCancel
import app.backup.onDeleteConfirm
import app.backup.onDeleteShow
import app.backup.onErrorConsumed
import app.backup.onGoBack
import app.backup.onOpenBackupContent
import app.ui10.showError
import app.theme2.body
import app.theme2.headline
import app.theme2.screenBottomPadding
import app.theme2.screenTopPadding
import app.theme2.spacingLarge
import app.theme2.spacingMedium
import app.theme2.spacingSmall

/**
 * Asks the user to confirm deleting the named backup; the dialog's own confirm action takes no
 * argument, so the name is bound here before onConfirm is called.
 */
@Composable
private fun ConfirmDeleteDialog(
    name: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val title = stringResource(CommonRes.string.feature_vehicle_services_backup_delete_backup_title)
    val message = stringResource(CommonRes.string.feature_vehicle_services_backup_delete_backup_message)
    val confirmLabel = stringResource(CommonRes.string.feature_vehicle_services_backup_delete_cta_confirm)
    val dismissLabel = stringResource(CommonRes.string.feature_vehicle_services_backup_cta_cancel)
    // Keyed on both name and onConfirm, so the bound lambda is rebuilt only when one of them
    // changes. Without the name key, a new backup name would keep calling onConfirm with the old
    // name.
    val handleConfirm = remember(name, onConfirm) { { onConfirm(name) } }

    AlertDialog(
        title = title,
        message = message,
        onDismiss = onDismiss,
        dismissLabel = dismissLabel,
        confirmLabel = confirmLabel,
        onConfirm = handleConfirm,
        onDismissClick = onDismiss,
    )
}

/**
 * Despite its name, this dialog uses the apply/restore strings and is used only for the apply
 * flow. It binds the name into onConfirm in the same way as the delete dialog.
 */
@Composable
private fun ConfirmRenameDialog(
    name: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val title = stringResource(CommonRes.string.feature_vehicle_services_backup_apply_backup_title)
    val message = stringResource(CommonRes.string.feature_vehicle_services_backup_apply_backup_message)
    val confirmLabel = stringResource(CommonRes.string.feature_vehicle_services_backup_apply_cta_restore)
    val dismissLabel = stringResource(CommonRes.string.feature_vehicle_services_backup_cta_cancel)
    val handleConfirm = remember(name, onConfirm) { { onConfirm(name) } }

    AlertDialog(
        title = title,
        message = message,
        onDismiss = onDismiss,
        dismissLabel = dismissLabel,
        confirmLabel = confirmLabel,
        onConfirm = handleConfirm,
        onDismissClick = onDismiss,
    )
}

/**
 * Entry point for the continue-confirmation screen; the view model's onContinue and onCancel
 * become the layout's apply and cancel actions.
 */
@Composable
fun ContinueConfirmationScreen(modifier: Modifier = Modifier) {
    // With accessibility enabled, it shows the preview layout, whose callbacks default to no-ops,
    // and returns before any view model is obtained or bound.
    if (isAccessibilityEnabled()) {
        ContinueConfirmationScreenPreview()
        return
    }

    val viewModel = koinViewModel<WarningLambdaHolder>()
    viewModel.BindViewModel()
    BackupContentLayout(
        modifier = modifier,
        onApply = remember(viewModel) { { viewModel.onContinue() } },
        onCancel = remember(viewModel) { { viewModel.onCancel() } },
    )
}

/**
 * Stateless full-screen layout: title, info row, then two buttons at the bottom. Both default
 * callbacks do nothing, which lets the preview call it with no arguments.
 */
@Composable
fun BackupContentLayout(
    modifier: Modifier = Modifier,
    onApply: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.background, RectangleShape)
            .fillMaxSize()
            .padding(
                start = AppTheme.dimens.spacingLarge,
                top = AppTheme.dimens.screenTopPadding,
                end = AppTheme.dimens.spacingLarge,
                bottom = AppTheme.dimens.screenBottomPadding,
            ),
    ) {
        // System back calls the same onCancel as the back button, so both leave the screen the
        // same way.
        BackHandler(onBack = onCancel)
        Text(
            text = stringResource(CommonRes.string.feature_vehicle_services_backup_continue_confirmation_title),
            style = AppTheme.typography.headline,
        )
        Spacer(Modifier.height(AppTheme.dimens.spacingLarge))
        Row {
            Icon(
                painter = painterResource(CommonRes.drawable.ic_backup_info),
                contentDescription = null,
                tint = AppTheme.colors.icon,
            )
            Spacer(Modifier.width(AppTheme.dimens.spacingSmall))
            Text(
                text = stringResource(CommonRes.string.feature_vehicle_services_backup_continue_confirmation_info),
                style = AppTheme.typography.body,
            )
        }
        // A weighted spacer with fill takes all leftover height in the column, which pushes the
        // two buttons to the bottom.
        Spacer(Modifier.weight(1f, fill = true))
        PrimaryButton(
            text = stringResource(CommonRes.string.feature_vehicle_services_backup_cta_continue),
            onClick = onApply,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        SecondaryButton(
            text = stringResource(CommonRes.string.feature_vehicle_services_backup_cta_back),
            onClick = onCancel,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = AppTheme.dimens.spacingMedium),
        )
    }
}

/**
 * Connects BackupViewModel to BackupScreenContent. Each callback is remembered with the view model
 * as the key, so the lambdas stay the same across recompositions and are rebuilt only if the view
 * model instance changes.
 */
@Composable
fun VehicleServicesBackupScreen() {
    val viewModel = koinViewModel<BackupViewModel>()
    viewModel.BindViewModel()
    // collectAsState recomposes this screen each time readState emits, so every emitted state is
    // drawn in full.
    val state by viewModel.readState.collectAsState()
    BackupScreenContent(
        state = state,
        onGoBack = remember(viewModel) { { viewModel.onGoBack() } },
        onApplyConfirm = remember(viewModel) { { backup: String -> viewModel.onApplyConfirm(backup) } },
        onApplyShow = remember(viewModel) { { viewModel.onApplyShow() } },
        onApplyCancel = remember(viewModel) { { viewModel.onApplyCancel() } },
        onDeleteConfirm = remember(viewModel) { { backup: String -> viewModel.onDeleteConfirm(backup) } },
        onDeleteShow = remember(viewModel) { { viewModel.onDeleteShow() } },
        onDeleteCancel = remember(viewModel) { { viewModel.onDeleteCancel() } },
        onOpenBackupContent = remember(viewModel) { { backupName: BackupContent -> viewModel.onOpenBackupContent(backupName) } },
        onBatteryProtectionOk = remember(viewModel) { { viewModel.onBatteryProtectionOk() } },
        onErrorConsumed = remember(viewModel) { { viewModel.onErrorConsumed() } },
    )
}

/**
 * Draws one state snapshot; no local UI state is kept, and every user action goes back to the view
 * model through a callback.
 */
@Composable
fun BackupScreenContent(
    state: BackupState,
    onApplyConfirm: (String) -> Unit,
    onApplyShow: () -> Unit,
    onApplyCancel: () -> Unit,
    onOpenBackupContent: (BackupContent) -> Unit,
    onDeleteConfirm: (String) -> Unit,
    onDeleteShow: () -> Unit,
    onDeleteCancel: () -> Unit,
    onGoBack: () -> Unit,
    onBatteryProtectionOk: () -> Unit,
    onErrorConsumed: () -> Unit,
) {
    val error = state.error
    // An error takes priority. After showing it, the early return skips the scaffold, dialogs and
    // overlays until onErrorConsumed leads to a state whose error is null.
    if (error != null) {
        ErrorScreens.showError(
            error = error,
            onDismiss = { onErrorConsumed() },
        )
        return
    }

    Scaffold(
        topBar = { BackupTopBar(state = state, onGoBack = onGoBack) },
        bottomBar = { BackupBottomBar(onApplyShow = onApplyShow, onDeleteShow = onDeleteShow) },
    ) { contentPadding ->
        BackupContentList(
            state = state,
            onOpenBackupContent = onOpenBackupContent,
            contentPadding = contentPadding,
        )
    }

    // Copied to a local so the null checks below can smart-cast it to a non-null value.
    val backup = state.backup
    // The apply dialog needs both the flag and a selected backup; if the flag is set while backup
    // is null, nothing is shown.
    if (state.showApplyDialog && backup != null) {
        ConfirmRenameDialog(
            name = backup.backupName,
            onConfirm = onApplyConfirm,
            onDismiss = onApplyCancel,
        )
    }

    // The safe call is non-null only when backup is non-null, so this check also smart-casts
    // backup. It additionally requires backupName to be non-null.
    if (state.showDeleteDialog && backup?.backupName != null) {
        ConfirmDeleteDialog(
            name = backup.backupName,
            onConfirm = onDeleteConfirm,
            onDismiss = onDeleteCancel,
        )
    }

    // This dialog has no dismiss label and an empty onDismiss, so in this code only the confirm
    // action reports back, through onBatteryProtectionOk.
    if (state.showBatteryLimitExceededDialog) {
        val title = stringResource(CommonRes.string.feature_vehicle_services_backup_battery_limit_exceeded_title)
        val message = stringResource(CommonRes.string.feature_vehicle_services_backup_battery_limit_exceeded_message)
        val confirmLabel = stringResource(CommonRes.string.feature_vehicle_services_backup_cta_ok)

        AlertDialog(
            title = title,
            message = message,
            onDismiss = {},
            dismissLabel = null,
            confirmLabel = confirmLabel,
            onConfirm = onBatteryProtectionOk,
        )
    }

    // Each flag is checked on its own, so the two loading overlays, like the dialogs above, can be
    // composed together if more than one flag is set.
    if (state.applyInProgress) {
        LoadingOverlay(text = stringResource(CommonRes.string.feature_vehicle_services_backup_apply_backup_loading))
    }

    if (state.deleteInProgress) {
        LoadingOverlay(text = stringResource(CommonRes.string.feature_vehicle_services_backup_delete_backup_loading))
    }
}

/**
 * Shows the layout inside ContentSurface with its no-op default callbacks;
 * ContinueConfirmationScreen also uses it when accessibility is enabled.
 */
@Preview
@Composable
fun ContinueConfirmationScreenPreview() = ContentSurface {
    BackupContentLayout()
}

// Clickable that also exposes the given tri-state toggle state to semantics.
fun Modifier.clickableBackupModifier(
    state: ToggleableState,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit,
): Modifier = inspectable(inspectorInfo = NoInspectorInfo) {
    // The toggleable state is added to this node's semantics without merging children, next to the
    // click action and role that clickable provides. The state comes from the parameter each time,
    // so callers must pass the current value for it to change.
    Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            role = role,
            onClick = onClick,
        )
        .semantics(mergeDescendants = false) { toggleableState = state }
}
