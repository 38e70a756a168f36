/*
 * Builds the Compose UI of a place-details drawer: ScreenWithViewModel looks up a per-place view
 * model, collects its state and passes it to DrawerContent, which picks a loading, error or
 * details view. DetailsPage stacks the header, the status row, the connector groups, an optional
 * popular-times pager, the tags, optional opening hours and a contact section. It passes the
 * drawer height down so the header and title can grow when the drawer is expanded. Connector
 * groups show either one tappable row per connector or a collapsible row that expands into such
 * rows, and taps are sent back to the view model through callbacks. The file also holds generic
 * array range helpers and a waypoint title resolver.
 */
@file:JvmName("ComposeScreensKt")
package app.ui9

import app.ui10.AppScreens3.ContactSection
import app.theme2.divider
import app.theme2.LocalColors
import app.theme2.body
import app.theme2.headline
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.DrawerHeight
import app.designsystem.IconAccessory
import app.textfield.ListItem
import app.textfield.ListItemData
import app.textfield.PageIndicator
import app.screens2.PrimaryButton
import app.designsystem.TextAccessory
import app.designsystem.listItemDefaultColors
import app.lifecycle.ObserveLifecycle
import app.poi.Availability
import app.poi.BusyLevel
import app.poi.ConnectorGroupMultiple
import app.poi.ConnectorGroupSingle
import app.poi.PoiDetails3
import app.poi.StationDetailViewModel as PoiDetailsViewModel
import app.poi.PoiState as PoiState2
import app.poi.PopularTimesState
import app.poi.PowerGroup
import app.poi.ZensaNiaStatus
import app.poidetail.DrawerError
import charging.StartChargingParams as StartChargingSessionParams
import app.resources.StringResource as StringResources
import app.route2.StartPosition
import app.route2.Waypoint
import app.route2.WaypointType
import map.overlay.RouteStop
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.poi.isZensaniaIconVisible
import app.poi.isEnabled
import app.poi.statuses
import app.poi.hasZensania
import app.poi.hint
import app.poi.tags
import app.poi.isContactVisible
import app.poi.contactState
import app.poi.badgeIcons
import app.poi.days
import app.poi.dayNames
import app.poi.busyLevel
import app.poi.currentTime
import app.poi.liveStatus
import app.poi.otherDayHint
import app.poi.name
import app.poi.title
import app.poi.subtitle
import app.poi.value
import app.poi.items
import app.poi.sessionParams
import app.textfield.copy
import app.places2.ChargeMode
import app.R

@Composable
fun DrawerTitle(poi: PoiDetails3, drawerState: DrawerHeight) {
    // Address and distance appear only at full drawer height; at any other height a single medium
    // spacer stands in for the whole block, so the layout below keeps a gap.
    if (drawerState == DrawerHeight.FullHeight) {
        Column(Modifier.padding(defaultPadding())) {
            Spacer(Modifier.height(LocalDimensions.current.small))
            Text(
                poi.address,
                color = LocalSemanticColors.current.tertiary,
                style = LocalTypography.current.bodyMedium
            )
            // The local copy lets the null check smart-cast distance to a non-null String for the
            // Text call; with a null distance the icon row and its spacer are both left out.
            val distance = poi.distance
            if (distance != null) {
                Spacer(Modifier.height(LocalDimensions.current.small))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(R.drawable.ic_home), null, tint = LocalSemanticColors.current.onTertiary)
                    Text(
                        distance,
                        Modifier.padding(start = LocalDimensions.current.extraSmall),
                        color = LocalSemanticColors.current.onTertiary,
                        style = LocalTypography.current.bodyMedium
                    )
                }
            }
            Spacer(Modifier.height(LocalDimensions.current.large))
        }
    } else {
        Spacer(Modifier.height(LocalDimensions.current.medium))
    }
}

@Composable
fun ListWithTitle(tags: List<String>) {
    Column(Modifier.padding(defaultPadding())) {
        // Heading above the tag flow, followed by a medium gap; the tags themselves are laid out
        // by TagFlow with an extraSmall spacing argument.
        Text(stringResource(2131887252), style = LocalTypography.current.headline)
        Spacer(Modifier.height(LocalDimensions.current.medium))
        TagFlow(tags, 20, LocalDimensions.current.extraSmall)
    }
}

