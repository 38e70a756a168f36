/*
 * Builds the Compose screens for a vehicle services backup list and a biometric and spin settings
 * section. VehicleServicesScreen and BiometricSpinRoute each get a ViewModel from the current
 * ViewModelStoreOwner and Koin scope, bind it to the lifecycle, collect its state and pass that
 * state, with lambdas that call the ViewModel, to a stateless composable. VehicleServicesContent
 * shows an error screen while the state holds an error, and otherwise a Scaffold whose slots get
 * the state and callbacks. BackupDetailContent and BackupInfoContent lay out themed text blocks;
 * BackupInfoContent clips every text by the loading flag. If there is no ViewModelStoreOwner, both
 * routes fail before any ViewModel is made.
 */
@file:JvmName("VehicleServicesKt")

package app.screens2

import androidx.compose.foundation.layout.Spacer
import app.theme2.screenHorizontal
import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.backup.BackupListState
import app.backup.VehicleServicesViewModel
import app.biometric.SpinState
import app.biometric.SpinViewModel
import app.quaralix.ScreenContentLambda
import app.compose2.PageContentLambda
import app.spin.ui.SuccessLambdaHolder
import app.textfield.CheckableItem2
import app.textfield.ResourceIcon
import app.theme2.SurfaceStyle
import app.ui.components.ComposableLambda
import app.ui10.ContentSizer
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder
import app.ui9.clipWithDefaultShape
import app.ui9.viewModelCreationExtras
import app.ui9.viewModelFor
import koin.compose.currentKoinScope

@Composable
fun BackupDetailContent(state: BackupListState, onAction: (String) -> Unit) {
    // The outer Column puts a fixed text header, padded by screenHorizontal, above a lazy list
    // that uses the smaller spacing padding, so the header stays outside the list's items.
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
        LazyColumn(
            modifier = Modifier.padding(horizontal = ThemeUtils.getSpacing().padding)
        ) {
            // The state and onAction go unchanged to vehicleServiceItems, which adds the list
            // rows; onAction takes one String from the row that was acted on.
            vehicleServiceItems(state, onAction)
        }
    }
}

@Composable
fun BackupInfoContent(state: BackupListState) {
    // The modifier from ContentSizer.verticalScroll, built over a remembered scroll state, is
    // stored in maxWidth and used as the Column's modifier below, so its padding and scroll
    // settings apply to the whole text block.
    val maxWidth = ContentSizer.verticalScroll(
        Modifier.padding(horizontal = ThemeUtils.getSpacing().screenHorizontal), ContentSizer.rememberScrollState(1),
        false,
        14
    )
    // titleMedium is read once and shared by every heading-style text below, so all of them change
    // together.
    val style = ThemeUtils.getTypography().titleMedium
    Column(
        modifier = maxWidth
    ) {
        Spacer(
            modifier = Modifier.height(ThemeUtils.getSpacing().extraLarge)
        )
        StyledText(
            text = stringResource(R.string.spin_settings_button_info_title),
            modifier = Modifier.clipWithDefaultShape(state.isLoading),
            color = ThemeUtils.currentColors().tertiary,
            style = style
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(ThemeUtils.getSpacing().large)
        )
        StyledText(
            text = stringResource(R.string.common_cancel),
            modifier = Modifier.clipWithDefaultShape(state.isLoading),
            color = ThemeUtils.currentColors().onTertiary,
            style = ThemeUtils.getTypography().bodyMedium
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(ThemeUtils.getSpacing().medium)
        )
        StyledText(
            text = stringResource(R.string.vehicle_services_error_info_title),
            modifier = Modifier.clipWithDefaultShape(state.isLoading),
            color = ThemeUtils.currentColors().tertiary,
            style = style
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(ThemeUtils.getSpacing().small)
        )
        StyledText(
            text = stringResource(R.string.vehicle_services_list_empty),
            modifier = Modifier.clipWithDefaultShape(state.isLoading),
            color = ThemeUtils.currentColors().tertiary,
            style = style
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(ThemeUtils.getSpacing().large)
        )
        // This last line appears only when showContent is false; when it is true, the block ends
        // with the large spacer above.
        if (!state.showContent) {
            StyledText(
                text = stringResource(R.string.vehicle_services_rename_vehicle),
                modifier = Modifier.clipWithDefaultShape(state.isLoading),
                color = ThemeUtils.currentColors().tertiary,
                style = style
            )
        }
    }
}

