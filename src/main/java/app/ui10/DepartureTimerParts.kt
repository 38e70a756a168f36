package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import app.charging.ui2.ChargingScreenState
import app.screens2.WelviViaList
import app.textfield.Item
import app.textfield.ItemColors
import app.textfield.LabelSource
import app.theme2.SemanticColors
import app.theme2.Typography
import app.timer2.PreferredChargingTime

/** The departure timer screen's theme reads, under the getter names it calls them by. */
fun SemanticColors.getSurfaceVariant(): Color = surfaceVariant

fun Typography.getHeadlineMedium(): TextStyle = headlineMedium

fun Typography.getHeadlineLarge(): TextStyle = headlineLarge

/** A preferred charging time's row title: its time window ([PreferredChargingTime.time]). */
val PreferredChargingTime.title: String get() = time

/** Whether a preferred charging time is on ([PreferredChargingTime.isActive]). */
val PreferredChargingTime.enabled: Boolean get() = isActive

/** [WelviViaList.ListItemDetails] with every argument in its order, a null modifier standing for none. */
@Composable
fun WelviViaList.ListItemDetails(
    primaryText: String,
    modifier: Modifier?,
    secondaryText: String?,
    labelSource: LabelSource?,
    item: Item?,
    enabled: Boolean,
    colors: ItemColors?,
    onClick: (() -> Unit)?,
    padding: Dp,
    primaryTextTag: String?,
    secondaryTextTag: String?,
    testTag: String?,
) = ListItemDetails(
    primaryText, modifier ?: Modifier, secondaryText, labelSource, item, enabled, colors, onClick, padding,
    primaryTextTag, secondaryTextTag, testTag,
)

/** A switchable list row (the departure timer's functions): its title, a second line, the switch and the row's click. */
@Composable
fun WelviViaList.ListItemDetails(
    title: String,
    subtitle2: String? = null,
    checkableItem: Item?,
    action: () -> Any?,
    padding: Dp,
    testTag: String?,
) = ListItemDetails(
    primaryText = title, secondaryText = subtitle2, item = checkableItem, onClick = { action() }, padding = padding, testTag = testTag,
)

/** A status card of a value and its frequency (the departure timer's time and repeat), tagged and clickable. */
@Composable
fun MathUtils.StatusField(
    name: String,
    value: String,
    frequency: String,
    modifier: Modifier = Modifier,
    testTag: String,
    onClick: () -> Unit,
) = StatusField(name = name, status = value, modifier = modifier.testTag(testTag), extra = frequency, onClick = onClick)

/**
 * The departure timer's content: its timer card, its functions (air conditioning, charging) and, while charging is
 * on, the charge limit and the preferred charging times.
 */
@Composable
fun DeparturePlannerScreen(
    state: ChargingScreenState,
    onAirConditioningChange: (Boolean) -> Unit,
    onChargingChange: (Boolean) -> Unit,
    onOpenChargeLimit: () -> Unit,
    onOpenPreferredTime: (Long) -> Unit,
    onPreferredChargingTimeChange: (Long, Boolean) -> Unit,
    onOpenTimer: () -> Unit,
) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        DepartureTimerBanner(state, onOpenTimer)
        DepartureTimerFunctions(state.isAirConditioningEnabled, state.isChargingEnabled, onAirConditioningChange, onChargingChange)
        if (state.showCharging) {
            // The rows' click (ActionTask 26) hands on the picked time's id, as the view model's onOpenPreferredTime takes it
            @Suppress("UNCHECKED_CAST")
            DepartureTimerContent(onOpenChargeLimit, state, onOpenPreferredTime as (PreferredChargingTime) -> Unit, onPreferredChargingTimeChange)
        }
    }
}
