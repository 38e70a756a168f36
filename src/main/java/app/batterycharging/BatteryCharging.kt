/*
 * Renders a battery-charging card in Compose from a view model's UI state. ChargingScreen resolves
 * the view model through Koin, passes it to a lifecycle effect, collects its state and hands it to
 * ChargingContent, which picks one card per view mode. The ShowData mode goes through
 * ChargingActionButton to ChargingPanel. ChargingPanel shows a header row from ZendaVo, with the
 * battery icon, state text and either the remaining time or the charging-state text. When quabeNex
 * is present, it adds a gauge and a row of limit, type and power text. In preview mode a static
 * ChargingSurface is drawn and no view model is touched.
 */
package app.batterycharging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.charging4.BatteryLevel as BatteryInfo
import app.charging4.BatteryLevelRange as BatteryLevel
import app.charging4.QuabeNex2
import app.charging4.ChargeLimitViewModel2 as ChargingSessionViewModel
import app.charging4.ChargingUiState
import app.charging4.name
import app.ui9.ButtonRenderer.PlainTile as MessageCard
import app.screens2.StyledText
import app.theme2.LocalAppColors
import app.theme2.LocalAppTypography
import app.theme2.LocalDimensions
import app.theme2.body
import app.theme2.caption
import app.theme2.contentSpacing
import app.theme2.critical
import app.theme2.divider
import app.theme2.onSurfaceDisabled
import app.theme2.positive
import app.theme2.title
import app.ui10.SeparatorLine
import app.ui10.ActiveLifecycleEffect as ViewModelLifecycleEffect
import app.ui9.ActionCard
import app.ui9.AppSurfaceCard
import app.ui9.ErrorStateCard
import app.ui9.InfoStateCard
import app.ui9.ButtonRenderer.Loading as LoadingStateCard
import app.ui9.TextComposables.PreviewTheme
import app.ui9.SetupStateCard
import app.ui9.TimelineCanvas
import app.ui9.highlightBorder
import app.ui9.isPreviewMode
import app.components.loadingPlaceholder as placeholder
import app.battery.ChargingGauge
import org.koin.androidx.compose.koinViewModel

/**
 * Serves as the minimum header row height in ZendaVo and, through CardSpacing, as the battery icon
 * size, so both stay at 32dp together.
 */
val DefaultSpacing = 32.dp
val CardSpacing = DefaultSpacing

@Composable
fun ChargingScreen(modifier: Modifier) {
    // The early return means koinViewModel and the lifecycle effect are never reached in preview
    // mode, so only the static surface renders.
    if (isPreviewMode()) {
        ChargingSurface(modifier)
        return
    }
    val viewModel = koinViewModel<ChargingSessionViewModel>()
    ViewModelLifecycleEffect(viewModel)
    // collectAsState subscribes to readState and triggers recomposition on each new value; .value
    // reads the current snapshot for this composition.
    val state = viewModel.readState.collectAsState().value
    // The critical-colored border needs both flags: isSilentLoading true with
    // isNotifySilentLoading false yields the plain modifier.
    val resolvedModifier =
        if (state.isNotifySilentLoading && state.isSilentLoading) modifier.highlightBorder(LocalAppColors.current.critical) else modifier
    ChargingContent(
        state = state,
        modifier = resolvedModifier,
        onRetry = { viewModel.onOpenBatteryCharging() },
    )
}

@Composable
fun ChargingContent(state: ChargingUiState, modifier: Modifier, onRetry: () -> Unit = {}) {
    // The Loading card gets no click callback, so it cannot trigger onRetry. Every other mode
    // except NeedsPermission and Active can.
    when (state.kind) {
        ChargingUiState.ViewMode.Loading -> LoadingStateCard(stringResource(R.string.generic_applying), modifier, false)
        ChargingUiState.ViewMode.NeedsSetup -> SetupStateCard(stringResource(R.string.generic_applying), modifier, isLoading = false, onClick = onRetry)
        ChargingUiState.ViewMode.ShowInfo -> InfoStateCard(stringResource(R.string.generic_applying), modifier, isLoading = false, onClick = onRetry)
        ChargingUiState.ViewMode.Error -> ErrorStateCard(stringResource(R.string.generic_applying), modifier, isLoading = false, onClick = onRetry)
        // Returning here leaves the composable having emitted nothing, so this mode shows no card
        // at all.
        ChargingUiState.ViewMode.NeedsPermission -> return
        ChargingUiState.ViewMode.Active -> MessageCard(stringResource(2131886919), modifier, false)
        ChargingUiState.ViewMode.ShowData -> ChargingActionButton(state, onRetry, modifier)
    }
}

