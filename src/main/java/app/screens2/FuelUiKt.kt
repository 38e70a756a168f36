/*
 * Builds a fuel consumption checkout screen in Compose and formats consumption figures for it.
 * FuelScreen gets a CheckoutViewModel from Koin, collects its state and passes that state,
 * together with the view model's callbacks, into ConsumptionContent. ConsumptionContent creates
 * one NavHostController and one SnackbarHostState and shares them with the effect helpers, the nav
 * host and the bottom bar. The helpers navigate on state or flow events, forward destination
 * changes, show snackbars and refresh the activity options menu. The functions at the end round a
 * consumption value, converting litres per 100 km into miles per gallon for the mile unit types,
 * and pair it with a unit label.
 */
@file:JvmName("FuelUiKt")

package app.screens2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.checkout2.CheckoutViewModel
import app.checkout2.ScreenState
import app.drive.ui.TargetReachedType
import app.format.FormattedDistance
import app.locals.LocalFlow
import app.measure.DistancePerVolumeUnit
import app.measure.UnitsType
import app.measure.VolumePerDistanceUnit
import app.ui9.ScreenEffects
import app.state5.ErrorInfo
import app.ui10.BindViewModel
import app.ui10.ErrorScreen
import app.ui10.ScaffoldWithToolbar
import client.localize
import org.koin.androidx.compose.koinViewModel
import app.format.ValueHelpers.formatDecimal

@Composable
fun ShowErrorOverlay(error: ErrorInfo, onAction: () -> Unit) {
    // The wrapper is remembered without keys, so it keeps calling the onAction passed on first
    // composition; the argument ErrorScreen hands it is ignored.
    val onErrorEvent: (Any?) -> Unit = remember { { onAction() } }
    ErrorScreen(error, onErrorEvent)
}

@Composable
fun FuelScreen() {
    val service = koinViewModel<CheckoutViewModel>()
    service.BindViewModel()
    // collectAsState triggers a recomposition of this screen on each new state emitted by
    // readState.
    val state = service.readState.collectAsState()
    DarkThemeContainer {
        ConsumptionContent(
            state.value,
            service::onEvent,
            service::onNavigationHandled,
            service::onDestinationChanged,
            service::onSnackbarAction,
            service::onSnackbarDismissed,
            service::onErrorAction,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ConsumptionContent(
    state: ScreenState,
    onEvent: (FuelConsumptionEvent) -> Unit,
    onNavigationHandled: () -> Unit,
    onDestinationChanged: (NavDestination) -> Unit,
    onSnackbarAction: () -> Unit,
    onSnackbarDismissed: () -> Unit,
    onErrorAction: () -> Unit,
) {
    // Both holders are remembered, so the same controller and snackbar host survive recomposition
    // and are shared by every helper below.
    val navController = rememberNavController()
    val snackBarHostState = remember {
        SnackbarHostState()
    }

    // Navigation requested through state only runs while the content, and so the nav host, is
    // shown.
    if (state.isContentVisible) {
        HandleErrorEffect(navController, state, onNavigationHandled)
    }

    ScreenEffects(null)

    ObserveLifecycle(navController, onDestinationChanged)

    ObserveEvents(navController)

    ShowAlert(snackBarHostState, state, onSnackbarAction, onSnackbarDismissed)

    ShowResultActions(state)

    HandleBackPress(navController)


    if (state.isContentVisible) {
        Column {
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .semantics { testTagsAsResourceId = true }
            ) {
                ShowLoading(navController, Modifier.fillMaxSize())

                // A testTagPostfix of "saved" yields the tag "snack_bar_saved"; a null snackbar
                // state or postfix falls back to "snack_bar".
                val modifier = Modifier.align(Alignment.BottomCenter).testTag(
                    state.snackBarState?.testTagPostfix?.let { "snack_bar_$it" } ?: "snack_bar"
                )
                SnackbarHostScreen(snackBarHostState, modifier, false)
            }

            BottomBar(navController, state, onEvent)
        }
    }

    // The progress, error and loading overlays are emitted after the main column and each depends
    // only on its own state flag, so several can appear at once.
    if (state.isInProgress) {
        ProgressScreen()
    }

    state.overlayErrorState?.let { errorState ->
        ShowErrorOverlay(errorState.error, onErrorAction)
    }
    val loadingState = state.loadingState
    if (loadingState.isVisible) {
        LoadingOverlay(text = loadingState.message)
    }
}

@Composable
fun HandleErrorEffect(
    navController: NavHostController,
    state: ScreenState,
    onNavigationHandled: () -> Unit,
) {
    val navigationEvent = state.navigationEvent
    if (navigationEvent != null) {
        // SideEffect runs after every successful composition, so as long as the state still
        // carries the event each recomposition navigates again; onNavigationHandled is called
        // right after so the view model can drop it.
        SideEffect {
            navController.navigate(navigationEvent.route)
            onNavigationHandled()
        }
    }
}

@Composable
fun ObserveEvents(navController: NavHostController) {
    val events = LocalFlow.current
    // Keyed on the flow, collection restarts if a different flow is provided and is cancelled when
    // this leaves composition.
    LaunchedEffect(events) {
        events.collect { route ->
            navController.navigate(route)
        }
    }
}

@Composable
fun ObserveLifecycle(
    navController: NavHostController,
    onDestinationChanged: (NavDestination) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // NavController calls a newly added listener at once with the current destination if there
        // is one, so the view model also hears the start destination.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            onDestinationChanged(destination)
        }
        navController.addOnDestinationChangedListener(listener)
        // Removing the listener on dispose, or when the lifecycle owner changes, keeps old
        // registrations from firing twice.
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }
}

