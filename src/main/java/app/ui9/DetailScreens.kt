/*
 * Renders the detail screen for one charger from a ChargerDetail, and holds two non-UI helpers for
 * query strings and capability-based import messages. DetailContent stacks the sections in a fixed
 * order: header, charging-point groups, popular times, authorization options, and the contact and
 * hours block. Charging points flow GroupedList → ChoiceRow → ItemVisibility. Options flow
 * SectionList → LabeledTextRow, and phone and website rows flow DetailActions → InfoRow. Click
 * handling is passed down as callbacks. The only state kept here is each connector row's expanded
 * flag and the pager position.
 */
@file:JvmName("DetailScreens")
package app.ui9

import app.ui10.hasCapability
import app.theme2.LocalAppColors
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.poi.ChargerDetail
import app.poi.ChargerTextItem
import app.poi.ChargingPointConnector
import app.poi.ChargingPointGroup
import app.poi.PopularTimesState
import app.poi.Website
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.Capabilities
import app.polling.AndroidResources
import app.resources.StringResource
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.material3.HorizontalDivider

/**
 * Lays out every section inside one padded column; all clicks go to the caller's callbacks, and
 * favouriteState is owned and updated by the caller.
 */
@Composable
fun DetailContent(
    detail: ChargerDetail,
    favouriteState: MutableState<Boolean>,
    modifier: Modifier,
    onFavouriteClick: () -> Unit,
    onWebsiteClick: (Website) -> Unit,
    onPhoneClick: (String) -> Unit,
    onDirectionsClick: () -> Unit,
    onOpeningHoursClick: () -> Unit,
    onAuthorizationClick: () -> Unit,
    onPhotoClick: (ChargingPointConnector) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .fillMaxWidth()
            .padding(vertical = LocalDimensions.current.large, horizontal = LocalDimensions.current.medium)
    ) {
        // The badge drawable id is passed only when detail.hasBadge is true, and the third
        // argument is always null from this call.
        DetailHeader(
            detail.title,
            if (detail.hasBadge) 2131231084 else null,
            null,
            detail.subtitle,
            detail.address,
            detail.distance,
            favouriteState,
            detail.status,
            detail.imageUrl,
            onFavouriteClick = onFavouriteClick,
            onDirectionsClick = onDirectionsClick
        )

        // Wrapping the list lets it animate in or out when the connector list changes between
        // empty and non-empty, instead of jumping.
        AnimatedVisibility(visible = detail.connectors.isNotEmpty()) {
            Column {
                // Arguments map by position: showsAllConnectors becomes isExpandable,
                // connectorsSelectable becomes expandable, onOpeningHoursClick becomes
                // onHeaderClick and onAuthorizationClick becomes onExpandableClick.
                GroupedList(
                    detail.connectors,
                    detail.showsAllConnectors,
                    detail.connectorsSelectable,
                    onOpeningHoursClick,
                    onAuthorizationClick,
                    onPhotoClick
                )
            }
        }

        // The popular times section is skipped entirely when the detail has no popular times data.
        detail.popularTimes?.let { popularTimes ->
            PopularTimesSection(popularTimes)
        }
        val authorizations = detail.authorizations
        // An empty list is skipped, so SectionList never draws a titled section with no rows.
        if (authorizations.isNotEmpty()) {
            SectionList(title = stringResource(R.string.options), items = authorizations)
        }

        // Even when hasExtraInfo is true, each row inside DetailActions still appears only if its
        // own data is present; only the divider and title are unconditional.
        if (detail.hasExtraInfo) {
            DetailActions(detail, onPhoneClick, onWebsiteClick)
        }
    }
}


/**
 * Draws the contact block so that a divider separates rows, but never sits above the first row
 * shown.
 */
