@file:JvmName("VehicleServicesKt")
@file:OptIn(ExperimentalMaterialApi::class)

package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.backup.BackupListState
import app.backup.VehicleServicesViewModel
import app.backup.onErrorConsumed
import app.backup.onGoBack
import app.backup.onOpenCreateVehicleServices
import app.backup.onOpenVehicleServicesBackupDetail
import app.backup.onRefresh
import app.biometric.SpinState
import app.biometric.SpinViewModel
import app.components.isAccessibilityEnabled
import app.textfield.CheckableItem2
import app.textfield.ResourceIcon
import app.theme2.SurfaceStyle
import app.ui9.ContentSurface
import app.quaralix.ScreenContentLambda
import app.theme2.screenHorizontal
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder
import org.koin.androidx.compose.koinViewModel

/*
 * The arms of app/screens2/VehicleServicesKt.kt (left out of the build) that built callers reach: the vehicle
 * services route (NavScreen's vehicleServicesBackup destination), its content and the backup list that its content
 * slot shows (DispatchFunction kind 22 restarts it), and the spin settings rows with their empty scaffold (for the
 * settings list's kind 8, which does not draw them yet: SpinViewModel's state refresh asks the S-PIN bridge for the
 * biometric status). The info text of the original is called only from callers outside the build.
 */

@Composable
fun BackupDetailContent(state: BackupListState, onAction: (String) -> Unit) {
    Column(modifier = Modifier) {
        Column(
            modifier = Modifier
                .padding(horizontal = ThemeUtils.getSpacing().screenHorizontal)
        ) {
            Spacer(
                modifier = Modifier.height(ThemeUtils.getSpacing().extraLarge)
            )
            StyledText(
                text = stringResource(R.string.vehicle_services_toggle_subtitle),
                color = ThemeUtils.currentColors().tertiary,
                style = ThemeUtils.getTypography().titleMedium
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ThemeUtils.getSpacing().large)
            )
            StyledText(
                text = stringResource(R.string.vehicle_services_description),
                color = ThemeUtils.currentColors().onTertiary,
                style = ThemeUtils.getTypography().bodyMedium
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ThemeUtils.getSpacing().small)
            )
        }
        // Only the list part scrolls; the header Column above stays fixed and uses
        // screenHorizontal padding, while the list uses listHorizontal.
        LazyColumn(
            modifier = Modifier.padding(horizontal = ThemeUtils.getSpacing().padding)
        ) {
            // Items come from state; onAction gets the String each item passes, and it is not used
            // anywhere else in this composable.
            vehicleServiceItems(state, onAction)
        }
    }
}

/**
 * One row a backup of [state] (its name, then its car and date), each handing the backup's id to [onAction];
 * when the list is empty and not loading, the empty-list text.
 */
fun LazyListScope.vehicleServiceItems(state: BackupListState, onAction: (String) -> Unit) {
    if (state.backups.isEmpty() && !state.isLoading) {
        item {
            StyledText(
                text = stringResource(R.string.vehicle_services_list_empty),
                modifier = Modifier.padding(vertical = ThemeUtils.getSpacing().medium),
                color = ThemeUtils.currentColors().onTertiary,
                style = ThemeUtils.getTypography().bodyMedium
            )
        }
    }
    items(state.backups, key = { it.id }) { backup ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAction(backup.id) }
                .padding(vertical = ThemeUtils.getSpacing().small)
                .testTag("vehicle_services_backup_item")
        ) {
            StyledText(
                text = backup.name,
                color = ThemeUtils.currentColors().tertiary,
                style = ThemeUtils.getTypography().titleMedium
            )
            StyledText(
                text = backup.description,
                color = ThemeUtils.currentColors().onTertiary,
                style = ThemeUtils.getTypography().bodyMedium
            )
        }
    }
}

@Composable
fun VehicleServicesScreen() {
    // The view model comes from the owner's store (Koin's view model factory), so it outlives
    // recomposition and is shared by every call that uses the same owner and class.
    val viewModel = koinViewModel<VehicleServicesViewModel>()
    ViewModelBinder.bind(viewModel)
    // The value is read once per composition and passed down as a plain snapshot, so
    // VehicleServicesContent does not depend on the flow.
    val value = viewModel.readState.collectAsState().value
    VehicleServicesContent(
        state = value,
        onGoBack = { viewModel.onGoBack() },
        onOpenDetail = { viewModel.onOpenVehicleServicesBackupDetail(it) },
        onOpenCreate = { viewModel.onOpenCreateVehicleServices() },
        onErrorConsumed = { viewModel.onErrorConsumed() },
        onRefresh = { viewModel.onRefresh() }
    )
}

