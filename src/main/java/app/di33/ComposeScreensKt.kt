/*
 * Builds the Compose UI for pairing a vehicle by QR code and for managing a vehicle once it is
 * paired. PairingRoute gets PairingViewModel from Koin and puts the DefaultVehicleRegistry into
 * the shared stateHolder. It then collects the view model's state and shows either the loading
 * StatusRow or PairingDialogs, wiring each callback to a view model method. PairingDialogs renders
 * nothing until a VIN is known. It layers permission and unpair dialogs over either an error
 * screen or a Scaffold, working out isPaired and the connection state from the registry. A
 * fragment handed to onShowFragment replaces all pairing content until onCloseFragment clears it.
 * Coroutines started in the route's scope are cancelled whenever the route stops.
 */
@file:JvmName("ComposeScreensKt")

package app.di33

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.compose.material3.CircularProgressIndicator
import components.BackTopBar
import components.ConfirmationDialog
import components.PrimaryButton
import components.SecondaryButton
import components.TertiaryButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.permission3.PairingViewModel
import app.permission3.VehiclePairingState
import registry.DefaultVehicleRegistry
import car.pairing.PairingState
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui9.LifecycleEffect as LifecycleEffects
import app.ui9.ContentSurface as ScreenBackground
import components.testTagRes
import vehicle.Connected
import technology.veltenor.cat.genx.ConnectionState
import vehicle.Vehicle
import vehicle.VehicleRegistry
import technology.veltenor.cat.genx.VehicleImpl
import widgets.ErrorScreen
import widgets.StatusView
import widgets.connect
import app.permission3.onBluetoothPermissionDialogDismiss
import app.permission3.onDismissPairingDialog
import app.permission3.onErrorCancel
import app.permission3.onErrorRetry
import app.permission3.onGoBack
import app.permission3.onIsAllowedToPairWith
import app.permission3.onLocationPermissionDialogDismiss
import app.permission3.onOpenPermissionSettings
import app.permission3.onOpenQrInfo
import app.permission3.onPairingCancelled
import app.permission3.onPairingFailed
import app.permission3.onPairingInProgress
import app.permission3.onPairingSucceeded
import app.permission3.onRemovePairingDialogPositive
import app.permission3.onScan
import app.permission3.onShowQrCodeError
import app.permission3.onStart
import app.permission3.onUnpairVehicle
import app.screens2.iconTint
import app.theme2.body
import app.theme2.headline
import vehicle.createFragment

/**
 * Must be assigned before it is first read, because reading a lateinit property while it is unset
 * throws UninitializedPropertyAccessException.
 */
lateinit var rpaAction: (Any?) -> Any?

// Registry of paired vehicles, provided by PairingRoute.
val stateHolder: MutableState<VehicleRegistry?> = mutableStateOf(null)

val defaultSize = 200.dp

/**
 * The vehicle actions appear only when isPaired is true, while the scan button is always shown but
 * enabled only when isPaired is false. A paired vehicle therefore has to be unpaired before
 * another scan can start. Every callback is passed through unchanged.
 */
@Composable
internal fun ScanScreen(
    vehicle: Vehicle?,
    connectionState: ConnectionState?,
    isPaired: Boolean,
    onShowFragment: (Fragment) -> Unit,
    onCloseFragment: () -> Unit,
    scope: CoroutineScope,
    onScan: () -> Unit,
    onPairingInProgress: () -> Unit,
    onPairingSucceeded: () -> Unit,
    onPairingCancelled: () -> Unit,
    onPairingFailed: (PairingState) -> Unit,
    onShowQrCodeError: () -> Unit,
    onIsAllowedToPairWith: (String) -> Boolean,
    onUnpairVehicle: () -> Unit
) {
    ScreenBackground {
        Column {
            if (isPaired) {
                // PermissionDialog is declared as an extension on ColumnScope, so it can only be
                // called inside a Column like this one.
                PermissionDialog(connectionState, vehicle, onShowFragment, onCloseFragment, onUnpairVehicle)
            }
            QrCodeSection(
                scope = scope,
                enabled = !isPaired,
                onScan = onScan,
                onPairingInProgress = onPairingInProgress,
                onPairingSucceeded = onPairingSucceeded,
                onPairingCancelled = onPairingCancelled,
                onPairingFailed = onPairingFailed,
                onShowQrCodeError = onShowQrCodeError,
                onIsAllowedToPairWith = onIsAllowedToPairWith
            )
        }
    }
}

