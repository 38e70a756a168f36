/*
 * Composables for a subscription license label and a route-type filter screen, plus a suspend
 * helper that waits for a lifecycle to start. LicenseStatusScreen writes the given license state
 * and its label text into a Koin-provided view model each time it composes. It then draws
 * LicenseLabel from the view model's collected state. RouteTypeScreen collects FilterViewModel
 * state and passes the view model's handlers down to RouteTypeContent. RouteTypeContent wires both
 * system back and the toolbar back item to one onGoBack callback.
 */
@file:JvmName("LicenseRouteScreens")
package app.ui9

import app.ui.compose3.SheetContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.valvaria.FilterState
import app.valvaria.FilterViewModel
import app.valvaria.onBorderCrossings
import app.valvaria.onFerries
import app.valvaria.onMotorways
import app.valvaria.onTollRoads
import app.components.TabText
import app.ui9.ScreenEffects
import app.ui10.ActiveLifecycleEffect
import app.license.SubscriptionLicenseState
import app.license.ui.LicenseStatusViewModel
import app.textfield.TextStyles
import app.theme2.LocalSemanticColors
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem

@Composable
fun LicenseStatusScreen(subscriptionLicenseState: SubscriptionLicenseState, modifier: Modifier) {
    val viewModel = koinViewModel<LicenseStatusViewModel>()
    // The label is drawn from this collected state rather than from the parameter, so it shows
    // whatever the view model state currently holds.
    val uiStateValue by viewModel.state.collectAsState()

    // Pushes the incoming license state and its label text into the view model state.
    viewModel.setState(
        viewModel.currentState().copy(
            licenseState = subscriptionLicenseState,
            licenseLabel = licenseLabelText(subscriptionLicenseState, viewModel.licenseLabelBuilder),
        )
    )

    with(uiStateValue) {
        // Only Expired selects the error color; every other license state uses the outline color.
        LicenseLabel(labelText = licenseLabel, isExpired = licenseState == SubscriptionLicenseState.Expired, modifier = modifier)
    }
}

@Composable
fun LicenseLabel(
    labelText: String,
    isExpired: Boolean,
    modifier: Modifier = Modifier,
) {
    TabText(
        text = labelText,
        style = TextStyles.Small,
        backgroundColor = androidx.compose.ui.graphics.Color.Unspecified,
        color = if (isExpired) LocalSemanticColors.current.error else LocalSemanticColors.current.outline,
        modifier = modifier,
    )
}

@Composable
fun RouteTypeScreen() {
    val viewModel = koinViewModel<FilterViewModel>()
    ActiveLifecycleEffect(viewModel = viewModel)
    val uiState by viewModel.readState.collectAsState()

    RouteTypeContent(
        uiState = uiState,
        onGoBack = viewModel::onGoBack,
        onFerries = viewModel::onFerries,
        onMotorways = viewModel::onMotorways,
        onTollRoads = viewModel::onTollRoads,
        onBorderCrossings = viewModel::onBorderCrossings,
    )
}

@Composable
fun RouteTypeContent(
    uiState: FilterState,
    onGoBack: () -> Unit,
    onFerries: () -> Unit,
    onMotorways: () -> Unit,
    onTollRoads: () -> Unit,
    onBorderCrossings: () -> Unit,
) {
    // System back and the toolbar back item share onGoBack, so both exits behave the same way.
    BackHandler(onBack = onGoBack)
    Scaffold(
        topBar = { RouteTypeTopBar(onGoBack = onGoBack) },
    ) { padding ->
        SheetContent(
            uiState = uiState,
            onFerries = onFerries,
            onMotorways = onMotorways,
            onTollRoads = onTollRoads,
            onBorderCrossings = onBorderCrossings,
            modifier = Modifier.padding(padding),
        )
    }
}

// Suspends until the lifecycle has reached at least the STARTED state.
suspend fun Lifecycle.awaitStarted() {
    // Enum order makes STARTED and RESUMED both return at once, without adding an observer.
    if (currentState >= Lifecycle.State.STARTED) return
    // Held outside the suspend block so the finally clause can reach the observer after a resume
    // or a cancellation.
    var observer: LifecycleEventObserver? = null
    try {
        return suspendCancellableCoroutine { cont ->
            val localObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START && cont.isActive) {
                    cont.resume(Unit)
                }
            }
            observer = localObserver
            addObserver(localObserver)
        }
    } finally {
        // Runs on normal return and on cancellation, so the observer never outlives the wait; it
        // stays null if it was never added.
        observer?.let(::removeObserver)
    }
}

@Composable
private fun RouteTypeTopBar(onGoBack: () -> Unit) {
    // This back item calls the same onGoBack that RouteTypeContent also passes to BackHandler.
    Toolbar(navigation = BackItem(onClick = onGoBack))
}