@Composable
fun DetailActions(
    detail: ChargerDetail,
    onPhoneClick: (String) -> Unit,
    onWebsiteClick: (Website) -> Unit
) {
    Divider()
    Spacer(Modifier.height(LocalDimensions.current.extraLarge))
    Text(
        text = stringResource(2131887261),
        style = LocalTypography.current.titleMedium
    )
    // Set once any row above has been shown
    val shown = AtomicBoolean(false)

    val openingHours = detail.openingHours
    if (!openingHours.isNullOrEmpty()) {
        Spacer(Modifier.height(LocalDimensions.current.medium))
        OpeningHoursTable(
            openingHours,
            Modifier
                .fillMaxWidth()
                .padding(vertical = LocalDimensions.current.medium)
        )
        // Opening hours only set the flag and never get a divider, since they are always the first
        // candidate row.
        shown.set(true)
    }
    val operatorIcons = detail.operatorIcons
    if (operatorIcons.isNotEmpty()) {
        Spacer(Modifier.height(LocalDimensions.current.medium))
        // getAndSet returns the old value, so the icons get true only when opening hours were
        // shown above them.
        OperatorIcons(operatorIcons, shown.getAndSet(true))
    }

    // Example: with no opening hours, no icons, a phone and a website, the phone row reads false
    // and draws no divider, then the website row reads true and draws one. The flag is created
    // anew on every composition, so this chain restarts from false each time.
    detail.phone?.let { phone ->
        val showDivider = shown.getAndSet(true)
        InfoRow(
            2131887270,
            phone,
            Modifier.clickable { onPhoneClick(phone) },
            showDivider,
            TextDecoration.Underline
        )
    }

    detail.website?.let { website ->
        val showDivider = shown.getAndSet(true)
        InfoRow(
            2131887278,
            website.web,
            Modifier
                .clickable { onWebsiteClick(website) }
                .accessibilityLabel(2131887278),
            showDivider,
            TextDecoration.Underline
        )
    }
}

/**
 * Shows one connector line: icon, name and coloured status. A connector with several points can be
 * expanded to list their names.
 */
@Composable
fun ColumnScope.ChoiceRow(
    item: ChargingPointConnector,
    enabled: Boolean,
    onPhotoClick: (ChargingPointConnector) -> Unit
) {
    // Kept per row across recompositions; it only matters when the connector has more than one
    // point.
    val expanded = remember { mutableStateOf(false) }
    val single = item.points.size == 1
    // Forces a collapsed state when the connector now has exactly one point, so a list opened
    // earlier cannot stay open with no toggle to close it.
    if (single && expanded.value) {
        expanded.value = false
    }
    // The whole row is clickable only for a single-point connector while enabled; multi-point rows
    // are handled through the listed point names.
    Row(
        modifier = Modifier
            .padding(vertical = LocalDimensions.current.small)
            .clickable(enabled = single && enabled) { onPhotoClick(item) },
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Available connectors use the primary colour for the status text, and all others use the
        // error colour.
        val statusColor = if (item.available) {
            LocalSemanticColors.current.primary
        } else {
            LocalSemanticColors.current.error
        }
        Icon(
            painter = painterResource(item.icon),
            contentDescription = null,
            tint = LocalSemanticColors.current.onSurface
        )
        Column(modifier = Modifier.weight(1f)) {
            // first() is only reached when single is true, so it cannot fail on an empty list. An
            // empty connector shows the generic string and a toggle that reveals nothing.
            Text(
                text = if (single) item.points.first().name else stringResource(2131887281),
                style = LocalTypography.current.bodyLarge
            )
            Text(
                text = item.status,
                color = statusColor,
                style = LocalTypography.current.bodySmall
            )
        }
        // A single enabled connector gets a fixed trailing icon, and a disabled one gets none.
        // Multi-point connectors get a toggle whose drawable follows the expanded flag.
        if (single) {
            if (enabled) {
                Icon(
                    painter = painterResource(2131231464),
                    contentDescription = null,
                    modifier = Modifier.padding(vertical = LocalDimensions.current.extraSmall),
                    tint = LocalSemanticColors.current.onSurface
                )
            }
        } else {
            Icon(
                painter = painterResource(if (expanded.value) 2131231466 else 2131231456),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = LocalDimensions.current.extraSmall)
                    .clickable { expanded.value = !expanded.value },
                tint = LocalSemanticColors.current.onSurface
            )
        }
    }
    // Placed after the Row so the point names animate in below the connector line, within the
    // caller's ColumnScope.
    ItemVisibility(expanded.value, enabled, item, onPhotoClick)
}

/**
 * Draws one option entry as a fixed icon beside its text, with the smaller description line below
 * only when one is present.
 */
@Composable
fun LabeledTextRow(item: ChargerTextItem) {
    Row {
        Icon(
            painter = painterResource(2131231438),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = LocalAppColors.current.textPrimary
        )
        Column(modifier = Modifier.padding(start = LocalDimensions.current.small)) {
            Text(
                text = item.text,
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.bodyMedium
            )
            if (item.description != null) {
                Text(
                    text = item.description,
                    modifier = Modifier.padding(top = LocalDimensions.current.extraSmall),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalTypography.current.labelSmall
                )
            }
        }
    }
}

