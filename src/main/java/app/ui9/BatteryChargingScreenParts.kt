package app.ui9

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.battery.BatteryGauge
import app.battery.ChargingGauge
import app.charging4.ChargingScreenState
import app.charging4.ChargingState
import app.charging4.Enabled
import app.measure.Percentage
import app.screens2.PrimaryButton
import app.screens2.TextButton
import app.textfield.BackItem
import app.textfield.Toolbar
import app.textfield.ToolbarAction
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/*
 * The parts the battery charging screen (BatteryChargingScreenKt) draws: its top bar, bottom bar and body, the charge
 * gauge in its full and compact forms, the button list, the list button and the empty state.
 */

/** The gauge's charge (percent) as the screen reads it from the enabled gauge. */
val Enabled.value: Int get() = chargePercent

/** The limit being set on the gauge (the one the user drags). */
val Enabled.limit: Percentage get() = Percentage(limitPercentSetting)

/** The limit in effect in the car. */
val Enabled.secondaryLimit: Percentage get() = Percentage(limitPercent)

/** The gauge pulses while charging. */
val Enabled.indicator: Boolean get() = isPulsing

val Enabled.compactIndicator: Boolean get() = isPulsing

/** The gauge's title: the limit's label. */
val Enabled.title: String get() = limitText

/** The charge's label. */
val Enabled.valueText: String get() = chargeText

/** The range's label. */
val Enabled.description: String get() = rangeText

val Enabled.isHighlighted: Boolean get() = isPulsing

/** The limit shows (and may be dragged) while it can be changed. */
val Enabled.isLimitVisible: Boolean get() = isLimitEnabled

/** A percentage's whole percent. */
val Percentage.percent: Int get() = percentage

/** The top bar: back, the screen's title and, while the charging settings are enabled, their icon. */
@Composable
fun BatteryChargingTopBar(onGoBack: () -> Unit, state: ChargingScreenState, onOpenChargingSettings: () -> Unit) {
    Toolbar(
        title = stringResource(2131890094),
        navigation = BackItem(onClick = onGoBack),
        actions = if (state.isChargingSettingsEnabled) {
            listOf(ToolbarAction(R.drawable.ic_settings, testTag = "battery_charging_settings", onClick = onOpenChargingSettings))
        } else {
            emptyList()
        },
    )
}

/** The bottom bar: the screen's one button (stop, start, change limit, search chargers) while it sits there. */
@Composable
fun BatteryChargingBottomBar(state: ChargingScreenState, onBottomButton: (ChargingScreenState.BottomButton) -> Unit) {
    val bottomButton = state.bottomButton
    if (state.isBottomBarVisible && bottomButton != null) {
        PrimaryButton(
            text = stringResource(bottomButton.textRes),
            onClick = { onBottomButton(bottomButton) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalDimensions.current.medium)
                .testTag("battery_charging_bottom_button"),
            enabled = bottomButton.isEnabled,
        )
    }
}

/**
 * The scrolling body under the pull-to-refresh indicator: the gauge, then (once loaded) the charging details, the
 * car images and the charging statistics' and sessions' links.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BatteryChargingBody(
    paddingValues: PaddingValues,
    pullRefreshState: PullRefreshState,
    state: ChargingScreenState,
    onLimitChange: (Int) -> Unit,
    onLimitChangeFinished: () -> Unit,
    onBottomButton: (ChargingScreenState.BottomButton) -> Unit,
    onChargingMode: () -> Unit,
    onOpenChargeProfileSettings: () -> Unit,
    onOpenGarviVia: () -> Unit,
    onOpenWelviVia: () -> Unit,
) {
    val dimens = LocalDimensions.current
    Box(Modifier.fillMaxSize().padding(paddingValues).pullRefresh(pullRefreshState)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dimens.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ChargeLimitItem(
                state.gaugeState,
                state.isActiveViewMode,
                onLimitChange,
                onLimitChangeFinished,
                Modifier.padding(top = dimens.extraLarge).testTag("battery_charging_gauge"),
            )
            Spacer(Modifier.height(dimens.extraLarge))
            // While loading only the placeholder shows, so no control acts on a state not loaded yet.
            if (state.isChargingLoading) {
                ChargingLoadingPlaceholder()
            } else {
                ChargingDetails(state, onBottomButton, onChargingMode, onOpenChargeProfileSettings)
                if (state.isGarviViaReadyToChargeVisible) {
                    Image(
                        painter = painterResource(R.drawable.img_vehicle_card_electric),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().padding(top = dimens.small),
                        contentScale = ContentScale.FillWidth,
                    )
                }
                if (state.isGarviViaVisible) {
                    Image(
                        painter = painterResource(R.drawable.img_vehicle_card_fuel),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onOpenGarviVia)
                            .padding(top = dimens.large, bottom = dimens.small)
                            .testTag("battery_charging_statistics"),
                        contentScale = ContentScale.FillWidth,
                    )
                }
                if (state.isWelviViaVisible) {
                    TextButton(
                        text = stringResource(R.string.history_title),
                        onClick = onOpenWelviVia,
                        modifier = Modifier.testTag("battery_charging_sessions"),
                    )
                }
            }
        }
        PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * The full charge gauge: the charge ([value]) and the [limit] that can be dragged while [isEnabled] and
 * [isLimitVisible], with its title, charge and range labels; pulsing with [indicator]; a shimmer while [isLoading].
 * The gauge draws one limit, so [secondaryLimit] (the limit in effect) shows through [title] only.
 */