/**
 * Draws two stacked buttons rather than a dialog: the first opens a fragment built from the
 * vehicle, and the second unpairs it.
 */
@Composable
internal fun ColumnScope.PermissionDialog(
    connectionState: ConnectionState?,
    vehicle: Vehicle?,
    onShowFragment: (Fragment) -> Unit,
    onCloseFragment: () -> Unit,
    onUnpairVehicle: () -> Unit
) {
    // The first action is only available while the vehicle is connected.
    val isConnected = connectionState == Connected
    // If connectionState is null or anything other than Connected, the button is disabled. A click
    // with a null vehicle does nothing, and otherwise onCloseFragment is passed into
    // createFragment.
    PrimaryButton(
        text = stringResource(2131889058),
        onClick = { vehicle?.let { onShowFragment(it.createFragment(onCloseFragment)) } },
        enabled = isConnected
    )
    Spacer(Modifier.height(LocalDimensions.current.medium))
    // No enabled argument is passed here, unlike the button above, so this button does not depend
    // on the connection state.
    SecondaryButton(
        text = stringResource(2131889059),
        onClick = { onUnpairVehicle() }
    )
}

/**
 * The Connected state gets a single headline. Any other state gets a different headline followed
 * by three icon rows, each separated by a medium spacer.
 */
@Composable
internal fun PairingStatus(
    connectionState: ConnectionState
) {
    Column {
        if (connectionState == Connected) {
            Text(
                text = stringResource(2131889057),
                style = LocalTypography.current.headline
            )
        } else {
            Text(
                text = stringResource(2131889053),
                style = LocalTypography.current.headline
            )
            Spacer(Modifier.height(LocalDimensions.current.medium))
            DescriptionText(stringResource(2131889052))
            Spacer(Modifier.height(LocalDimensions.current.medium))
            DescriptionText(stringResource(2131889051))
            Spacer(Modifier.height(LocalDimensions.current.medium))
            DescriptionText(stringResource(2131889050))
        }
    }
}

/**
 * Every callback defaults to a no-op, and the allow-check defaults to true, so callers may leave
 * out any of them. PairingRoute supplies all of them.
 */