@Composable
fun VehicleServicesContent(
    state: BackupListState,
    onGoBack: () -> Unit,
    onOpenDetail: (String) -> Unit,
    onOpenCreate: () -> Unit,
    onErrorConsumed: () -> Unit,
    onRefresh: () -> Unit
) {
    // Remembered before the error branch so the refresh status is created on every composition,
    // whether or not an error is showing.
    val status = rememberPullRefreshState(state.isLoading, onRefresh)
    // A non-null error replaces the whole screen with the error view; the scaffold is built only
    // when state.error is null. Dismissing calls onErrorConsumed so the view model can clear the
    // error and let the list come back.
    state.error?.let { error ->
        ErrorScreens.showError(
            error,
            { onErrorConsumed() }
        )
    } ?: run {
        // The top bar is ScreenContentLambda's toolbar 12 (title and back item).
        Scaffold(
            topBar = { ScreenContentLambda(12, onGoBack)() },
            bottomBar = { VehicleServicesBottomBar(state, onOpenCreate) },
            content = { padding -> VehicleServicesList(state, status, onOpenDetail, Modifier.padding(padding)) }
        )
    }
}

/** The create button: shown with the content (full access or the licences view), enabled while a backup can be made. */
@Composable
private fun VehicleServicesBottomBar(state: BackupListState, onOpenCreate: () -> Unit) {
    if (!state.showContent) return
    PrimaryButton(
        text = stringResource(R.string.vehicle_services_create_backup),
        onClick = onOpenCreate,
        modifier = Modifier
            .fillMaxWidth()
            .padding(ThemeUtils.getSpacing().padding)
            .testTag("vehicle_services_create"),
        enabled = state.canCreateBackup
    )
}

/** The backup list under the pull-to-refresh [status]: pulling calls the refresh that [status] was made with. */
@Composable
private fun VehicleServicesList(state: BackupListState, status: PullRefreshState, onOpenDetail: (String) -> Unit, modifier: Modifier) {
    Box(modifier.fillMaxSize().pullRefresh(status)) {
        BackupDetailContent(state, onOpenDetail)
        PullRefreshIndicator(state.isLoading, status, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
fun BiometricSpinRoute() {
    // With accessibility enabled the spin route never creates or binds SpinViewModel; only the
    // empty scaffold is shown.
    if (isAccessibilityEnabled()) {
        EmptyScaffold()
    } else {
        val viewModel = koinViewModel<SpinViewModel>()
        ViewModelBinder.bind(viewModel)
        val state = viewModel.readState.collectAsState()
        BiometricSpinItems(
            state = state.value,
            onToggle = { viewModel.onChangeBiometricSpinState() },
            onSpin = { viewModel.onChangeSpin() }
        )
    }
}

@Composable
fun BiometricSpinItems(
    state: SpinState,
    onToggle: () -> Unit,
    onSpin: () -> Unit
) {
    // The spin row and the biometric row are shown independently; each brings its own spacer.
    if (state.isSpinVisible) {
        SettingsToggle(
            title = stringResource(R.string.spin_settings_spin_debug),
            leadingIcon = ResourceIcon(R.drawable.ic_spin),
            onClick = onSpin,
            horizontalPadding = SurfaceStyle.style.current.margin,
            testTag = "settings_item_spin"
        )
        VerticalSpacer(
            modifier = Modifier.padding(horizontal = SurfaceStyle.style.current.margin)
        )
    }
    if (state.isBiometricSectionVisible) {
        // The checkbox and the row click both call onToggle.
        SettingsToggle(
            title = stringResource(R.string.common_use_biometrics),
            subtitle = stringResource(R.string.biometrics_drawer_title),
            leadingIcon = CheckableItem2({ _: Boolean -> onToggle() }, state.isBiometricSpinEnabled),
            onClick = { if (state.isBiometricChecked) onToggle() },
            horizontalPadding = SurfaceStyle.style.current.margin,
            testTag = "settings_item_spin_biometrics"
        )
        VerticalSpacer(
            modifier = Modifier.padding(horizontal = SurfaceStyle.style.current.margin)
        )
    }
}

/** The spin rows as a preview draws them (the S-PIN row shown, no actions), on the content surface. */
@Composable
fun EmptyScaffold() {
    ContentSurface {
        BiometricSpinItems(SpinState(5, true), {}, {})
    }
}