@Composable
fun ChargingSurface(modifier: Modifier) {
    // The testTag and the content description below give tests and previews stable lookup keys on
    // this static layout.
    PreviewTheme(false) {
        AppSurfaceCard(
            modifier = modifier.testTag("charging_screen"),
            padding = 0.dp,
            width = 0.dp
        ) {
            // The timeline is fixed at 4dp high and carries a semantics description used as an
            // identifier rather than user text.
            TimelineCanvas(
                modifier = Modifier
                    .semantics { contentDescription = "charging_battery_progress" }
                    .height(4.dp)
            )
        }
    }
}

@Composable
fun BatteryIcon(info: BatteryInfo, isCharging: Boolean) {
    // A null level ends the function before anything is emitted, so no icon appears.
    val level = info.level ?: return
    // isCharging is tested first, so while charging the charging drawable wins at any level.
    // Example: Forty with isCharging true gives ic_battery_charging. Any level not listed falls
    // back to the zero drawable.
    val iconRes = when {
        isCharging -> R.drawable.ic_battery_charging
        level == BatteryLevel.Zero -> R.drawable.ic_battery_zero
        level == BatteryLevel.Ten -> R.drawable.ic_battery_10_on_24dp
        level == BatteryLevel.Twenty -> R.drawable.ic_battery_20_on_24dp
        level == BatteryLevel.Thirty -> R.drawable.ic_battery_30_on_24dp
        level == BatteryLevel.Forty -> R.drawable.ic_battery_40_on_24dp
        level == BatteryLevel.Fifty -> R.drawable.ic_battery_50_on_24dp
        level == BatteryLevel.Sixty -> R.drawable.ic_battery_60_on_24dp
        level == BatteryLevel.Seventy -> R.drawable.ic_battery_70_on_24dp
        level == BatteryLevel.Eighty -> R.drawable.ic_battery_80_on_24dp
        level == BatteryLevel.Ninety -> R.drawable.ic_battery_90_on_24dp
        level == BatteryLevel.Hundred -> R.drawable.ic_battery_100_on_24dp
        else -> R.drawable.ic_battery_zero
    }

    // Tint follows the same precedence. Charging gives positive, and Zero or any unlisted level
    // gives critical. Ten through Hundred give Color.Unspecified, which makes the Material3 Icon
    // draw the drawable untinted.
    val color = when {
        isCharging -> LocalAppColors.current.positive
        level == BatteryLevel.Zero -> LocalAppColors.current.critical
        level == BatteryLevel.Ten || level == BatteryLevel.Twenty || level == BatteryLevel.Thirty ||
            level == BatteryLevel.Forty || level == BatteryLevel.Fifty || level == BatteryLevel.Sixty ||
            level == BatteryLevel.Seventy || level == BatteryLevel.Eighty || level == BatteryLevel.Ninety ||
            level == BatteryLevel.Hundred -> Color.Unspecified
        else -> LocalAppColors.current.critical
    }

    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    // The state text beside it carries the meaning.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
            .padding(end = LocalDimensions.current.contentSpacing)
            .size(CardSpacing)
            .testTag("battery_charging_icon"),
        tint = color
    )
}

@Composable
fun ChargingActionButton(state: ChargingUiState, onClick: () -> Unit, modifier: Modifier) {
    // The card's body is ChargingPanel, and the placeholder modifier is driven by
    // isContentLoading, so the whole card shows its loading look while content loads.
    ActionCard(
        stringResource(R.string.generic_applying),
        { ChargingPanel(state) },
        "",
        false,
        false,
        false,
        modifier.placeholder(state.isContentLoading),
        onClick = onClick,
    )
}