@Composable
fun BiometricSpinRoute() {
    // In the accessibility branch no SpinViewModel is created or bound at all; only the empty
    // surface is drawn.
    if (isAccessibilityEnabled()) {
        EmptyScaffold()
    } else {
        // checkNotNull throws IllegalStateException with this message when no owner is in the
        // composition, so this screen needs a ViewModelStoreOwner higher up the tree.
        val owner = checkNotNull(
            LocalViewModelStoreOwner.current
        ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val extras: CreationExtras = owner.viewModelCreationExtras()
        val scope = currentKoinScope()
        val viewModel = viewModelFor(
            modelClass = SpinViewModel::class,
            viewModelStore = owner.viewModelStore,
            extras = extras,
            scope = scope
        )
        // This route passes lifecycleScoped = true, while VehicleServicesScreen uses the binder's
        // default.
        ViewModelBinder.bindToLifecycle(
            viewModel = viewModel,
            lifecycleScoped = true
        )
        // collectAsState recomposes BiometricSpinItems with each new SpinState that the ViewModel
        // emits.
        val state = viewModel.getReadState().collectAsState()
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
    // The spin row and the biometric row are checked separately, so a screen may show both, one or
    // none. For example, isSpinVisible false with isBiometricSectionVisible true draws only the
    // biometric toggle and its spacer.
    if (state.isSpinVisible) {
        val spinDebug = stringResource(R.string.spin_settings_spin_debug)

        SettingsToggle(
            title = spinDebug,
            icon = ResourceIcon(R.drawable.ic_spin),
            onClick = onSpin,
            margin = SurfaceStyle.style.current.margin,
            tag = "settings_item_spin"
        )
        VerticalSpacer(
            modifier = Modifier.padding(horizontal = SurfaceStyle.style.current.margin)
        )
    }
    if (state.isBiometricSectionVisible) {
        val biometrics = stringResource(R.string.common_use_biometrics)
        // The check mark uses isBiometricSpinEnabled, while the row's enabled flag uses
        // isBiometricChecked; these are separate fields and can differ. Both the check mark and
        // the row click call onToggle, so either tap reaches onChangeBiometricSpinState.
        val checkableItem2 = CheckableItem2(
            toggleItem = { onToggle() },
            isChecked = state.isBiometricSpinEnabled
        )
        SettingsToggle(
            title = biometrics,
            subtitle = stringResource(R.string.biometrics_drawer_title),
            icon = checkableItem2,
            enabled = state.isBiometricChecked,
            onClick = onToggle,
            margin = SurfaceStyle.style.current.margin,
            tag = "settings_item_spin_biometrics"
        )
        VerticalSpacer(
            modifier = Modifier.padding(horizontal = SurfaceStyle.style.current.margin)
        )
    }
}

@Composable
fun EmptyScaffold() {
    // The surface draws the shared SuccessLambdaHolder.successLambda as its content.
    ContentSurface(
        content = SuccessLambdaHolder.successLambda
    )
}

@Composable
fun VehicleServicesScreen() {
    val owner = checkNotNull(
        LocalViewModelStoreOwner.current
    ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val extras: CreationExtras = owner.viewModelCreationExtras()
    val scope = currentKoinScope()
    val viewModel = viewModelFor(
        modelClass = VehicleServicesViewModel::class,
        viewModelStore = owner.viewModelStore,
        extras = extras,
        scope = scope
    )
    // Unlike BiometricSpinRoute, this binding passes no lifecycleScoped argument.
    ViewModelBinder.bindToLifecycle(
        viewModel = viewModel
    )
    // The current state value is read on each recomposition and passed down, so
    // VehicleServicesContent needs no access to the ViewModel.
    val value = viewModel.getReadState().collectAsState().value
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
    // rememberRefresh takes the loading flag and refresh callback; its result is passed only to
    // the content slot, so the list body uses the refresh status.
    val status = rememberRefresh(state.isLoading, onRefresh)
    // While state.error is not null, only the error screen is drawn and its dismiss calls
    // onErrorConsumed; the run block draws the Scaffold once error is null.
    state.error?.let { error ->
        ErrorScreens.showError(
            message = error,
            onDismiss = {
                onErrorConsumed()
            }
        )
    } ?: run {
        // Each Scaffold slot is a lambda holder built from the screen number and the state or
        // callbacks it needs; the top bar gets only onGoBack, and the bottom bar gets the state
        // and onOpenCreate.
        Scaffold(
            topBar = ScreenContentLambda(
                screen = 12,
                onGoBack = onGoBack
            ),
            bottomBar = PageContentLambda(
                screen = 13,
                state = state,
                onOpenCreate = onOpenCreate
            ),
            content = ComposableLambda(
                screen = 3,
                state = state,
                status = status,
                onOpenDetail = onOpenDetail
            )
        )
    }
}
