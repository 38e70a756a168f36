/*
 * Builds the climate control screen's parts from one ClimateScreenState2. The top bar carries the
 * settings action. The pull-to-refresh body holds the status header, the temperature gauge, the
 * heater source chips and the external power dialog, and the bottom bar holds the main button.
 * None of them holds state: they read the state object and report taps through callbacks, so any
 * change shows only once the caller supplies a new state. While state.pendingOperation is set, the
 * gauge buttons and the bottom button are disabled. The file-wide opt-in covers the experimental
 * pull-refresh API.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.climate6.HeaterSource
import app.climate4.ClimateScreenState2
import app.screens2.DefaultAlertDialog
import app.screens2.PrimaryButton
import app.textfield.BackItem
import app.textfield.Toolbar
import app.textfield.ToolbarAction
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.Dimensions
import androidx.compose.ui.unit.Dp

/**
 * The climate control screen's status block: the climate icon, the status texts and the start/stop
 * button, which retries the request.
 */
@Composable
fun ClimateScreenHeader(state: ClimateScreenState2, onBack: () -> Unit, onRetry: () -> Unit) {
    // The three status parts are stacked in this order and centred, and only the message part
    // receives the retry callback.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StatusIcon(state)
        StatusDetails(state)
        StatusMessage(state, onRetry)
    }
}

/** Back navigation, the screen title and the settings action, which needs the controls enabled. */
@Composable
fun ClimateTopBar(onBack: () -> Unit, state: ClimateScreenState2, onSettings: () -> Unit) {
    // Settings is enabled only when the state both allows it and does not block it, so either flag
    // alone disables it.
    Toolbar(
        title = stringResource(R.string.air_conditioning_title),
        navigation = BackItem(onClick = onBack),
        actions = listOf(
            ToolbarAction(
                iconResId = R.drawable.ic_settings,
                enabled = state.isSettingActionEnabled && !state.isSettingActionBlocked,
                testTag = "climate_settings",
                onClick = onSettings,
            ),
        ),
    )
}

/**
 * Save-and-activate while the climate is off, save the temperature while it runs; hidden until the
 * screen has loaded.
 */
@Composable
fun ClimateBottomBar(state: ClimateScreenState2, onActivate: () -> Unit, onSaveTemperature: () -> Unit) {
    // While loading, the bar composes nothing at all.
    if (state.isLoading) return
    // Both buttons share this flag, so neither can send a request while another operation is
    // pending.
    val enabled = state.isSaveAndActivateEnabled && state.pendingOperation == null
    Box(Modifier.fillMaxWidth().padding(LocalDimensions.current.medium)) {
        // The running state picks the button: save the temperature when the climate is on, or save
        // and activate when it is off. The two buttons have different test tags.
        if (state.isClimateActive) {
            PrimaryButton(
                text = stringResource(R.string.air_conditioning_action_save),
                onClick = onSaveTemperature,
                modifier = Modifier.fillMaxWidth().testTag("climate_save_temperature"),
                enabled = enabled,
            )
        } else {
            PrimaryButton(
                text = stringResource(R.string.air_conditioning_action_enable),
                onClick = onActivate,
                modifier = Modifier.fillMaxWidth().testTag("climate_activate"),
                enabled = enabled,
            )
        }
    }
}

/**
 * The pull-to-refresh body: the status header, the temperature gauge with its step buttons, the
 * heater source choice and the external power warning.
 */
@Composable
fun ClimateBody(
    refreshState: PullRefreshState,
    state: ClimateScreenState2,
    onDismissExternalPowerWarningDialog: () -> Unit,
    onEnableExternalPowerSource: () -> Unit,
    onIncreaseTemperature: () -> Unit,
    onDecreaseTemperature: () -> Unit,
    onGaugeAction: () -> Unit,
    onBatterySelected: () -> Unit,
    onFuelSelected: () -> Unit,
) {
    // pullRefresh reacts to nested scrolling from its content, so the Column inside must scroll
    // vertically for the pull to be detected.
    Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header gets an empty back action and uses the gauge action as its retry.
            ClimateScreenHeader(state, onBack = {}, onRetry = onGaugeAction)
            ClimateGauge(state, onIncreaseTemperature, onDecreaseTemperature)
            // Each chip is selected when the state's source matches it, so a source that is
            // neither Battery nor Fuel leaves both unselected.
            if (state.heaterSourceSelectionAvailable) {
                Row(
                    modifier = Modifier.padding(LocalDimensions.current.medium),
                    horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
                ) {
                    FilterChip(
                        selected = state.heaterSource == HeaterSource.Battery,
                        onClick = onBatterySelected,
                        label = { Text(stringResource(R.string.air_conditioning_drive_type_battery)) },
                    )
                    FilterChip(
                        selected = state.heaterSource == HeaterSource.Fuel,
                        onClick = onFuelSelected,
                        label = { Text(stringResource(R.string.air_conditioning_drive_type_fuel)) },
                    )
                }
            }
        }
        // Declared after the Column, the indicator is drawn above the content. Its spinning
        // follows state.isRefreshing, not the pull itself.
        PullRefreshIndicator(state.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
    }
    // A failed start for want of external power asks whether to run on the car's own battery.
    if (state.errorState && !state.isErrorDismissed) {
        // The dialog is composed while errorState is set and isErrorDismissed is not, so it stays
        // until the state changes one of them. OK enables the external power source, and a dismiss
        // request calls the dismiss callback.
        DefaultAlertDialog(
            title = stringResource(R.string.air_conditioning_title),
            text = stringResource(R.string.fail_no_external_power),
            onDismissRequest = onDismissExternalPowerWarningDialog,
            confirmButtonText = stringResource(R.string.button_ok),
            onConfirm = onEnableExternalPowerSource,
            dismissButtonText = stringResource(R.string.button_cancel),
        )
    }
}

/** Label, value and progress of the target temperature, stepped with minus and plus. */
@Composable
private fun ClimateGauge(state: ClimateScreenState2, onIncrease: () -> Unit, onDecrease: () -> Unit) {
    val gauge = state.gauge
    // The minus and plus buttons share one flag: the gauge must be available and not a
    // placeholder, and no operation may be pending. No minimum or maximum check happens here.
    val enabled = gauge.isAvailable && !gauge.isPlaceholder && state.pendingOperation == null
    Column(
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(gauge.label, style = LocalTypography.current.bodyMedium, color = LocalSemanticColors.current.secondary)
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onDecrease, enabled = enabled, modifier = Modifier.testTag("climate_decrease")) {
                Icon(painterResource(R.drawable.ic_minus), contentDescription = null)
            }
            Text(gauge.valueText, style = LocalTypography.current.headlineLarge, modifier = Modifier.testTag("climate_temperature"))
            IconButton(onClick = onIncrease, enabled = enabled, modifier = Modifier.testTag("climate_increase")) {
                Icon(painterResource(R.drawable.ic_plus), contentDescription = null)
            }
        }
        // The bar takes gauge.progress as given, and LinearProgressIndicator reads it as a
        // fraction where 1 is full.
        LinearProgressIndicator(progress = { gauge.progress }, modifier = Modifier.fillMaxWidth())
    }
}

/** The horizontal inset of the climate screen's status texts: the theme's standard padding. */
internal val Dimensions.horizontalPadding: Dp get() = padding

/** The gap below a status text: the theme's small spacing. */
internal val Dimensions.textSpacing: Dp get() = small
