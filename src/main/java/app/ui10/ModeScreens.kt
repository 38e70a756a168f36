/*
 * Maps a heater status to an operating mode and to display strings, and renders a mode panel as a
 * bottom popup over a dimmed backdrop. ModeScreen gets a ModeViewModel from Koin and binds it. It
 * writes the view mode and its three texts into the view model's state, then collects that state
 * and shows ModeSheet only while the state is active. ModeSheet wraps ModeSummary, which draws the
 * label, title and description of a ViewState. When accessibility is enabled, ModeScreen shows the
 * fixed ModePreview instead and never touches the view model.
 */
@file:JvmName("ModeScreens")
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.R
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.heating.OperatingMode
import app.ui10.HeatingViewState
import app.settings8.ViewMode
import app.widget2.ModeViewModel
import app.widget2.ViewState
import heating.BelroZoStatus
import heating.ClimateMode
import app.polling.AndroidResources
import app.resources.StringResource
import app.screens2.EnvironmentUtils
import app.ui9.TextComposables
import app.ui9.TextComposables.ContentSurface
import components.LifecycleHandler
import app.screens2.StyledText
import app.ui9.TextComposables.isAccessibilityEnabled
import app.ui10.DateTimes
import app.timing.MaxStay
import app.ui10.ModeSummary
import org.koin.androidx.compose.koinViewModel

/**
 * Maintaining is checked first, so a maintaining status never reaches the ordinal mapping below,
 * whatever its state.
 */