@Composable
fun DrawerContent(
    state: PoiState2,
    drawerState: DrawerHeight,
    onOpenPhoneLink: ((String) -> Unit)?,
    onOpenWeb: ((String) -> Unit)?,
    onExploreZensania: () -> Unit,
    onChargingConnector: (StartChargingSessionParams) -> Unit,
    setDrawerDefaultHeight: (Int) -> Unit,
    setDrawerMinHeight: (Int) -> Unit
) {
    // The checks run in order, so a loading state wins even if hasFailed is also set. When neither
    // flag is set and poi is null, nothing is drawn at all.
    if (state.isLoading) {
        DrawerLoading()
    } else if (state.hasFailed) {
        // The error view receives the two height setters, which lets it resize the drawer itself.
        DrawerError(setDrawerDefaultHeight, setDrawerMinHeight)
    } else {
        val poi = state.poi
        if (poi != null) {
            DetailsPage(poi, drawerState, onOpenPhoneLink, onOpenWeb, onExploreZensania, onChargingConnector)
        }
    }
}

@Composable
fun DrawerPreview() {
    ContentSurface {
        DrawerPreviewContent()
    }
}

@Composable
fun ScreenWithViewModel(
    id: String?,
    drawerState: DrawerHeight,
    setDrawerDefaultHeight: (Int) -> Unit,
    setDrawerMinHeight: (Int) -> Unit,
    hasFailed: (Boolean) -> Unit
) {
    // In a preview this renders the static preview content and returns before any view model
    // lookup, so previews need no dependency injection.
    if (isInPreview()) {
        DrawerPreview()
        return
    }
    // One view model per place, keyed by its id.
    val viewModel = koinViewModel<PoiDetailsViewModel>(
        qualifier = named(PoiDetailsViewModel::class.simpleName + id)
    )
    ObserveLifecycle(viewModel)
    // collectAsState makes this function recompose on every new state the view model emits.
    val state = viewModel.readState.collectAsState()
    // The failure flag is reported to the caller on each composition of this function, before the
    // content is drawn.
    hasFailed(state.value.hasFailed)
    // The view model's handlers are passed as function references, so taps inside the drawer reach
    // the view model without the inner composables knowing about it.
    DrawerContent(
        state.value,
        drawerState,
        viewModel::onOpenPhoneLink,
        viewModel::onOpenWeb,
        viewModel::onExploreZensania,
        viewModel::onChargingConnector,
        setDrawerDefaultHeight,
        setDrawerMinHeight
    )
}

@Composable
fun RowScope.ItemRow(status: ZensaNiaStatus) {
    // One status entry: an icon followed by its text, vertically centred in the surrounding
    // FlowRow row, with a small bottom gap that ItemDivider matches.
    Row(
        Modifier
            .wrapContentWidth()
            .align(Alignment.CenterVertically)
            .padding(bottom = LocalDimensions.current.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(status.icon),
            null,
            Modifier.size(24.dp),
            LocalColors.current.textSecondary
        )
        val textStyle = LocalTypography.current.body
        // Available is drawn in primary, Unavailable in error and Unknown in the plain primary
        // text colour; the when must name every Availability value.
        val statusColor = when (status.availability) {
            Availability.Available -> LocalSemanticColors.current.primary
            Availability.Unavailable -> LocalSemanticColors.current.error
            Availability.Unknown -> LocalColors.current.textPrimary
        }
        Text(
            status.text,
            Modifier.padding(start = LocalDimensions.current.extraSmall),
            style = textStyle.copy(color = statusColor)
        )
    }
}

@Composable
fun RowScope.ItemDivider() {
    // A thin vertical rule, 1dp wide and medium tall, with small padding on both sides and at the
    // bottom so it lines up with the ItemRow entries it separates.
    Box(
        Modifier
            .padding(
                start = LocalDimensions.current.small,
                end = LocalDimensions.current.small,
                bottom = LocalDimensions.current.small
            )
            .height(LocalDimensions.current.medium)
            .width(1.dp)
            .background(LocalColors.current.divider, RectangleShape)
            .align(Alignment.CenterVertically)
    )
}