@Composable
fun ChargeGauge(
    modifier: Modifier = Modifier,
    value: Int = 0,
    limit: Int = 100,
    secondaryLimit: Int = limit,
    indicator: Boolean = false,
    title: String = "",
    valueText: String = "",
    description: String = "",
    isHighlighted: Boolean = false,
    isEnabled: Boolean = false,
    isLimitVisible: Boolean = false,
    isLoading: Boolean = false,
    onLimitChange: (Int) -> Unit = {},
    onLimitChangeFinished: () -> Unit = {},
) {
    if (isLoading) {
        Box(modifier.fillMaxWidth().height(LocalDimensions.current.giant).shimmer(true))
        return
    }
    BatteryGauge(
        modifier = modifier,
        percent = value,
        chargePercent = limit,
        title = title,
        chargeLabel = valueText,
        rangeLabel = description,
        isCharging = isHighlighted,
        isPulsing = indicator,
        isEnabled = isEnabled && isLimitVisible,
        isAnimated = true,
        onValueChange = onLimitChange,
        onDragEnd = onLimitChangeFinished,
    )
}

/** The compact, non-interactive gauge: title, the charge strip up to the limit, the charge and range labels. */
@Composable
fun CompactChargeGauge(
    modifier: Modifier = Modifier,
    value: Int = 0,
    limit: Int = 100,
    secondaryLimit: Int = limit,
    indicator: Boolean = false,
    title: String = "",
    valueText: String = "",
    description: String = "",
    isHighlighted: Boolean = false,
    isEnabled: Boolean = false,
    isLoading: Boolean = false,
) {
    val dimens = LocalDimensions.current
    Column(modifier.fillMaxWidth()) {
        Text(title, style = LocalTypography.current.labelMedium)
        Spacer(Modifier.height(dimens.small))
        if (isLoading) {
            Box(Modifier.fillMaxWidth().height(dimens.large).shimmer(true))
            return@Column
        }
        ChargingGauge(value, limit, indicator, Modifier.fillMaxWidth())
        Spacer(Modifier.height(dimens.small))
        Text(
            valueText,
            style = LocalTypography.current.headlineSmall,
            color = if (isHighlighted) LocalSemanticColors.current.primary else LocalSemanticColors.current.onSurface,
        )
        if (description.isNotEmpty()) {
            Text(description, style = LocalTypography.current.bodySmall, color = LocalSemanticColors.current.onTertiary)
        }
    }
}

/** The given buttons (the absent ones left out), each with its title, pressable while enabled. */
@Composable
fun ProfileDialogContent(
    quadaRia: ChargingState?,
    chargingDetails: ChargingState?,
    error: ChargingState?,
    onClick: (ChargingState) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
    ) {
        listOfNotNull(quadaRia, chargingDetails, error).forEach { button ->
            PrimaryButton(
                text = stringResource(button.titleRes),
                onClick = { onClick(button) },
                modifier = Modifier.fillMaxWidth(),
                enabled = button.isEnabled(),
            )
        }
    }
}

/** A full-width outlined button holding [content]. */
@Composable
fun ListButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.medium)) {
        content()
    }
}

/** The bottom bar button's row: the battery charging title and the chevron. */
@Composable
fun BottomBarButtonContent() {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(R.string.battery_charging_empty_title),
            modifier = Modifier.weight(1f).testTag("battery_charging_bottom_bar_button"),
            style = LocalTypography.current.labelLarge,
        )
        Icon(painterResource(R.drawable.icon_chevron_right), contentDescription = null, modifier = Modifier.size(20.dp))
    }
}

/** The empty state: the picture, the title and the text, centred; a tap runs [onClick]. */
@Composable
fun BatteryChargingScreenEmpty(
    title: String,
    text: String,
    icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val dimens = LocalDimensions.current
    Column(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(dimens.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.width(dimens.giant * 3))
        Spacer(Modifier.height(dimens.medium))
        Text(title, style = LocalTypography.current.titleLarge, textAlign = TextAlign.Center)
        Spacer(Modifier.height(dimens.small))
        Text(
            text,
            style = LocalTypography.current.bodyMedium,
            color = LocalSemanticColors.current.onTertiary,
            textAlign = TextAlign.Center,
        )
    }
}
