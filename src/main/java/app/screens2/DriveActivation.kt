/*
 * Builds the drive-activation screen in Compose. ActivationContent reads the state exposed by an
 * ActivationFlowHolder and shows its dialogs. It then passes plain values and bound holder methods
 * into ActivationScreen, which wraps a direction-dependent body in a ToolbarScaffold. The button
 * and hold sections render the park-in button with its hint, and a square hold control whose
 * events map to the start and stop callbacks. A permission-result dispatcher, two linear
 * interpolation helpers and a remembered permission launcher sit alongside.
 */
package app.screens2

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.flow.holder.ActivationFlowHolder
import app.ui.theme2.ButtonStyleLocal
import app.theme.ThemeAccessors
import app.ui.theme2.ColorRole
import app.ui.theme2.ValueFactoryHolder
import app.ui10.LoyaltyTouchButton
import app.ui10.ToolbarScaffold
import client.localize
import kotlin.math.roundToInt

@Composable
fun ParkInButtonSection(
    modifier: Modifier,
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onLongPress: () -> Unit
) {
    // The Box stacks the hint text and the button in the same area rather than laying them out in
    // sequence.
    Box {
        renderLabeledText(
            label = null,
            text = localize("drive_activation_park_in_button_hint_tooltip"),
            textColor = ColorRole.Primary,
            alignment = TooltipPosition.CENTER
        )
        LoyaltyTouchButton(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = ValueFactoryHolder.factoryValue.m),
            text = localize("drive_activation_park_in_button_text"),
            enabled = enabled,
            loading = loading,
            buttonStyle = ThemeAccessors.colorScheme.button.driveFilled,
            onClick = onClick,
            onLongPress = onLongClick,
            onLongClick = onLongPress
        )
    }
}

@Composable
fun MotorStartHintSection(
    weight: LayoutWeightElement,
    enabled: Boolean,
    status: ActivationRequestStatus,
    onStart: () -> Unit,
    onStop: () -> Unit
) {
    val showTooltip = remember { mutableStateOf(false) }

    // The effect is keyed on status, so it reruns each time the status changes, and reaching
    // SUCCESSFULLY_REQUESTED hides the hint.
    LaunchedEffect(status) {
        if (status == ActivationRequestStatus.SUCCESSFULLY_REQUESTED) {
            showTooltip.value = false
        }
    }

    Box(
        modifier = weight
    ) {
        // The same SUCCESSFULLY_REQUESTED check feeds reset, so a successful request both resets
        // the hold control and hides the hint.
        CenterHold(
            // Square hold control anchored to the bottom of the box
            modifier = Modifier
                .height(ValueFactoryHolder.factoryValue.doublexxxl)
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .align(Alignment.BottomCenter),
            enabled = enabled,
            reset = status == ActivationRequestStatus.SUCCESSFULLY_REQUESTED,
            onHoldComplete = { onStart() },
            onHoldStart = { onStop() }
        )
        if (showTooltip.value) {
            renderLabeledText(
                label = localize("drive_activation_motor_start_hint_title"),
                text = localize("drive_activation_motor_start_hint_description"),
                textColor = ColorRole.Primary,
                alignment = TooltipPosition.CENTER,
                hintOffset = -ValueFactoryHolder.factoryValue.xs
            )
        }
    }
}

@Composable
fun ActivationContent(modifier: Modifier, activationFlowHolder: ActivationFlowHolder) {
    val parkingDirection = activationFlowHolder.parkingDirection.collectState()
    val isLoading = activationFlowHolder.isLoading.collectState()
    val requestStatus = activationFlowHolder.requestStatus.collectState()
    val dialogState = activationFlowHolder.dialogState.collectState()
    val alertState = activationFlowHolder.alertState.collectState()
    val activationEnabled = activationFlowHolder.activationEnabled.collectState()
    val topBarVisible = activationFlowHolder.topBarVisible.collectState()
    // The dialogs are emitted ahead of the screen on every recomposition, driven by the current
    // dialog and alert state.
    ActivationDialogs(dialogState.value, alertState.value)
    // Any direction other than PARKING_IN counts as pull-out, which selects the pull-out title in
    // ActivationScreen.
    val isParkIn = parkingDirection.value == ParkingDirection.PARKING_IN
    // Bound method references tie each callback to this holder instance, so the screen never needs
    // the holder itself.
    val onStartActivation = activationFlowHolder::startActivation
    val onStopActivation = activationFlowHolder::stopActivation
    val onClose = activationFlowHolder::closeRPAModule
    ActivationScreen(
        modifier,
        isParkIn,
        isLoading.value,
        activationEnabled.value,
        topBarVisible.value,
        requestStatus.value,
        onStartActivation,
        onStopActivation,
        onClose
    )
}

@Composable
fun ActivationScreen(
    modifier: Modifier,
    isParkIn: Boolean,
    loading: Boolean,
    activationEnabled: Boolean,
    topBarVisible: Boolean,
    requestStatus: ActivationRequestStatus,
    onStartActivation: () -> Unit,
    onStopActivation: () -> Unit,
    onNavigateBack: () -> Unit
) {
    // The title key switches on isParkIn, and the body is built by weightedByDirection from the
    // same flags and callbacks.
    ToolbarScaffold(
        modifier = modifier,
        topBarTitle = localize("drive_activation_top_bar_title"),
        topBarVisible = topBarVisible,
        title = localize(
            if (isParkIn) "drive_activation_title_park_in" else "drive_activation_title_pull_out"
        ),
        isError = true,
        content = {
            weightedByDirection(
                isParkIn = isParkIn,
                loading = loading,
                activationEnabled = activationEnabled,
                requestStatus = requestStatus,
                onStartActivation = onStartActivation,
                onStopActivation = onStopActivation
            )
        },
        onNavigateBack=onNavigateBack
    )
}

@Composable
fun HandlePermissionResult(
    result: PermissionResult,
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    onDeniedAfterSettingsResult: () -> Unit,
    onNotGrantedYet: () -> Unit,
    content: @Composable () -> Unit
) {
    // Only Granted renders content. Every other state just runs its callback and shows nothing, so
    // content appears only once the result becomes Granted.
    when (result) {
        PermissionResultState.Granted -> content()
        PermissionResultState.JustGranted -> { onGranted() }

        PermissionResultState.Denied -> {
            onDenied()
        }

        PermissionResultState.DeniedAfterSettings -> {
            onDeniedAfterSettingsResult()
        }

        PermissionResultState.NotGrantedYet -> {
            onNotGrantedYet()
        }
    }
}

/**
 * Returns a at fraction 0 and b at fraction 1, so a=0, b=10, fraction=0.25 gives 2.5. Nothing
 * clamps fraction, so values outside 0..1 extrapolate.
 */
fun lerpFloat(a: Float, b: Float, fraction: Float): Float {
    return fraction * b + (1 - fraction) * a
}

/**
 * The step b - a is scaled as a Double and rounded to the nearest Int before being added to a. For
 * example, a=2, b=5, fraction=0.5 gives 2 + round(1.5) = 4.
 */
fun lerpInt(a: Int, b: Int, fraction: Float): Int {
    return a + ((b - a).toDouble() * fraction).roundToInt()
}

@Composable
fun rememberPermissionLauncher(): PermissionLauncher {
    val context = LocalContext.current
    // With no registry owner in the composition, registry is null and the launcher receives null.
    val activity = LocalActivityResultRegistryOwner.current
    val registry = activity?.activityResultRegistry
    // remember has no keys, so the launcher is built once and keeps the first registry and context
    // even if these locals later change.
    return remember {
        PermissionLauncher(registry, context)
    }
}