/**
 * Draws a titled block of text items below a divider, with small gaps between items but none
 * before the first.
 */
@Composable
fun SectionList(
    title: String,
    items: List<ChargerTextItem>,
    modifier: Modifier = Modifier
) {
    Divider()
    Column(modifier = modifier) {
        Spacer(Modifier.height(LocalDimensions.current.extraLarge))
        Text(text = title, style = LocalTypography.current.titleMedium)
        Spacer(Modifier.height(LocalDimensions.current.medium))
        items.forEachIndexed { index, item ->
            if (index != 0) {
                Spacer(modifier = Modifier.height(LocalDimensions.current.extraSmall))
            }
            LabeledTextRow(item)
        }
        Spacer(Modifier.height(LocalDimensions.current.medium))
    }
}

/**
 * Draws the charging points heading and one action button, then one block per group: a type, power
 * and price line followed by a ChoiceRow for each connector.
 */
@Composable
fun GroupedList(
    items: List<ChargingPointGroup>,
    isExpandable: Boolean,
    expandable: Boolean,
    onHeaderClick: () -> Unit,
    onExpandableClick: () -> Unit,
    onItemClick: (ChargingPointConnector) -> Unit
) {
    Divider()
    Spacer(Modifier.height(LocalDimensions.current.extraLarge))
    Text(text = stringResource(R.string.poi_charging_points), style = LocalTypography.current.titleMedium)
    Spacer(Modifier.height(LocalDimensions.current.medium))
    // Only one button is shown. When isExpandable is true it shows an icon and calls
    // onExpandableClick; otherwise it shows a plain button that calls onHeaderClick.
    if (isExpandable) {
        ActionButton(text = stringResource(2131887314), onClick = onExpandableClick, iconRes = 2131231778)
    } else {
        ActionButton(text = stringResource(2131887313), onClick = onHeaderClick)
    }
    Spacer(Modifier.height(LocalDimensions.current.small))
    // Dividers go only between groups, not above the first, because the heading already has its
    // own divider.
    items.forEachIndexed { index, category ->
        if (index != 0) {
            Divider()
        }
        Spacer(Modifier.height(LocalDimensions.current.large))
        Column {
            // Example: type "CCS" and power "150 kW" read "CCS /150 kW". The weighted spacer
            // pushes the price to the row's end, and bottom alignment lines up the differently
            // sized texts on their baselines.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(text = category.type, style = LocalTypography.current.titleSmall)
                Text(
                    text = "/" + category.power,
                    modifier = Modifier.padding(
                        start = LocalDimensions.current.small,
                        bottom = LocalDimensions.current.extraSmall
                    ),
                    style = LocalTypography.current.bodyMedium
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = category.price,
                    modifier = Modifier.padding(bottom = LocalDimensions.current.extraSmall),
                    style = LocalTypography.current.labelMedium
                )
            }
            for (point in category.chargingPoints) {
                ChoiceRow(
                    item = point,
                    enabled = expandable,
                    onPhotoClick = onItemClick
                )
            }
        }
        Spacer(Modifier.height(LocalDimensions.current.small))
    }
}

/**
 * Lists every point name of a connector while visible. Each name is clickable when enabled and
 * reports the whole connector, not the individual point.
 */
@Composable
fun ColumnScope.ItemVisibility(
    visible: Boolean,
    enabled: Boolean,
    item: ChargingPointConnector,
    onClick: (ChargingPointConnector) -> Unit
) {
    AnimatedVisibility(visible = visible) {
        Column {
            for (point in item.points) {
                Text(
                    text = point.name,
                    modifier = Modifier.clickable(enabled = enabled) { onClick(item) }
                )
            }
        }
    }
}

/**
 * Shows a swipeable chart per page with a heading label, a status strip and a page indicator.
 */