@Composable
fun ColumnScope.ItemColumn(
    group: ConnectorGroupMultiple,
    isZensania: Boolean,
    onChargingConnector: (StartChargingSessionParams) -> Unit
) {
    // Expansion is remembered per composition position and starts collapsed; it is not saved
    // across configuration changes by this code.
    val expanded = remember { mutableStateOf(false) }
    val valueColor = when (group.availability) {
        Availability.Available -> LocalSemanticColors.current.primary
        Availability.Unavailable -> LocalSemanticColors.current.error
        Availability.Unknown -> LocalColors.current.textPrimary
    }
    // The trailing icon switches between two drawables depending on whether the group is open or
    // closed.
    val trailingIcon = if (expanded.value) 2131231466 else 2131231456
    ListItem(
        ListItemData(
            group.title,
            group.subtitle,
            TextAccessory(group.value),
            IconAccessory(trailingIcon),
            colors = listItemDefaultColors().copy(valueColor = valueColor),
            onClick = { expanded.value = !expanded.value }
        ),
        horizontalPadding = defaultPadding().calculateLeftPadding(LocalLayoutDirection.current)
    )
    // The group's individual connectors are rendered through AnimatedSection with the same
    // Zensania flag and callback, so they behave exactly like standalone connector rows.
    AnimatedSection(expanded.value, group.items, isZensania, onChargingConnector)
}

@Composable
fun ColumnScope.ActionChip(
    item: ConnectorGroupSingle,
    isZensania: Boolean,
    onChargingConnector: (StartChargingSessionParams) -> Unit
) {
    // Unavailable connectors dim title, subtitle and icon with outlineVariant; Available and
    // Unknown keep the secondary text colour.
    val contentColor = when (item.availability) {
        Availability.Available -> LocalColors.current.textSecondary
        Availability.Unavailable -> LocalSemanticColors.current.outlineVariant
        Availability.Unknown -> LocalColors.current.textSecondary
    }
    val valueColor = when (item.availability) {
        Availability.Available -> LocalSemanticColors.current.primary
        Availability.Unavailable -> LocalSemanticColors.current.error
        Availability.Unknown -> LocalColors.current.textPrimary
    }
    val trailingIcon = IconAccessory(2131231464)
    // The lambda captures this item's session parameters, so each row starts charging with its own
    // connector.
    val onClick = { onChargingConnector(item.sessionParams) }
    ListItem(
        ListItemData(
            item.title,
            item.subtitle,
            TextAccessory(item.value),
            if (isZensania) trailingIcon else null,
            colors = listItemDefaultColors().copy(
                titleColor = contentColor,
                valueColor = valueColor,
                subtitleColor = contentColor,
                iconColor = contentColor
            ),
            onClick = if (item.isEnabled) onClick else null
        ),
        horizontalPadding = defaultPadding().calculateLeftPadding(LocalLayoutDirection.current)
    )
}

@Composable
fun SectionItems(
    group: PowerGroup,
    isZensania: Boolean,
    onChargingConnector: (StartChargingSessionParams) -> Unit
) {
    Column {
        // Header row: group name, then "/" plus the power value; the weighted Spacer pushes the
        // price to the end of the row.
        Row(Modifier.padding(defaultPadding()), verticalAlignment = Alignment.Bottom) {
            Text(group.name, style = LocalTypography.current.bodyMedium)
            Text(
                "/" + group.power,
                Modifier.padding(
                    start = LocalDimensions.current.small,
                    bottom = LocalDimensions.current.extraSmall
                ),
                style = LocalTypography.current.labelSmall
            )
            Spacer(Modifier.weight(1f))
            // A null price is shown as an empty string, so the header row keeps its layout.
            Text(
                group.price.orEmpty(),
                Modifier.padding(bottom = LocalDimensions.current.extraSmall),
                style = LocalTypography.current.body
            )
        }
        // Each connector is drawn according to its type: a single connector becomes a tappable
        // row, and a multiple one becomes a collapsible group. The when must cover every connector
        // type.
        for (connector in group.connectors) {
            when (connector) {
                is ConnectorGroupSingle -> ActionChip(connector, isZensania, onChargingConnector)
                is ConnectorGroupMultiple -> ItemColumn(connector, isZensania, onChargingConnector)
            }
        }
    }
    // This spacer sits outside the Column, so it is emitted into the caller's layout after the
    // group and gives a large gap below it.
    Spacer(Modifier.height(LocalDimensions.current.large))
}

