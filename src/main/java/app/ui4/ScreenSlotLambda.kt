/*
 * Draws one of three composable slots, chosen by a kind code that the constructor in use sets:
 * reward action buttons, a scrollable station detail page with a chart and a fuel type item, or a
 * row in a selection group. Each public constructor stores its arguments in the shared untyped
 * fields target, state and onClick. invoke casts them back to the types that match the kind, so
 * what a field holds depends on which constructor built the object. invoke reads its receiver only
 * for the station page, where it is the scaffold padding.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.RewardsState
import charts.Chart
import app.screens2.StyledText
import design.TextButtonOutlinedStyle
import app.screens2.ThemeUtils
import design.TonalIconTextButton
import app.screens2.VerticalSpacer
import details.StationDetails
import fuel.FuelType
import listeners.SharedCallbacks
import selection.SelectionGroup
import selection.SelectionItem
import station.ChartHeight
import station.FuelTypeItem
import theme.AppColors
import app.theme2.SurfaceStyle
import androidx.compose.foundation.layout.Spacer
import widgets.SelectionItemRow
import app.theme2.title

// kind picks the slot drawn: 0 = reward actions item, 1 = station details page, 2 = selection row
class ScreenSlotLambda private constructor(
    private val kind: Int,
    private val target: Any?,
    private val state: Any?,
    private val selected: Boolean,
    private val onClick: Any?,
) {

    /**
     * Station page: the fuel type is stored in state, and selected switches the status icon, tint
     * and label.
     */
    constructor(
        item: StationDetails,
        fuelType: FuelType,
        selected: Boolean,
        onClick: () -> Unit,
    ) : this(1, item, fuelType, selected, onClick)

    /**
     * Selection row: the group is stored in the onClick field and the handler in state, so invoke
     * reads them back from swapped slots.
     */
    constructor(
        section: SelectionGroup,
        item: SelectionItem,
        onSelect: (Any?) -> Unit,
        selected: Boolean,
    ) : this(2, item, onSelect, selected, section)

    /**
     * Reward actions: onClick drives the tonal button and target drives the invite-friends button.
     */
    constructor(
        selected: Boolean,
        onClick: () -> Unit,
        state: RewardsState,
        target: () -> Unit,
    ) : this(0, target, state, selected, onClick)

    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            0 -> {
                // The tonal button is always shown; the outlined invite button and the gap before
                // it appear only when the rewards state asks for invite friends.
                Row(Modifier.padding(horizontal = SurfaceStyle.style.current.margin)) {
                    TonalIconTextButton(stringResource(2131888948), onClick as () -> Unit)
                    if ((state as RewardsState).shouldShowInviteFriends) {
                        Spacer(Modifier.width(SurfaceStyle.style.current.medium))
                        TextButtonOutlinedStyle(stringResource(2131888947), target as () -> Unit)
                    }
                }
                // When selected, a divider inset by the margin is drawn with mediumLarge space
                // above and below it.
                if (selected) {
                    Spacer(Modifier.height(SurfaceStyle.style.current.mediumLarge))
                    VerticalSpacer(Modifier.padding(horizontal = SurfaceStyle.style.current.margin))
                    Spacer(Modifier.height(SurfaceStyle.style.current.mediumLarge))
                }
            }
            1 -> {
                // Any receiver other than PaddingValues throws ClassCastException here.
                val paddingValues = receiver as PaddingValues
                val background = Modifier.fillMaxSize().background(ThemeUtils.currentColors().background, RectangleShape)
                val top = paddingValues.calculateTopPadding() + ThemeUtils.getSpacing().topInset
                // The bottom padding gives back mediumLarge of the scaffold's bottom inset and is
                // clamped at zero, because Compose padding rejects negative values: a 16dp inset
                // with a 24dp mediumLarge gives 16 - 24 = -8dp, which becomes 0dp.
                val bottom = maxOf(
                    paddingValues.calculateBottomPadding() - SurfaceStyle.style.current.mediumLarge,
                    0.dp,
                )
                // Padding is applied before verticalScroll, so the margins stay fixed while the
                // content scrolls inside them.
                Column(
                    background
                        .padding(
                            start = ThemeUtils.getSpacing().margin,
                            top = top,
                            end = ThemeUtils.getSpacing().margin,
                            bottom = bottom,
                        )
                        .verticalScroll(rememberScrollState())
                ) {
                    val item = target as StationDetails
                    StyledText(item.title, ThemeUtils.getTypography().titleMedium)
                    Spacer(Modifier.height(ThemeUtils.getSpacing().small))
                    Row {
                        // The same selected flag chooses the tint (primary or secondary), the icon
                        // and the label, so all three always change together.
                        val tint = if (selected) {
                            AppColors.local.current.primary
                        } else {
                            AppColors.local.current.secondary
                        }
                        val icon = if (selected) {
                            painterResource(2131231471)
                        } else {
                            painterResource(2131231481)
                        }
                        Icon(icon, null, tint = tint)
                        val title = if (selected) {
                            stringResource(2131889054)
                        } else {
                            stringResource(2131889060)
                        }
                        StyledText(title, ThemeUtils.getTypography().bodyMedium)
                    }
                    Spacer(Modifier.height(ThemeUtils.getSpacing().medium))
                    Chart(Modifier.fillMaxWidth().height(ChartHeight), item.chartData)
                    Spacer(Modifier.height(ThemeUtils.getSpacing().medium))
                    // The fuel type item gets the same selected flag and click handler as the
                    // page.
                    FuelTypeItem(state as FuelType, selected, onClick as () -> Unit)
                }
            }
            else -> {
                // The handler passed to the constructor is used only when selected is true;
                // otherwise the remembered shared callback is used.
                val section = onClick as SelectionGroup
                val item = target as SelectionItem
                // indexOf compares with equals, so the first item (0) and an item that is not
                // found (-1) get no divider; in a group [a, b, c], dividers go above b and c.
                if (section.items.indexOf(item) > 0) {
                    VerticalSpacer()
                }
                // without a selection handler the row gets a shared default callback
                val onSelect = (if (selected) state as (Any?) -> Unit else null)
                    ?: remember { SharedCallbacks(22) }
                SelectionItemRow(item, onSelect)
            }
        }
    }
}
