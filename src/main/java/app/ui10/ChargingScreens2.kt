/*
 * Builds a screen from a ClimateViewModel's state: an error view when one is set, otherwise a top
 * bar over two switches and a chevron button. ChargingScreen gets the view model, collects its
 * state and passes that snapshot plus method references to ChargingContent. ChargingContent keeps
 * no state of its own, so taps go back to the view model and the controls show whatever the next
 * state holds. ContentItemView and the two formatters are separate helpers: one draws content
 * items, the others turn a selection summary's days into localized text.
 */
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.climate4.ClimateState
import app.climate4.ClimateViewModel
import app.climate4.acAtUnlockEnabled
import app.climate4.windowsHeatingEnabled
import app.climate4.onToggleACAtUnlock
import app.climate4.onToggleWindowsHeating
import app.theme2.SurfaceStyle
import app.textfield.ActionItem
import app.design.ActionItemRow
import app.textfield.BackItem
import app.design.ContentItem
import app.screens2.ItemDivider
import app.design.NavigationTopBar
import app.textfield.TextItem
import app.timer2.Timer2 as SelectionSummary
import app.resources.StringResource
import app.screens2.ContentText
import app.ui10.ErrorScreens
import org.koin.androidx.compose.koinViewModel

object ChargingScreens2 {
    /* ---------------- Top level composable ---------------- */

    @Composable
    fun ChargingScreen(
        modifier: Modifier = Modifier
    ) {
        val viewModel: ClimateViewModel = koinViewModel()
        ActiveLifecycleEffect(viewModel)
        // Delegating through collectAsState recomposes the screen each time readState emits, so
        // the content always reflects the latest snapshot.
        val state by viewModel.readState.collectAsState()

        ChargingContent(
            state = state,
            modifier = modifier,
            onGoBack = viewModel::onGoBack,
            onToggleACAtUnlock = viewModel::onToggleACAtUnlock,
            onToggleWindowsHeating = viewModel::onToggleWindowsHeating,
            onChooseHeatSeats = viewModel::onChooseHeatSeats,
            onCloseError = viewModel::onCloseError
        )
    }

    @Composable
    fun ChargingContent(
        state: ClimateState,
        modifier: Modifier,
        onGoBack: () -> Unit,
        onToggleACAtUnlock: () -> Unit,
        onToggleWindowsHeating: () -> Unit,
        onChooseHeatSeats: () -> Unit,
        onCloseError: () -> Unit
    ) {
        // A non-null error replaces the whole screen, and dismissing it calls onCloseError. The
        // early return keeps the top bar and list from being drawn under the error.
        state.error?.let { err ->
            ErrorScreens.showError(
                error = err,
                onDismiss = { onCloseError() }
            )
            return
        }

        Column(
            modifier = modifier.fillMaxSize()
        ) {
            NavigationTopBar(
                text = stringResource(R.string.ac_charging_eco),
                backItem = BackItem(onClick = onGoBack)
            )

            LazyColumn(
                modifier = Modifier.padding(top = SurfaceStyle.getSpacing().medium)
            ) {
                // AC at unlock
                item {
                    // The new checked value is ignored: the switch only reports a tap, and its
                    // position changes once the view model updates acAtUnlockEnabled in the next
                    // state.
                    Switch(
                        checked = state.acAtUnlockEnabled,
                        onCheckedChange = { onToggleACAtUnlock() }
                    )
                }

                // windows heating
                item {
                    // Works like the switch above, but bound to windowsHeatingEnabled and its own
                    // toggle callback.
                    Switch(
                        checked = state.windowsHeatingEnabled,
                        onCheckedChange = { onToggleWindowsHeating() }
                    )
                }

                // heat seats
                item {
                    // Hands the tap straight to the view model's heat seat choice; the button
                    // keeps no state.
                    IconButton(onClick = onChooseHeatSeats) {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowRight,
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun ContentItemView(item: ContentItem) {
        when (item) {
            is TextItem -> {
                // falls back to the theme style when the item has none
                val style = item.style ?: MaterialTheme.typography.headlineLarge
                ContentText(
                    text = item.text,
                    style = style,
                    modifier = Modifier.padding(horizontal = SurfaceStyle.getSpacing().horizontal)
                )
            }

            is ActionItem -> {
                // An action item is drawn as a row followed by a divider with the same horizontal
                // spacing, so consecutive actions appear separated.
                ActionItemRow(
                    item = item,
                    horizontalPadding = SurfaceStyle.getSpacing().horizontal
                )
                ItemDivider(
                    modifier = Modifier.padding(horizontal = SurfaceStyle.getSpacing().horizontal)
                )
            }
        }
    }

    /**
     * Joins each day's capitalized full name with joinToString's default comma-and-space
     * separator; an empty day list gives an empty string.
     */
    fun formatItems(summary: SelectionSummary): String =
        summary.days.joinToString(transform = { it.getCapitalizedFullName() })

    /**
     * Picks the format by the repeat mode's enum ordinal, not by entry. Ordinal 0 puts short day
     * names into summary_compact, ordinal 1 puts the full names from formatItems into
     * summary_detailed, and any higher ordinal throws NoWhenBranchMatchedException. Reordering the
     * enum therefore changes which format is shown.
     */
    fun formatSummary(summary: SelectionSummary, stringResource: StringResource): String =
        when (summary.repeatMode.ordinal) {
            0 -> stringResource.getString(
                R.string.summary_compact,
                summary.days.joinToString(transform = { it.getCapitalizedShortName() })
            )

            1 -> stringResource.getString(R.string.summary_detailed, formatItems(summary))
            else -> throw NoWhenBranchMatchedException()
        }
}
