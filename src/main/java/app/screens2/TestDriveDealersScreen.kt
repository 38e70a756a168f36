/*
 * Renders the test drive dealers entry and detail in Compose, and maps the dealers response DTO to
 * domain objects. DealersContent and DealersEntry follow the same order of steps. They check for
 * preview mode first, then resolve a view model through the current ViewModelStoreOwner and Koin
 * scope, bind it, and collect its readState. DealersContent picks one composable by the state's
 * viewMode, while DealersEntry always passes its state to DealerDetailScaffold. toDealers is a
 * plain conversion with no Compose dependency.
 */
@file:JvmName("TestDriveDealersScreen")

package app.screens2

import androidx.compose.material.Surface
import app.R as Res
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.animation.PreviewContent
import app.biometric.SpinPinsObserverViewModel
import app.biometric.SpinStateHolder
import app.flow.map.ControlState
import app.flow.map.VentilationViewModel
import app.spin.ui.ConfirmLambdaHolder
import app.testdrive.TestDriveDealer
import app.testdrive.TestDriveDealerAddress
import app.testdrive.TestDriveDealerContact
import app.ui10.ViewModelBinder
import app.ui9.TextComposables
import app.ui9.resolveViewModel
import app.ui9.viewModelCreationExtras
import cz.prinenix.api.bff_test_drive.v2.TestDriveDealersResponseDto
import androidx.compose.ui.Modifier
import koin.compose.koinScope
import kotlin.math.roundToInt
import app.ui9.ContentSurface

/**
 * DealersContent — the dealers entry of the test drive feature.
 *
 * What is shown depends on the view mode of the view model's state.
 */
@Composable
fun DealersContent(
    modifier: Modifier
) {
    // Preview returns early, before any LocalViewModelStoreOwner lookup or view model resolution,
    // so preview rendering needs neither a store owner nor a Koin scope.
    val isPreview = PreviewContent.isInPreview()
    if (isPreview) {
      DealersPlaceholder(modifier = modifier)
        return
    }

    // With no owner in the composition, error() throws IllegalStateException and the entry cannot
    // render.
    val lifecycleOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val creationExtras = lifecycleOwner.viewModelCreationExtras
    val scope = koinScope()
    val vm = resolveViewModel(
        VentilationViewModel::class,
        lifecycleOwner.viewModelStore,
        extras = creationExtras,
        scope = scope,
    )

    ViewModelBinder.bind(vm)

    // The delegated state recomposes this function whenever readState emits, so the branch below
    // is chosen again from the latest viewMode.
    val uiState by vm.readState.collectAsState()
    // Every branch shows the same dealers title. Only FOCUSED, STARTED, RESUMED and DESTROYED wire
    // onOpenDetail, so CREATED and STOPPED render without a click handler here.
    when (uiState.viewMode) {
        ViewModerStatus.CREATED -> {
            TextComposables.plainButton(
                modifier = modifier,
                title = GuestUserScreens.stringResource(Res.string.test_drive_action_dealers)
            )
        }
        ViewModerStatus.FOCUSED -> {
            TextComposables.iconButton(
                modifier = modifier,
                title = GuestUserScreens.stringResource(Res.string.test_drive_action_dealers),
                icon = null,
                onClick = remember(vm) { vm::onOpenDetail }
            )
        }
        ViewModerStatus.STARTED -> {
            TextComposables.outlinedButton(
                modifier = modifier,
                title = GuestUserScreens.stringResource(Res.string.test_drive_action_dealers),
                subtitle = null,
                onClick = remember(vm) { vm::onOpenDetail }
            )
        }
        ViewModerStatus.RESUMED -> {
            TextComposables.filledButton(
                modifier = modifier,
                title = GuestUserScreens.stringResource(Res.string.test_drive_action_dealers),
                subtitle = null,
                onClick = remember(vm) { vm::onOpenDetail }
            )
        }
        // PAUSED emits nothing, so the modifier goes unused and the entry takes no space.
        ViewModerStatus.PAUSED -> {
            // Nothing is shown in this mode.
        }
        ViewModerStatus.STOPPED -> {
            ViewModernSkodaCard(
                modifier = modifier,
                title = GuestUserScreens.stringResource(Res.string.test_drive_action_dealers)
            )
        }
        ViewModerStatus.DESTROYED -> {
            DealerItem(
                uiState = uiState,
                modifier = modifier,
                onOpenDetail = remember(vm) { vm::onOpenDetail },
                onSwitchChanged = remember(vm) { vm::onSwitchChanged }
            )
        }
    }
}

@Composable
fun DealerItem(
    uiState: ControlState,
    modifier: Modifier,
    onOpenDetail: () -> Unit,
    onSwitchChanged: (Boolean) -> Unit,
) {
    SwitchItem(
        modifier = modifier
            .clipWithDefaultShape(uiState.isLoading)
            .let {
                if (uiState.isNotifySilentLoading && uiState.isSilentLoading)
                    it.alertBorder(SkodaTheme.colors.background)
                else it
            },
        title = GuestUserScreens.stringResource(Res.string.test_drive_action_dealers),
        subtitle = uiState.subtitle,
        description = uiState.description,
        checked = uiState.isSwitchChecked,
        silentLoading = true,
        enabled = uiState.isSwitchEnabled,
        onSwitchClick = onSwitchChanged,
        onClick = onOpenDetail,
    )
}

@Composable
fun DealersPlaceholder(modifier: Modifier) {
    // isPreview is passed as false explicitly, although this placeholder is reached only from the
    // preview path.
    PreviewContent.ContentSurface(
        isPreview = false,
        primaryContent = { ContentPadding(modifier = modifier) }
    )
}

/**
 * Dealers screen entry, driven by its view model state.
 */
@Composable
fun DealersEntry() {
    val isPreview = PreviewContent.isInPreview()
    if (isPreview) {
        DealersPreview()
        return
    }

    val lifecycleOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val creationExtras = lifecycleOwner.viewModelCreationExtras
    val scope = koinScope()
    val vm = resolveViewModel(
        SpinPinsObserverViewModel::class,
        lifecycleOwner.viewModelStore,
        extras = creationExtras,
        scope = scope,
    )

    ViewModelBinder.bind(vm)

    val uiState by vm.readState.collectAsState()
    // The whole state object is forwarded, so any field change recomposes the detail scaffold.
    DealerDetailScaffold(uiState = uiState)
}

@Composable
fun DealerDetailScaffold(uiState: SpinStateHolder) {
    Surface(color = SkodaTheme.colors.surface) {
        DealerDetailContent(uiState = uiState)
    }
}

@Composable
fun DealersPreview() {
    PreviewContent.ContentSurface(
        primaryContent = { ConfirmLambdaHolder.confirmLambda()}
    )
}

fun TestDriveDealersResponseDto.toDealers(): ArrayList<TestDriveDealer> {
    // mapTo fills an ArrayList presized to dealers.size and keeps the DTO order. An empty dealers
    // list yields an empty ArrayList.
    return dealers.mapTo(ArrayList(dealers.size)) { dealer ->
        TestDriveDealer(
            code = dealer.code,
            name = dealer.name,
            distanceKm = dealer.distanceInKm?.roundToInt(),
            address = dealer.address?.let { addr ->
                TestDriveDealerAddress(
                    street = addr.street,
                    city = addr.city,
                    zipCode = addr.zipCode
                )
            },
            contact = dealer.contact?.let { contact ->
                TestDriveDealerContact(
                    phone = contact.phone,
                    email = contact.email
                )
            }
        )
    }
}