@Composable
fun ShowLoading(
    navController: NavHostController,
    modifier: Modifier,
) {
    AppNavHost(navController, modifier, null)
}

@Composable
fun ShowAlert(
    snackBarHostState: SnackbarHostState,
    state: ScreenState,
    onSnackbarAction: () -> Unit,
    onSnackbarDismissed: () -> Unit,
) {
    val snackBarState = state.snackBarState
    if (snackBarState != null) {
        // Keyed on the snackbar state, a new value cancels the pending showSnackbar, which
        // dismisses the visible one, and shows the new message; the call suspends until the user
        // acts or it is dismissed.
        LaunchedEffect(snackBarState) {
            when (snackBarHostState.showSnackbar(snackBarState.message, snackBarState.actionLabel)) {
                SnackbarResult.ActionPerformed -> onSnackbarAction()
                SnackbarResult.Dismissed -> onSnackbarDismissed()
            }
        }
    }
}

@Composable
fun HandleBackPress(navController: NavHostController) {
    val context = LocalContext.current
    // If no ComponentActivity is found, the function returns before registering anything, so the
    // menu is never refreshed.
    val activity = context.findActivity() as? ComponentActivity ?: return

    val onDestination: (NavDestination) -> Unit = { activity.invalidateOptionsMenu() }
    // Refreshes the options menu after each composition for the current destination; the listener
    // below covers changes that happen between compositions.
    SideEffect {
        navController.currentDestination?.let(onDestination)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            onDestination(destination)
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }
}

@Composable
fun TargetReachedContent(
    modifier: Modifier,
    type: TargetReachedType,
    onCloseClicked: () -> Unit,
    onClickContinue: () -> Unit,
) {
    // Both when blocks cover the three TargetReachedType values, so title and body always come
    // from a matching pair of localize keys.
    val title = when (type) {
        TargetReachedType.CORRECTION -> localize("target_reached_correction_title")
        TargetReachedType.BREAKING -> localize("target_reached_reverse_title")
        TargetReachedType.ACCELERATION -> localize("target_reached_pullout_title")
    }
    val body = when (type) {
        TargetReachedType.CORRECTION -> localize("target_reached_correction_text")
        TargetReachedType.BREAKING -> localize("target_reached_reverse_text")
        TargetReachedType.ACCELERATION -> localize("target_reached_pullout_text")
    }
    ScaffoldWithToolbar(
        modifier,
        localize("target_reached_top_bar_title"),
        true,
        title,
        false,
        false,
        null,
        { Text(body) },
        { TargetReachedActions(type, onCloseClicked, onClickContinue) },
        null,
        null,
        onClickContinue
    )
}

@Composable
fun ShowResultActions(state: ScreenState) {
    // Without warning data no dialog is composed; the lambdas below just forward to the alert
    // state's own handlers.
    val alertState = state.warningDataState ?: return
    val onConfirm = { alertState.onPositiveClick() }
    val onDismiss = { alertState.onNegativeClick() }
    val onDismissRequest = { alertState.onDismiss() }
    RemoteAuthorizationScreen(
        title = alertState.title,
        description = alertState.description,
        onPositiveClick = onConfirm,
        positiveButtonText = alertState.positiveButtonText,
        onNegativeClick = onDismiss,
        negativeButtonText = alertState.negativeButtonText,
        onDismissRequest = onDismissRequest,
    )
}

fun formatConsumption(consumption: Double, unitsType: UnitsType): String {
    val formatted = toFormattedValue(consumption, unitsType)
    // Joins the rounded value and unit label with a single space.
    return formatted.value + " " + formatted.unit
}

// Rounds to one decimal; the mile types convert from litres per 100 km
// (282.48 for imperial gallons, 235.21 for US gallons).
fun roundConsumption(consumption: Double, unitsType: UnitsType): Double {
    return when (unitsType) {
        // For example 7.25 becomes 72.5, Math.round gives 73 and the result is 7.3.
        UnitsType.KM -> Math.round(consumption * 10.0) / 10.0
        // A value of 8.0 L/100 km gives 282.48 / 8 = 35.31, scaled to 353.1, rounded to 353, so
        // 35.3 mpg; zero or negative input returns 0.0 instead of dividing.
        UnitsType.MILE_UK -> if (consumption <= 0.0) 0.0 else Math.round(282.48 / consumption * 10.0) / 10.0
        // The same 8.0 L/100 km gives 235.21 / 8 = 29.40125, scaled and rounded to 294, so 29.4
        // mpg.
        UnitsType.MILE_US -> if (consumption <= 0.0) 0.0 else Math.round(235.21 / consumption * 10.0) / 10.0
    }
}

fun toFormattedValue(consumption: Double, unitsType: UnitsType): FormattedDistance {
    return when (unitsType) {
        UnitsType.KM -> FormattedDistance(
            value = formatDecimal(roundConsumption(consumption, unitsType), 1),
            unit = formatUnitName(VolumePerDistanceUnit.LiterPer100Km),
        )
        // Both mile types use the MilePerGallon label and differ only in the conversion factor
        // applied by roundConsumption.
        UnitsType.MILE_UK -> FormattedDistance(
            value = formatDecimal(roundConsumption(consumption, unitsType), 1),
            unit = formatUnitName(DistancePerVolumeUnit.MilePerGallon),
        )
        UnitsType.MILE_US -> FormattedDistance(
            value = formatDecimal(roundConsumption(consumption, unitsType), 1),
            unit = formatUnitName(DistancePerVolumeUnit.MilePerGallon),
        )
    }
}
