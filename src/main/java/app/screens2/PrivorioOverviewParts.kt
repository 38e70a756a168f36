package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.privorio.overview.WallboxesOverviewItem
import app.privorio.overview.WallboxesOverviewUiState
import app.textfield.PageIndicator
import theme.LocalDimensions

// The parts of the wallboxes overview (ComposeScreens' PrivorioThemedContent) that no file held: the pager of the
// overview items, an item's content, the amount and time row under the overview's names and the item's name.

/** The overview item's name (the wallbox's name). */
internal val WallboxesOverviewItem.itemName: String get() = name

/**
 * The wallboxes of [state], one card a page ([PrivorioOverviewItem]) in a horizontal pager on [pagerState], with the
 * page dots under it when there is more than one; a card's detail click gives the wallbox's id to [onItemClick].
 */
@Composable
internal fun PrivorioOverviewList(pagerState: PagerState, state: WallboxesOverviewUiState, onItemClick: (String) -> Unit) {
    val dimensions = LocalDimensions.current
    Column(
        modifier = Modifier.fillMaxSize().testTag("wallboxes_overview_list"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = dimensions.margin),
            pageSpacing = dimensions.small,
            key = { page -> state.items[page].id },
        ) { page ->
            PrivorioOverviewItem(item = state.items[page], onClick = onItemClick)
        }
        if (state.items.size > 1) {
            PageIndicator(
                pageCount = state.items.size,
                currentPage = pagerState.currentPage,
                modifier = Modifier.padding(vertical = dimensions.medium).testTag("wallboxes_overview_page_indicator"),
            )
        }
    }
}

/**
 * One wallbox's card content: its name, pictures, status, the charged amount and time, and the button that opens its
 * detail (its id to [onClick]).
 */
@Composable
internal fun PrivorioItemContent(item: WallboxesOverviewItem, onClick: (String) -> Unit) {
    val dimensions = LocalDimensions.current
    Column(
        modifier = Modifier.fillMaxSize().padding(dimensions.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        LordeRiaLabel(item)
        Spacer(Modifier.height(dimensions.medium))
        ImageGrid(
            modifier = Modifier.size(120.dp),
            testTag = "privorio_image",
            slotsList = item.imageRequests,
            showBorders = false,
        )
        Spacer(Modifier.height(dimensions.medium))
        PrivorioStatus(
            isChargingPaused = item.isChargingPaused,
            isNonOperational = item.isChargingNotPossible,
            status = item.statusDescription,
            statusIconTag = "privorio_status_icon",
            statusTag = "privorio_status",
        )
        Spacer(Modifier.height(dimensions.medium))
        PrivorioAmountCharged(item)
        Spacer(Modifier.weight(1f))
        PrivorioGoToDetailButton(onClick = { onClick(item.id) })
    }
}

/**
 * The charged energy and the charging time of an overview item, each shown when available ([AmountAndTime]), its
 * labels tagged [energyLabel] and [durationLabel].
 */
@Composable
internal fun EnergyDurationRow(
    energyValue: String,
    durationValue: String,
    energyLabel: String,
    durationLabel: String,
    isEnergyAvailable: Boolean,
    isDurationAvailable: Boolean,
) {
    AmountAndTime(
        amountCharged = energyValue,
        chargingTime = durationValue,
        amountTestTag = energyLabel,
        timeTestTag = durationLabel,
        isAmountVisible = isEnergyAvailable,
        isTimeVisible = isDurationAvailable,
    )
}