@Composable
internal fun PairingDialogs(
    state: VehiclePairingState,
    onShowFragment: (Fragment) -> Unit,
    onCloseFragment: () -> Unit,
    scope: CoroutineScope,
    onGoBack: () -> Unit = {},
    onOpenPermissionSettings: () -> Unit = {},
    onLocationPermissionDialogDismiss: () -> Unit = {},
    onBluetoothPermissionDialogDismiss: () -> Unit = {},
    onOpenQrInfo: () -> Unit = {},
    onScan: () -> Unit = {},
    onPairingInProgress: () -> Unit = {},
    onPairingSucceeded: () -> Unit = {},
    onPairingCancelled: () -> Unit = {},
    onPairingFailed: (PairingState) -> Unit = {},
    onShowQrCodeError: () -> Unit = {},
    onIsAllowedToPairWith: (String) -> Boolean = { true },
    onErrorRetry: () -> Unit = {},
    onErrorCancel: () -> Unit = {},
    onUnpairVehicle: () -> Unit = {},
    onDismissPairingDialog: () -> Unit = {},
    onRemovePairingDialogPositive: () -> Unit = {}
) {
    // Nothing is drawn until the state carries a VIN, and the reads of state.vehicleVin.value
    // below depend on this check.
    if (state.vehicleVin == null) return

    // The Box stacks the dialogs over the main content. Each dialog has its own flag, so more than
    // one can be on screen at once.
    Box {
        if (state.removePairingDialogVisible) {
            // Confirming goes through scope.launch instead of calling the handler directly, so it
            // runs as a child of the route's scope, which is cancelled on stop.
            ConfirmationDialog(
                title = stringResource(2131889048),
                text = stringResource(2131889047),
                onDismissRequest = onDismissPairingDialog,
                confirmText = stringResource(2131889059),
                dismissText = stringResource(2131886786),
                onConfirm = { scope.launch { onRemovePairingDialogPositive() } },
                onDismiss = onDismissPairingDialog
            )
        }
        // The Bluetooth and location dialogs share onOpenPermissionSettings for confirm and differ
        // only in which dismiss handler they call.
        if (state.showBluetoothPermissionDialog) {
            ConfirmationDialog(
                title = stringResource(2131889068),
                text = stringResource(2131889067),
                onDismissRequest = onBluetoothPermissionDialogDismiss,
                confirmText = stringResource(2131886800),
                onConfirm = onOpenPermissionSettings,
                dismissText = stringResource(2131886786),
                onDismiss = onBluetoothPermissionDialogDismiss
            )
        }
        if (state.showLocationPermissionDialog) {
            ConfirmationDialog(
                title = stringResource(2131889070),
                text = stringResource(2131889069),
                onDismissRequest = onLocationPermissionDialogDismiss,
                confirmText = stringResource(2131886800),
                onConfirm = onOpenPermissionSettings,
                dismissText = stringResource(2131886786),
                onDismiss = onLocationPermissionDialogDismiss
            )
        }
        // A local copy allows the null check to smart-cast the value for ErrorScreen. A non-null
        // error replaces the whole Scaffold.
        val error = state.error
        if (error == null) {
            // stateHolder is null until PairingRoute fills it, so pairedIds can be null. The `==
            // true` then makes isPaired false. For example, a null registry gives `null == true`,
            // which is false, while a registry whose paired IDs contain the VIN gives true.
            val pairedIds = stateHolder.value?.pairedVehicleIds
            // Calling collectAsState without an initial value requires a StateFlow, and it
            // recomposes this block whenever the set of paired IDs changes.
            val pairedIdsState = pairedIds?.collectAsState()
            val isPaired = pairedIdsState?.value?.contains(state.vehicleVin.value) == true
            val vehicle = stateHolder.value?.getVehicle(state.vehicleVin.value, null)
            // A null vehicle stays null through the nullable cast, which leaves both
            // connectionFlow and connectionState null.
            val connectionFlow = (vehicle as VehicleImpl?)?.connectionState
            // A null connectionState makes ContentSwitch show ErrorContent and disables the first
            // button in PermissionDialog.
            val connectionState = connectionFlow?.collectAsState()?.value
            // ScanScreen goes in the bottomBar slot, and the body gets the Scaffold's padding so
            // it does not sit under either bar.
            Scaffold(
                topBar = { BackTopBar(onBack = onGoBack) },
                bottomBar = {
                    ScanScreen(
                        vehicle = vehicle,
                        connectionState = connectionState,
                        isPaired = isPaired,
                        onShowFragment = onShowFragment,
                        onCloseFragment = onCloseFragment,
                        scope = scope,
                        onScan = onScan,
                        onPairingInProgress = onPairingInProgress,
                        onPairingSucceeded = onPairingSucceeded,
                        onPairingCancelled = onPairingCancelled,
                        onPairingFailed = onPairingFailed,
                        onShowQrCodeError = onShowQrCodeError,
                        onIsAllowedToPairWith = onIsAllowedToPairWith,
                        onUnpairVehicle = onUnpairVehicle
                    )
                }
            ) { padding ->
                Box(Modifier.padding(padding)) {
                    ContentSwitch(connectionState, isPaired, onOpenQrInfo)
                }
            }
        } else {
            // The retry and cancel handlers are wrapped in new lambdas rather than passed
            // directly.
            ErrorScreen(
                error,
                onRetry = { onErrorRetry() },
                onCancel = { onErrorCancel() }
            )
        }
    }
}