@Composable
fun PageContent(
    poi: PoiDetails3,
    onExploreZensania: () -> Unit,
    onChargingConnector: (StartChargingSessionParams) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        Column(
            Modifier
                .padding(defaultPadding())
                .fillMaxWidth()
        ) {
            Text(stringResource(2131887259), style = LocalTypography.current.headline)
            Spacer(Modifier.height(LocalDimensions.current.medium))
            // The Zensania promotion button is shown only to users who lack a Zensania.
            if (!poi.hasZensania) {
                PrimaryButton(stringResource(2131887313), onExploreZensania)
                Spacer(Modifier.height(LocalDimensions.current.medium))
            }
        }
        // Dividers go only between groups, never before the first, so three groups produce two
        // dividers.
        poi.connectorsGroup.forEachIndexed { index, group ->
            if (index != 0) {
                VerticalSpacer(bottom = LocalDimensions.current.large)
            }
            // The same hasZensania flag that hides the promotion button also decides whether
            // connector rows show their trailing icon.
            SectionItems(group, poi.hasZensania, onChargingConnector)
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PageLayout(poi: PoiDetails3, modifier: Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // Three statuses per row, separated by dividers.
        FlowRow(verticalArrangement = Arrangement.Center, maxItemsInEachRow = 5) {
            poi.statuses.forEachIndexed { index, status ->
                ItemRow(status)
                // With index 0 as the first status, a divider follows every status except the last
                // one and every third one. For five statuses the order is S0, D, S1, D, S2, then
                // S3, D, S4, so each row holds at most three statuses and two dividers, which is
                // the five-item limit.
                if (index != poi.statuses.lastIndex && (index + 1) % 3 != 0) {
                    ItemDivider()
                }
            }
        }
        // The hint text sits at the trailing end of the row, opposite the status flow.
        Heading(poi.hint)
    }
}

@Composable
fun DetailsPage(
    poi: PoiDetails3,
    drawerState: DrawerHeight,
    onOpenPhoneLink: ((String) -> Unit)?,
    onOpenWeb: ((String) -> Unit)?,
    onExploreZensania: () -> Unit,
    onChargingConnector: (StartChargingSessionParams) -> Unit
) {
    // Sections are stacked in a fixed order, and the column ends with an extraLarge bottom
    // padding.
    Column(Modifier.padding(bottom = LocalDimensions.current.extraLarge)) {
        // SectionHeader and DrawerTitle both take the drawer height, so the title style and the
        // address block react to how far the drawer is open.
        SectionHeader(poi, drawerState, Modifier.padding(defaultPadding()))
        DrawerTitle(poi, drawerState)
        PageLayout(poi, Modifier.padding(defaultPadding()))
        VerticalSpacer(LocalDimensions.current.small, LocalDimensions.current.large)
        PageContent(poi, onExploreZensania, onChargingConnector)
        VerticalSpacer(bottom = LocalDimensions.current.large)
        val popularTimes = poi.popularTimes
        // The popular-times pager and the divider after it are left out entirely when the details
        // carry no popular times.
        if (popularTimes != null) {
            LabelsRow(popularTimes)
            VerticalSpacer(LocalDimensions.current.medium, LocalDimensions.current.large)
        }
        ListWithTitle(poi.tags)
        val openingHours = poi.openingHours
        // The opening-hours block, including the divider above it, is drawn only when opening
        // hours exist.
        if (openingHours != null) {
            VerticalSpacer(LocalDimensions.current.medium, LocalDimensions.current.large)
            Text(
                stringResource(2131887261),
                Modifier.padding(defaultPadding(bottom = LocalDimensions.current.medium)),
                style = LocalTypography.current.headlineMedium
            )
            Text(
                stringResource(2131887268),
                Modifier
                    .padding(defaultPadding())
                    .fillMaxWidth(),
                style = LocalTypography.current.titleSmall
            )
            Spacer(Modifier.height(LocalDimensions.current.medium))
            OpeningHoursList(
                openingHours.days,
                Modifier
                    .padding(defaultPadding())
                    .fillMaxWidth()
            )
        }
        // The contact section needs both the visibility flag and a non-null contact state; if
        // either is missing it is not drawn.
        if (poi.isContactVisible) {
            val contactState = poi.contactState
            if (contactState != null) {
                ContactSection(
                    contactState,
                    onOpenPhoneLink,
                    onOpenWeb,
                    Modifier.padding(defaultPadding()),
                    false
                )
            }
        }
    }
}

@Composable
fun ColumnScope.AnimatedSection(
    visible: Boolean,
    items: List<ConnectorGroupSingle>,
    isZensania: Boolean,
    onChargingConnector: (StartChargingSessionParams) -> Unit
) {
    // The list of connector rows fades and resizes in and out as visible changes, instead of
    // appearing abruptly.
    AnimatedVisibility(visible) {
        Column {
            items.forEach { item ->
                ActionChip(item, isZensania, onChargingConnector)
            }
        }
    }
}

@Composable
fun VerticalSpacer(top: Dp = 0.dp, bottom: Dp = 0.dp) {
    // Despite the name it draws a horizontal divider line, inset by the default side margins and
    // with the given top and bottom spacing, both zero by default.
    HorizontalDivider(Modifier.padding(defaultPadding(top, bottom)))
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LabelsRow(popularTimes: PopularTimesState) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(defaultPadding()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The pager opens on the current day and has one page per entry in days. dayNames and
        // graphData are indexed by page, so they must be at least as long as days.
        val pagerState = rememberPagerState(initialPage = popularTimes.currentDayIndex) {
            popularTimes.days.size
        }
        Text(
            stringResource(2131887271),
            Modifier.fillMaxWidth(),
            style = LocalTypography.current.headlineMedium
        )
        Spacer(Modifier.height(20.dp))
        // settledPage changes only after a swipe finishes, so the day label and the live-status
        // row update once the pager comes to rest.
        Text(
            popularTimes.dayNames[pagerState.settledPage],
            Modifier.fillMaxWidth(),
            color = LocalSemanticColors.current.onTertiary,
            style = LocalTypography.current.labelSmall
        )
        Spacer(Modifier.height(12.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 36.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(LocalSemanticColors.current.onSurface.copy(alpha = 0.06f), RectangleShape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The live status is only shown on the page of the current day.
            if (popularTimes.currentDayIndex == pagerState.settledPage) {
                // The colour is chosen from the busy level: NotBusy uses primary and Busy uses
                // error. The same colour tints both the status text and its icon.
                val statusColor = when (popularTimes.busyLevel) {
                    BusyLevel.NotBusy -> LocalSemanticColors.current.primary
                    BusyLevel.Busy -> LocalSemanticColors.current.error
                }
                Text(
                    stringResource(2131886471) + ":",
                    Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                    style = LocalTypography.current.labelMedium
                )
                Text(
                    popularTimes.currentTime,
                    Modifier.padding(start = 4.dp, top = 8.dp, bottom = 8.dp),
                    color = LocalSemanticColors.current.tertiary,
                    style = LocalTypography.current.bodyMedium
                )
                // The weighted spacer pushes the live status text and icon to the trailing edge of
                // the bar.
                Spacer(Modifier.weight(1f))
                Text(
                    popularTimes.liveStatus,
                    Modifier.padding(top = 8.dp, bottom = 8.dp),
                    color = statusColor,
                    style = LocalTypography.current.bodyMedium
                )
                Icon(
                    painterResource(2131231373),
                    null,
                    Modifier
                        .padding(4.dp, 8.dp, 16.dp, 8.dp)
                        .size(20.dp),
                    statusColor
                )
            } else {
                Text(
                    popularTimes.otherDayHint,
                    Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                    style = LocalTypography.current.labelMedium
                )
            }
        }
        // One chart is drawn per page, taken from graphData at that page index.
        HorizontalPager(pagerState, Modifier.fillMaxWidth()) { page ->
            PopularTimesChart(popularTimes.graphData[page])
        }
        Spacer(Modifier.height(LocalDimensions.current.medium))
        // The indicator follows currentPage, which changes during a swipe, while the day label
        // above waits for the settled page.
        PageIndicator(popularTimes.days.size, pagerState.currentPage)
    }
}

@Composable
fun Heading(text: String) {
    // An icon followed by the text, both tinted with errorContainer and placed with a medium gap
    // below.
    Row(
        Modifier.padding(bottom = LocalDimensions.current.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MaterialIcon(
            painterResource(2131231788),
            null,
            Modifier.size(20.dp),
            LocalSemanticColors.current.errorContainer
        )
        Text(
            text,
            Modifier.padding(start = LocalDimensions.current.extraSmall),
            color = LocalSemanticColors.current.errorContainer,
            style = LocalTypography.current.bodySmall
        )
    }
}

@Composable
fun SectionHeader(poi: PoiDetails3, drawerState: DrawerHeight, modifier: Modifier) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row {
            if (poi.isZensaniaIconVisible) {
                // Each takeIf yields the expanded value only when isExpanded returns true, and
                // null otherwise. When expanded, the icon is 32dp and the title uses headlineLarge
                // with unlimited, clipped lines; when not, the icon is 24dp and the title uses
                // headline on one ellipsized line.
                val expandedIconSize = 32.dp.takeIf { isExpanded(drawerState) }
                Image(
                    painterResource(2131231085),
                    null,
                    Modifier
                        .size(expandedIconSize ?: 24.dp)
                        .padding(end = LocalDimensions.current.small)
                )
            }
            val expandedStyle = LocalTypography.current.headlineLarge.takeIf { isExpanded(drawerState) }
            val style = expandedStyle ?: LocalTypography.current.headline
            val expandedOverflow = TextOverflow.Clip.takeIf { isExpanded(drawerState) }
            val expandedMaxLines = Int.MAX_VALUE.takeIf { isExpanded(drawerState) }
            Text(
                poi.title,
                overflow = expandedOverflow ?: TextOverflow.Ellipsis,
                maxLines = expandedMaxLines ?: 1,
                style = style
            )
        }
        Row {
            val icons = poi.badgeIcons
            icons.forEachIndexed { index, icon ->
                val painter = painterResource(icon)
                // Every badge except the last gets small end padding, so three badges have gaps
                // after the first two only.
                val spacing = LocalDimensions.current.small.takeIf { index != icons.lastIndex }
                Image(painter, null, Modifier.padding(end = spacing ?: 0.dp))
            }
        }
    }
}

fun rangeEquals(array: Array<*>, offset: Int, length: Int, other: List<*>): Boolean {
    // The lengths must match before any element is compared; elements are then compared with
    // equals. Example: length 2 and other [a, b] succeed only if array[offset] equals a and
    // array[offset+1] equals b. Zero length against an empty list returns true. offset+length must
    // stay within the array, or indexing throws.
    if (length == other.size) {
        for (index in 0 until length) {
            if (array[offset + index] != other[index]) {
                return false
            }
        }
        return true
    }
    return false
}

fun rangeToString(array: Array<*>, offset: Int, length: Int, thisCollection: Collection<*>): String {
    // The capacity is only an estimate: three characters per element plus two for the brackets.
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        // An element that is the collection itself, checked by reference, is written as "(this
        // Collection)" instead of being appended. This keeps a collection that contains itself
        // from recursing in toString.
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            // Other elements are appended through StringBuilder.append, so null prints as "null".
            // For example, elements a and b give "[a, b]".
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

@Composable
fun defaultPadding(top: Dp = 0.dp, bottom: Dp = 0.dp): PaddingValues {
    // Start and end always get the medium dimension; top and bottom default to zero, so callers
    // set only vertical spacing.
    return PaddingValues(
        start = LocalDimensions.current.medium,
        top = top,
        end = LocalDimensions.current.medium,
        bottom = bottom
    )
}

fun Waypoint.waypointTitle(stringResource: StringResources, routeStop: RouteStop?): String {
    // A route stop's title wins when stopTitle returns one; a null route stop or a null stop title
    // falls through to the waypoint type.
    if (routeStop != null) {
        val stopName = stopTitle(routeStop, stringResource)
        if (stopName != null) {
            return stopName
        }
    }
    // The local copy is a stable value, so the Start branch can be smart-cast to read its
    // position.
    val type = type
    return when (type) {
        is WaypointType.Start -> when (type.position) {
            StartPosition.Current -> stringResource.getString(2131887475)
            StartPosition.Vehicle -> stringResource.getString(2131887474)
            StartPosition.Searched -> name ?: stringResource.getString(2131887483)
            // A custom start without a name gets an empty title, while the other named branches
            // fall back to a string resource.
            StartPosition.Custom -> name ?: ""
        }
        WaypointType.Destination, WaypointType.Stopover -> name ?: stringResource.getString(2131887447)
        WaypointType.Custom -> name ?: stringResource.getString(2131887396)
        WaypointType.ChargingStation,
        WaypointType.GasStation,
        WaypointType.Parking,
        WaypointType.Restaurant,
        WaypointType.Hotel,
        WaypointType.ServicePartner,
        WaypointType.Shopping,
        WaypointType.Attraction -> name ?: stringResource.getString(2131887462)
        else -> waypointTitle(stringResource, null as ChargeMode?)
    }
}

fun Array<Any?>.fillNulls(fromIndex: Int, toIndex: Int) {
    // Clears the half-open range: fillNulls(2, 5) sets indices 2, 3 and 4 to null. When fromIndex
    // is not below toIndex, nothing changes. An index outside the array throws.
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}