fun toOperatingMode(status: BelroZoStatus): OperatingMode {
    if (status.isMaintaining()) {
        return OperatingMode.Maintaining
    }
    // Mapping goes by the state's ordinal position, so reordering that enum changes the result.
    // Ordinals 1 and 2 both yield Heating, 4 and 5 yield Invalid, and any ordinal above 5 throws
    // NoWhenBranchMatchedException.
    return when (status.state.ordinal) {
        0 -> OperatingMode.Off
        1, 2 -> OperatingMode.Heating
        3 -> OperatingMode.Ventilating
        4, 5 -> OperatingMode.Invalid
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Builds the status line for this climate mode. Ordinals 0 and 1 show a time in minutes, ordinal 2
 * shows the formatted errors, and any other ordinal throws. The placeholder branches cast
 * stringResource to AndroidResources, so another implementation throws ClassCastException there.
 */
fun ClimateMode.statusText(
    belroZoStatus: BelroZoStatus,
    stringResource: StringResource,
): String =
    when (this.ordinal) {
        0, 1 -> {
            // While heating toward the target, the minutes come from the estimated time to reach
            // it. Otherwise the status's own duration is formatted.
            if (NumberSelection.isHeatingToTarget(belroZoStatus.state)) {
                val estimate = belroZoStatus.estimatedDateTimeToReachTargetTemperature
                // A null estimate leaves maxStay null; a null or invalid MaxStay falls back to the
                // star placeholder instead of a minutes label.
                val maxStay = estimate?.let { MaxStay(DateTimes.durationUntil(it)) }
                if (maxStay != null && maxStay.isValid) {
                    formatMinutesLabel(maxStay, stringResource)
                } else {
                    (stringResource as AndroidResources).getString(R.string.value_placeholder_star)
                }
            } else {
                formatMinutesLabel(belroZoStatus.duration, stringResource)
            }
        }
        2 -> {
            // Null errors fall through the elvis to the same star placeholder used for a missing
            // estimate.
            belroZoStatus.errors?.let { EnvironmentUtils.formatLabel(it, stringResource) }
                ?: (stringResource as AndroidResources).getString(R.string.value_placeholder_star)
        }
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Ordinals 0 and 1 share the heating label, ordinal 2 gets the ventilation label, and other
 * ordinals throw.
 */
@StringRes
fun ClimateMode.statusLabelRes(): Int =
    when (this.ordinal) {
        0, 1 -> R.string.main_information_status_heating
        2 -> R.string.main_information_status_ventilation
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Resets a view state to an inactive status panel. The title follows the climate mode and defaults
 * to the heating label when the mode is null. The description becomes the star placeholder and the
 * switch is hidden.
 */
fun HeatingViewState.withStatus(stringResource: StringResource, climateMode: ClimateMode?): HeatingViewState =
    copy(
        title = (stringResource as AndroidResources).getString(climateMode?.statusLabelRes() ?: R.string.main_information_status_heating),
        labelText = stringResource.getString(R.string.main_text_seconds),
        descriptionText = stringResource.getString(R.string.value_placeholder_star),
        isActive = false,
        isSwitchVisible = false,
        viewMode = ViewMode.Active,
    )

/**
 * Shows the booster description and takes switch visibility from flag, while always enabling the
 * switch and clearing loading. All other fields are kept by copy.
 */
fun HeatingViewState.withFlag(stringResource: StringResource, flag: Boolean): HeatingViewState =
    copy(
        descriptionText = (stringResource as AndroidResources).getString(R.string.booster_label),
        isSwitchVisible = flag,
        isSwitchEnabled = true,
        isLoading = false,
    )

@Composable
fun ModeScreen(viewMode: ViewMode, modifier: Modifier = Modifier, onDismiss: (() -> Unit)? = null) {
    // This early return skips view model creation, binding and the lifecycle hooks entirely while
    // accessibility is enabled.
    if (isAccessibilityEnabled()) {
        ModePreview()
        return
    }
    val viewModel: ModeViewModel = koinViewModel()
    viewModel.Bind()
    val stringResource = viewModel.stringResource as AndroidResources
    // Only view mode ordinals 1 and 2 have texts; any other mode writes empty strings for title,
    // label and description.
    val (title, labelText, description) = when (viewMode.ordinal) {
        1 -> Triple(
            stringResource.getString(R.string.mode_screen_metered),
            stringResource.getString(R.string.mode_screen_metered_description),
            stringResource.getString(R.string.mode_screen_metered_description_long),
        )
        2 -> Triple(
            stringResource.getString(R.string.mode_screen_fast),
            stringResource.getString(R.string.mode_screen_fast_description),
            stringResource.getString(R.string.mode_screen_fast_description_long),
        )
        else -> Triple("", "", "")
    }
    // Runs on every recomposition, merging the mode and texts into the current view model state
    // before that state is collected below.
    viewModel.setState(viewModel.getState().copy(viewMode = viewMode, title = title, labelText = labelText, descriptionText = description))
    val state by viewModel.readState.collectAsState()
    // Ties onEnable to the hosting lifecycle's resume and onDisable to its pause.
    LifecycleHandler(onResume = viewModel::onEnable, onPause = viewModel::onDisable)
    // Nothing is drawn while the state is inactive.
    if (state.isActive) {
        ModeSheet(state = state, modifier = modifier, onDismiss = onDismiss)
    }
}

@Composable
fun ModePreview() {
    // Static sample state with a hidden, disabled switch, drawn without any view model.
    ContentSurface(false) {
        ModeSummary(
            state = ViewState(
                isActive = false,
                title = "Töröltem.",
                viewMode = ViewMode.Active,
                labelText = "Together you reach up to.",
                descriptionText = "100 km",
                isSwitchVisible = false,
                isSwitchEnabled = false,
            ),
        )
    }
}

@Composable
fun ModeSheet(state: ViewState, modifier: Modifier = Modifier, onDismiss: (() -> Unit)? = null) {
    // The empty tap detector consumes taps on the dimmed backdrop so they do not reach content
    // beneath it.
    Box(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.6f))
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures { } },
    ) {
        // Clicks outside the popup request dismissal, which does nothing when onDismiss is null.
        Popup(
            alignment = Alignment.BottomCenter,
            onDismissRequest = { onDismiss?.invoke() },
            properties = PopupProperties(
                focusable = false,
                dismissOnBackPress = onDismiss != null,
                dismissOnClickOutside = true,
            ),
        ) {
            ModeSummary(state = state)
        }
    }
}

@Composable
fun ModeSummary(state: ViewState) {
    // Only the top corners are rounded, matching the popup's bottom alignment. The margin serves
    // as both the corner radius and the horizontal padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalSemanticColors.current.surface,
                shape = RoundedCornerShape(
                    topStart = LocalDimensions.current.margin,
                    topEnd = LocalDimensions.current.margin,
                ),
            )
            .padding(
                start = LocalDimensions.current.margin,
                top = LocalDimensions.current.large,
                end = LocalDimensions.current.margin,
                bottom = LocalDimensions.current.large,
            ),
    ) {
        // The label is drawn as white text on the primary color, above the title and description.
        StyledText(
            text = state.labelText,
            color = Color.White,
            backgroundColor = LocalSemanticColors.current.primary,
        )
        TextComposables.Label(
            text = state.title,
            style = LocalTypography.current.titleMedium,
            modifier = Modifier.padding(bottom = LocalDimensions.current.small),
        )
        Text(
            text = state.descriptionText,
            modifier = Modifier.padding(bottom = LocalDimensions.current.medium),
            style = LocalTypography.current.bodyMedium.copy(color = LocalSemanticColors.current.onTertiary),
        )
    }
}

/** ModeScreen in the release build's form without the defaults, as its restart lambda (app.privacy RenderAction) calls it. */
@Composable
@JvmName("modeScreen")
fun ModeScreenWithArguments(viewMode: ViewMode, modifier: Modifier, onDismiss: (() -> Unit)?) =
    ModeScreen(viewMode = viewMode, modifier = modifier, onDismiss = onDismiss)