@Composable
fun ZendaVo(state: ChargingUiState) {
    Row(
        modifier = Modifier.defaultMinSize(minHeight = DefaultSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The safe cast means a battery value that is not a BatteryInfo, including null, simply
        // omits the icon.
        val batteryInfo = state.battery as? BatteryInfo
        val isCharging = state.isCharging
        if (batteryInfo != null) {
            BatteryIcon(batteryInfo, isCharging)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // If the battery is not a BatteryInfo, the header falls back to the localized
            // unknown-state string.
            val batteryState = (state.battery as? BatteryInfo)?.name
                ?: stringResource(R.string.battery_charging_unknown)
            // Green while charging and the normal surface text color otherwise, matching the
            // icon's charging tint.
            val batteryStateColor = when {
                isCharging -> LocalAppColors.current.positive
                else -> LocalAppColors.current.onSurface
            }
            StyledText(
                text = batteryState,
                modifier = Modifier
                    .padding(end = LocalDimensions.current.contentSpacing)
                    .testTag("battery_charging_card_battery_state"),
                color = batteryStateColor,
                maxLines = 1,
                textStyle = LocalAppTypography.current.title
            )

            // While charging, the right-hand slot shows remainingTime, and it stays empty if
            // quabeNex or its remainingTime is null. When not charging, it shows chargingStateText
            // instead.
            if (isCharging) {
                val remainingTime = state.quabeNex?.remainingTime
                if (remainingTime != null) {
                    StyledText(
                        text = remainingTime,
                        modifier = Modifier.testTag("battery_charging_card_time"),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textStyle = LocalAppTypography.current.caption
                    )
                }
            } else {
                // The charging-state text is dimmed to the disabled color whenever the battery is
                // unknown, so it reads as secondary to the unknown label.
                val stateColor = when (state.battery) {
                    is BatteryInfo -> LocalAppColors.current.onSurfaceVariant
                    else -> LocalAppColors.current.onSurfaceDisabled
                }
                StyledText(
                    text = state.chargingStateText,
                    modifier = Modifier.testTag("battery_charging_card_charging_state"),
                    color = stateColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textStyle = LocalAppTypography.current.body
                )
            }
        }
    }
}

@Composable
fun ChargingPanel(state: ChargingUiState) {
    // The header row always renders. The gauge and limit row are added only when quabeNex is
    // non-null.
    Column(modifier = Modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZendaVo(state = state)
        }
        // Gauge and limit info share one null check, so they appear or disappear together.
        state.quabeNex?.let { detail ->
            ChargingGauge(
                level = detail.level,
                maxValue = detail.maxValue,
                isCharging = state.isCharging,
                modifier = Modifier
                    .padding(top = LocalDimensions.current.contentSpacing)
                    .testTag("battery_charging_card_strip")
            )
            ChargingLimitInfo(detail = detail)
        }
    }
}

@Composable
fun ChargingLimitInfo(detail: QuabeNex2) {
    // IntrinsicSize.Min bounds the row to its children's minimum intrinsic height. Items are
    // separated by itemSpacing plus the explicit dividers.
    Row(
        modifier = Modifier
            .padding(top = LocalDimensions.current.itemSpacing)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing)
    ) {
        StyledText(
            text = detail.limitText,
            modifier = Modifier.testTag("battery_charging_card_limit"),
            textStyle = LocalAppTypography.current.body
        )
        InfoSpacer()
        // The type text and its trailing divider are emitted together, so exactly one divider sits
        // between neighbors: limit | type | power, or limit | power when chargingType is null.
        detail.chargingType?.let { type ->
            StyledText(
                text = type,
                modifier = Modifier.testTag("battery_charging_card_type"),
                textStyle = LocalAppTypography.current.body
            )
            InfoSpacer()
        }
        StyledText(
            text = detail.powerText,
            modifier = Modifier.testTag("battery_charging_card_power"),
            textStyle = LocalAppTypography.current.body
        )
    }
}

@Composable
fun InfoSpacer() {
    // A fixed 1dp by 16dp line in the theme's divider color, independent of the row's text height.
    SeparatorLine(
        modifier = Modifier.size(1.dp, 16.dp),
        color = LocalAppColors.current.divider
    )
}