/**
 * Draws a row with a fixed icon tinted from the semantic colors, a small gap, and then the text
 * moved down by the extraSmall top padding.
 */
@Composable
internal fun DescriptionText(
    text: String
) {
    Row {
        Icon(
            painter = painterResource(2131231444),
            contentDescription = null,
            tint = LocalSemanticColors.current.iconTint()
        )
        Spacer(Modifier.width(LocalDimensions.current.small))
        Text(
            text = text,
            modifier = Modifier.padding(top = LocalDimensions.current.extraSmall),
            style = LocalTypography.current.body
        )
    }
}

/**
 * PairingRoute uses this only while vehicleLoading is true, so the spinner check here is also true
 * whenever it is reached from there. StatusView gets the state through its update callback, which
 * calls bind(state).
 */
@Composable
internal fun StatusRow(
    state: VehiclePairingState
) {
    // The spinner, the status view and the close-button column are layered in the same full-size
    // Box.
    Box(Modifier.fillMaxSize()) {
        if (state.vehicleLoading) {
            CircularProgressIndicator()
        }
        StatusView(update = { it.bind(state) })
        Column {
            IconButton(onClick = {}) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
            // The weighted spacer takes all the height left in the Column below the close button.
            Spacer(Modifier.weight(1f))
        }
    }
}

// Hosts the view of the given fragment.
@Composable
internal fun BackNavigation(
    modifier: Modifier,
    fragment: Fragment
) {
    // Fragment.requireView throws IllegalStateException if the fragment has no view yet, so the
    // fragment passed in must already have created its view.
    AndroidView(
        factory = { fragment.requireView() },
        modifier = modifier
    )
}

/**
 * Entry composable for pairing. It wires PairingViewModel into the screens in this file and
 * connects their lifetime to the lifecycle.
 */
@Composable
fun PairingRoute() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // koinViewModel scopes the view model to the current ViewModelStoreOwner, so it persists
    // across recompositions.
    val viewModel = koinViewModel<PairingViewModel>()
    connect(viewModel)
    // This is assigned on every composition of the route and must happen before PairingDialogs
    // reads stateHolder further down in the same pass.
    stateHolder.value = koinInject<DefaultVehicleRegistry>()
    // Sends system back presses to the view model instead of the default back handling.
    BackHandler { viewModel.onGoBack() }
    // Kept in remember so the shown fragment persists across recompositions.
    val fragmentState = remember { mutableStateOf<Fragment?>(null) }
    // While a fragment is shown it replaces the whole pairing content.
    val fragmentShown = fragmentState.value?.let { BackNavigation(Modifier.fillMaxSize(), it) }
    if (fragmentShown == null) {
        // readState is collected without an initial value, so it must be a StateFlow. Its current
        // value picks between the loading view and the dialogs.
        val state = viewModel.readState.collectAsState()
        if (state.value.vehicleLoading) {
            StatusRow(state.value)
        } else {
            // onCloseFragment removes the fragment through the activity's supportFragmentManager
            // only when the context is a FragmentActivity. It clears fragmentState in every case,
            // so the pairing content comes back even if the cast fails.
            PairingDialogs(
                state = state.value,
                onShowFragment = { fragmentState.value = it },
                onCloseFragment = {
                    fragmentState.value?.let { fragment ->
                        (context as? FragmentActivity)?.supportFragmentManager
                            ?.beginTransaction()
                            ?.remove(fragment)
                            ?.commit()
                    }
                    fragmentState.value = null
                },
                scope = scope,
                onGoBack = viewModel::onGoBack,
                onOpenPermissionSettings = viewModel::onOpenPermissionSettings,
                onLocationPermissionDialogDismiss = viewModel::onLocationPermissionDialogDismiss,
                onBluetoothPermissionDialogDismiss = viewModel::onBluetoothPermissionDialogDismiss,
                onOpenQrInfo = viewModel::onOpenQrInfo,
                onScan = viewModel::onScan,
                onPairingInProgress = viewModel::onPairingInProgress,
                onPairingSucceeded = viewModel::onPairingSucceeded,
                onPairingCancelled = viewModel::onPairingCancelled,
                onPairingFailed = viewModel::onPairingFailed,
                onShowQrCodeError = viewModel::onShowQrCodeError,
                onIsAllowedToPairWith = viewModel::onIsAllowedToPairWith,
                onErrorRetry = viewModel::onErrorRetry,
                onErrorCancel = viewModel::onErrorCancel,
                onUnpairVehicle = viewModel::onUnpairVehicle,
                onDismissPairingDialog = viewModel::onDismissPairingDialog,
                onRemovePairingDialogPositive = viewModel::onRemovePairingDialogPositive
            )
        }
    }
    // onStart hands the composition scope to the view model. onStop cancels only that scope's
    // children, so the scope itself stays active and the next start can launch into it again,
    // while coroutines left from the QR button and the dialogs are cancelled.
    LifecycleEffects(
        onStart = { viewModel.onStart(scope) },
        onStop = { scope.coroutineContext.cancelChildren() }
    )
}

