package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.poi.ChargerDetail
import app.poi.ChargerTextItem
import app.poi.ChargingPointConnector
import app.poi.ChargingPointGroup
import app.poi.GraphData
import app.poi.PopularTimesState
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

// The charging station detail (DetailScreens.kt) reads its model under these names.

/** The charging subscription's badge shows beside the station's title. */
val ChargerDetail.hasBadge: Boolean get() = isZensaNiaIconVisible

/** The line under the title: the way to the station. */
val ChargerDetail.subtitle: String? get() = direction

/** The station's status line: the seconds to its next refresh (PoiDetailViewModel.showRefreshCountdown). */
val ChargerDetail.status: String? get() = refreshTimer

/** The station's picture: its first photo. */
val ChargerDetail.imageUrl: Any? get() = photos.firstOrNull()

/** With the charging subscription, the connectors' button starts charging by QR code, else it explores the offer. */
val ChargerDetail.showsAllConnectors: Boolean get() = isZensaniaVisible

/** With the charging subscription, a charge point can be picked (its photo, its authorization). */
val ChargerDetail.connectorsSelectable: Boolean get() = isZensaniaEnabled

/** A connector's charge points, each named by its id (the mapper's ChargingPointState name). */
val ChargingPointConnector.points: List<ChargePointName> get() =
    chargingPoints.map { ChargePointName((it as? app.poi.ChargingPoint)?.name ?: it.toString()) }

/** The name of one charge point of a connector. */
data class ChargePointName(val name: String)

/** The group's connectors. */
val ChargingPointGroup.chargingPoints: List<ChargingPointConnector> get() = connectors.filterIsInstance<ChargingPointConnector>()

/** The page of the popular times that shows today. */
val PopularTimesState.todayIndex: Int get() = currentDayIndex.coerceAtLeast(0)

/** The popular times' pages: one chart a day. */
val PopularTimesState.pages: List<GraphData> get() = graphData

/** The summary shown for a day other than today: how busy the station usually is. */
val PopularTimesState.otherDayDescription: String get() = descriptionRatio

/** [GroupedList] over the detail's connector groups as the model holds them. */
@Composable
fun GroupedList(
    items: List<*>,
    isExpandable: Boolean,
    expandable: Boolean,
    onHeaderClick: () -> Unit,
    onExpandableClick: () -> Unit,
    onItemClick: (ChargingPointConnector) -> Unit
) = Column { // one under the other: DetailContent's AnimatedVisibility lays its children over each other
    GroupedList(items.filterIsInstance<ChargingPointGroup>(), isExpandable, expandable, onHeaderClick, onExpandableClick, onItemClick)
}

/** [SectionList] over the detail's text items as the model holds them. */
@Composable
fun SectionList(title: String, items: List<*>, modifier: Modifier = Modifier) =
    SectionList(title = title, items = items.filterIsInstance<ChargerTextItem>(), modifier = modifier)

/** A full-width outlined button with [text] and, when given, the icon [iconRes] before it. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, iconRes: Int? = null) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth().testTag("detail_action_button")) {
        if (iconRes != null) {
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.padding(end = 8.dp).size(20.dp))
        }
        Text(text)
    }
}

/** The content description read out for the element: the string [labelRes]. */
fun Modifier.accessibilityLabel(labelRes: Int): Modifier = composed {
    val label = stringResource(labelRes)
    semantics { contentDescription = label }
}

/**
 * The head of the station's detail: its [title] (a tap expands it, [expandedState]) with the [badgeRes] beside it and a
 * star calling [onFavouriteClick], the [subtitle], [address], [distance] and [status] lines, and the button that calls
 * [onDirectionsClick]. [badgeTint] tints the badge; [imageUrl] (the station's photo) is not drawn here.
 */
@Composable
fun DetailHeader(
    title: String,
    badgeRes: Int?,
    badgeTint: Int?,
    subtitle: String?,
    address: String,
    distance: String?,
    expandedState: MutableState<Boolean>,
    status: String?,
    imageUrl: Any?,
    onFavouriteClick: () -> Unit,
    onDirectionsClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                style = LocalTypography.current.headlineSmall,
                maxLines = if (expandedState.value) Int.MAX_VALUE else 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f).clickable { expandedState.value = !expandedState.value }.testTag("detail_title"),
            )
            if (badgeRes != null) {
                Icon(painterResource(badgeRes), contentDescription = null, modifier = Modifier.size(24.dp))
            }
            IconButton(onClick = onFavouriteClick, modifier = Modifier.testTag("detail_favourite")) {
                Icon(painterResource(android.R.drawable.btn_star_big_off), contentDescription = null)
            }
        }
        subtitle?.let { Text(it, style = LocalTypography.current.bodyMedium) }
        Text(text = address, style = LocalTypography.current.bodyMedium, modifier = Modifier.testTag("detail_address"))
        distance?.let { Text(it, style = LocalTypography.current.bodySmall, modifier = Modifier.testTag("detail_distance")) }
        status?.let { Heading(it) } // the seconds to the connectors' next refresh, beside the refresh icon (as PageLayout's)
        subtitle?.let { ActionButton(text = it, onClick = onDirectionsClick) }
    }
}

/** The station's opening hours: a row a period of days with its hours. */
@Composable
fun OpeningHoursTable(openingHours: Map<*, *>, modifier: Modifier) =
    OpeningHoursList(openingHours.entries.associate { (days, hours) -> days.toString() to hours.toString() }, modifier)

/** The station's operator logos (drawable ids) in a row, under a divider when rows were shown before it. */
@Composable
fun OperatorIcons(icons: List<*>, showDivider: Boolean) {
    if (showDivider) HorizontalDivider()
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = LocalDimensions.current.medium),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
    ) {
        icons.filterIsInstance<Int>().forEach { icon ->
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(32.dp))
        }
    }
}

/** A dot a page, the [current] one filled. */
@Composable
fun PagerIndicator(count: Int, current: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        repeat(count) { page ->
            val color = if (page == current) LocalSemanticColors.current.primary else LocalSemanticColors.current.outline
            Box(Modifier.size(8.dp).background(color, CircleShape).width(8.dp))
        }
    }
}