@Composable
fun PopularTimesSection(popularTimes: PopularTimesState) {
    Divider()
    Spacer(Modifier.height(LocalDimensions.current.extraLarge))
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The pager opens on todayIndex, so todayIndex must be a valid index into pages.
        val pagerState = rememberPagerState(
            initialPage = popularTimes.todayIndex,
            pageCount = { popularTimes.pages.size }
        )
        Text(
            text = stringResource(2131887271),
            modifier = Modifier.fillMaxWidth(),
            style = LocalTypography.current.titleMedium
        )
        Spacer(Modifier.height(20.dp))
        // settledPage changes only once a swipe comes to rest, so this label and the strip below
        // update after the swipe. timeLabels must have an entry for every page index.
        Text(
            text = popularTimes.timeLabels[pagerState.settledPage],
            modifier = Modifier.fillMaxWidth(),
            style = LocalTypography.current.titleLarge
        )
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 36.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(LocalSemanticColors.current.surfaceVariant),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The live status, time and icon appear only while the settled page is today's page;
            // any other page shows the single otherDayDescription text instead.
            if (popularTimes.todayIndex == pagerState.settledPage) {
                Text(
                    text = stringResource(2131886471) + ":",
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                    style = LocalTypography.current.labelLarge
                )
                Text(
                    text = popularTimes.descriptionStatus,
                    modifier = Modifier.padding(start = 4.dp, top = 8.dp, bottom = 8.dp),
                    color = LocalSemanticColors.current.onTertiary,
                    style = LocalTypography.current.labelMedium
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = popularTimes.descriptionTime,
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                    style = LocalTypography.current.labelMedium
                )
                Icon(
                    painter = painterResource(2131231557),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                        .size(20.dp),
                    tint = LocalSemanticColors.current.onSurface
                )
            } else {
                Text(
                    text = popularTimes.otherDayDescription,
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                    style = LocalTypography.current.labelLarge
                )
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
            PopularTimesChart(popularTimes.pages[page])
        }
        Spacer(Modifier.height(LocalDimensions.current.large))
        // Unlike the label, the indicator follows currentPage, so it moves during the swipe
        // itself.
        PagerIndicator(popularTimes.pages.size, pagerState.currentPage)
    }
    Spacer(Modifier.height(16.dp))
}

/**
 * Draws a small leading icon with secondary-coloured text. It uses the material Icon rather than
 * the material3 one imported as Icon.
 */
@Composable
fun InfoText(text: String) {
    Row(
        modifier = Modifier.padding(bottom = LocalDimensions.current.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MaterialIcon(
            painter = painterResource(2131231788),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = LocalAppColors.current.textSecondary
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = LocalDimensions.current.extraSmall),
            color = LocalAppColors.current.textSecondary,
            style = LocalTypography.current.labelSmall
        )
    }
}

/**
 * Returns the decoded key/value pairs of a URI's query, or an empty map when there is no query.
 */
fun parseQueryParams(uri: URI): HashMap<String, String> {
    val params = HashMap<String, String>()
    // rawQuery keeps percent-encoding, so splitting on & and = happens before decoding. An encoded
    // %26 inside a value therefore does not split it.
    val query = uri.rawQuery
    if (query != null) {
        for (param in query.split("&")) {
            val pair = param.split("=")
            // Parts without exactly one "=", or with a blank key or value, are skipped. Example:
            // "a=1&b=&c=x%20y&d=e=f" yields a→"1" and c→"x y". A repeated key keeps its last
            // value.
            if (pair.size == 2 && !pair[0].isBlank() && !pair[1].isBlank()) {
                params[URLDecoder.decode(pair[0], "UTF-8")] = URLDecoder.decode(pair[1], "UTF-8")
            }
        }
    }
    return params
}

/**
 * The checks run in order and the first match wins, so RouteImport returns null even when the
 * destination import capabilities are also present.
 */
fun Capabilities.getImportMessage(stringResource: StringResource): String? {
    return if (hasCapability(this, CapabilityId.RouteImport)) {
        null
    } else if (hasCapability(this, CapabilityId.DestinationImport)) {
            (stringResource as AndroidResources).getString(R.string.starting_route_to_evse)
    } else if (hasCapability(this, CapabilityId.DestinationImportUpgradable)) {
            (stringResource as AndroidResources).getString(R.string.evse_is_not_routable)
    } else {
        null
    }
}

/** A place detail row, with a divider above it when rows were shown before it. */
@Composable
private fun InfoRow(
    label: Int,
    value: String,
    modifier: Modifier,
    showDivider: Boolean,
    textDecoration: TextDecoration?,
) {
    if (showDivider) {
        HorizontalDivider()
    }
    // The label is a resource id passed through to DetailText together with the value, click
    // modifier and text decoration.
    DetailText(label, value, modifier, textDecoration)
}