/**
 * On click, onScan is called first and synchronously. After that, startPairing is launched in the
 * given scope with the remaining callbacks, so a stop of the route cancels it.
 */
@Composable
fun QrCodeSection(
    scope: CoroutineScope,
    enabled: Boolean,
    onScan: () -> Unit,
    onPairingInProgress: () -> Unit,
    onPairingSucceeded: () -> Unit,
    onPairingCancelled: () -> Unit,
    onPairingFailed: (PairingState) -> Unit,
    onShowQrCodeError: () -> Unit,
    onIsAllowedToPairWith: (String) -> Boolean
) {
    // The test tag uses the same resource ID as the button text.
    PrimaryButton(
        modifier = Modifier.testTagRes(2131889055),
        text = stringResource(2131889055),
        onClick = {
            onScan()
            scope.launch {
                startPairing(
                    onIsAllowedToPairWith,
                    onPairingInProgress,
                    onPairingSucceeded,
                    onPairingCancelled,
                    onPairingFailed,
                    onShowQrCodeError
                )
            }
        },
        iconRes = 2131231778,
        enabled = enabled
    )
}

/**
 * Shows a headline and body text, then after a large spacer a tertiary button that calls
 * onOpenQrInfo.
 */
@Composable
fun ErrorContent(
    onOpenQrInfo: () -> Unit
) {
    Column {
        Text(
            text = stringResource(2131889064),
            style = LocalTypography.current.headline
        )
        Spacer(Modifier.height(LocalDimensions.current.medium))
        Text(
            text = stringResource(2131889063),
            style = LocalTypography.current.body
        )
        Spacer(Modifier.height(LocalDimensions.current.large))
        TertiaryButton(
            modifier = Modifier.testTagRes(2131889062),
            text = stringResource(2131889062),
            onClick = onOpenQrInfo,
            iconRes = 2131231478
        )
    }
}

/**
 * PairingStatus is shown only when the vehicle is paired and a connection state is known. For
 * example, isPaired true with a null state shows ErrorContent, and isPaired false shows
 * ErrorContent whatever the state is.
 */
@Composable
fun ContentSwitch(
    connectionState: ConnectionState?,
    isPaired: Boolean,
    onOpenQrInfo: () -> Unit
) {
    if (isPaired && connectionState != null) {
        PairingStatus(connectionState)
    } else {
        ErrorContent(onOpenQrInfo)
    }
}
