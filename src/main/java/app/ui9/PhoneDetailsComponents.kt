/*
 * Builds the place-detail bottom sheet in Compose. DetailsScreen gets a per-place
 * DetailStateMapper from Koin, collects its state and passes it to DrawerStateContent, which picks
 * loading content, failure handling or the full BottomSheetContent. BottomSheetContent stacks the
 * name label, the header row and an optional image strip, then shows opening hours, price level
 * and contact sections behind a feature flag, with contentPadding keeping the horizontal insets
 * consistent. Phone and web taps go back up as callbacks bound to the view model's onOpenPhoneLink
 * and onOpenWeb. The file ends with two helpers that copy a list or map into a read-only snapshot.
 */
@file:JvmName("PhoneDetailsComponents")
package app.ui9

import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.screens2.StyledText
import androidx.compose.material3.HorizontalDivider
import app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.poi.DetailState
import app.poi.DetailStateMapper
import app.poi.PoiViewState
import app.poi.name
import app.poi.subtitle
import app.poi.showImages
import app.poi.onOpenPhoneLink
import app.poi.onOpenWeb
import app.places2.PriceLevel
import app.screens2.MapScreens
import app.screens2.ThemeUtils
import app.textfield.SwitchState
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import app.actions.BottomDrawerLayout
import app.actions.StationItemComposables
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import java.util.Collections
import androidx.compose.material3.VerticalDivider

/**
 * Wraps content in a Box so a caller can put one modifier on a group of composables; the children
 * stack on top of each other, as Box children do.
 */
@Composable
fun SectionContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        content()
    }
}


/**
 * Lays out a loaded place from top to bottom; everything after the image strip appears only when
 * isMapsRedesign2FeatureFlagEnabled is true.
 */
@Composable
fun BottomSheetContent(
    detail: DetailState,
    drawerState: SwitchState,
    onCallPhone: (String) -> Unit,
    onOpenWeb: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(bottom = ThemeUtils.getSpacing().large)
    ) {
        // The start and end inset is built once so the label row and the header row line up with
        // each other.
        val horizontalPadding = PaddingValues(
            start = ThemeUtils.getSpacing().medium,
            end = ThemeUtils.getSpacing().medium,
        )
        // The label switches between expanded and collapsed styling based on the drawer state, as
        // described in WeightedLabel.
        WeightedLabel(
            modifier = Modifier.padding(horizontalPadding),
            isPrimary = isExpanded(drawerState),
            text = detail.name,
            tooltip = detail.subtitle,
        )
        Spacer(Modifier.height(ThemeUtils.getSpacing().medium))
        HeaderItem(
            modifier = Modifier.padding(horizontalPadding),
            title = detail.title,
            priceLevel = detail.priceLevel,
            distance = detail.distance,
        )
        Spacer(Modifier.height(ThemeUtils.getSpacing().small))

        if (detail.showImages) {
            // This medium spacer adds to the small one above, so the gap before the strip is small
            // plus medium. The strip is inset only at its start, which lets it run to the right
            // edge.
            Spacer(Modifier.height(ThemeUtils.getSpacing().medium))
            ImageStrip(
                modifier = Modifier
                    .height(112.dp)
                    .fillMaxWidth()
                    .padding(start = ThemeUtils.getSpacing().extraLarge),
                images = detail.images,
            )
        }

        if (detail.isMapsRedesign2FeatureFlagEnabled) {
            // The whole opening hours block, including its divider and title, is skipped when the
            // section is null.
            detail.openingHoursSection?.let {
                HorizontalDivider(
                    Modifier.padding(
                        contentPadding(
                            top = ThemeUtils.getSpacing().medium,
                            bottom = ThemeUtils.getSpacing().medium,
                        )
                    )
                )

                StyledText(
                    modifier = Modifier.padding(contentPadding()).fillMaxWidth(),
                    style = LocalTypography.current.titleSmall,
                    text = stringResource(R.string.opening_hours_title),
                )
                DetailMap(
                    detail = it.openingHours,
                    modifier = Modifier
                        .padding(contentPadding(top = ThemeUtils.getSpacing().medium))
                        .fillMaxWidth(),
                )
            }

            // StatusText draws its own divider and heading, so none is added here.
            detail.priceLevel?.let {
                StatusText(it.value)
            }
            // Unlike the two sections above, the contact card gets no divider before it.
            detail.contact?.let {
                ContactCard(
                    contact = it,
                    onCallPhone = onCallPhone,
                    onOpenWeb = onOpenWeb,
                    modifier = Modifier.padding(contentPadding()),
                    false,
                )
            }
        }
    }
}

/**
 * Emits an icon and then the text with no layout of its own, so the caller's Row places them side
 * by side. HeaderItem uses it to show the title.
 */
@Composable
fun ErrorMessage(text: String) {
    Icon(
        painter = painterResource(app.textfield.R.drawable.ic_warning_filled),
        contentDescription = null,
        tint = LocalSemanticColors.current.onTertiary,
    )
    Spacer(modifier = Modifier.width(ThemeUtils.getSpacing().extraSmall))
    StyledText(text = text, style = LocalTypography.current.bodyMedium)
}

/**
 * Draws a divider, a price level heading and the label that MapScreens.buildStyledLabel builds
 * from the raw integer. It has no layout of its own and relies on the caller's Column to stack
 * these vertically.
 */
@Composable
fun StatusText(priceLevel: Int) {
    HorizontalDivider(
        Modifier.padding(
            contentPadding(
                top = ThemeUtils.getSpacing().medium,
                bottom = ThemeUtils.getSpacing().medium,
            )
        )
    )

    StyledText(
        modifier = Modifier.padding(contentPadding()).fillMaxWidth(),
        style = LocalTypography.current.titleSmall,
        text = stringResource(R.string.price_level),
    )
    StyledText(
        text = MapScreens.buildStyledLabel(priceLevel),
        modifier = Modifier.padding(contentPadding(top = ThemeUtils.getSpacing().medium)),
        style = LocalTypography.current.bodyMedium,
        color = LocalSemanticColors.current.onTertiary,
    )
}

@Composable
fun DrawerStateContent(
    state: PoiViewState,
    drawerState: SwitchState,
    setDrawerDefaultHeight: (Float) -> Unit,
    setDrawerMinHeight: (Float) -> Unit,
    onCallPhone: (String) -> Unit,
    onOpenWeb: (String) -> Unit,
) {
    // Loading takes priority over failure, so a state that is both loading and failed shows
    // LoadingContent. On failure only the drawer height setters are passed on, and no sheet
    // content is drawn.
    when {
        state.isLoading -> LoadingContent()
        state.hasFailed -> BottomDrawerLayout.setDrawerHeights(
            setDrawerDefaultHeight = setDrawerDefaultHeight,
            setDrawerMinHeight = setDrawerMinHeight,
        )

        else -> {
            // When the state is neither loading nor failed but poi is null, nothing is rendered.
            val poi = state.poi as DetailState?
            if (poi != null) {
                BottomSheetContent(
                    detail = poi,
                    drawerState = drawerState,
                    onCallPhone = onCallPhone,
                    onOpenWeb = onOpenWeb,
                )
            }
        }
    }
}

@Composable
fun PreviewContent() {
    ContentSurface(
        content = StationItemComposables.stationItemLambda
    )
}

@Composable
fun DetailsScreen(
    placeId: String?,
    drawerState: SwitchState,
    setDrawerDefaultHeight: (Float) -> Unit,
    setDrawerMinHeight: (Float) -> Unit,
    hasFailed: (Boolean) -> Unit,
) {
    // In an editor preview the view model lookup is skipped, so previews need no Koin setup.
    if (isInPreview()) {
        PreviewContent()
        return
    }
    // One view model instance per place
    val viewModel: DetailStateMapper =
        koinViewModel(qualifier = named(DetailStateMapper::class.simpleName + placeId))
    // HandleEvents runs on every recomposition, before the state is read.
    viewModel.HandleEvents()
    val state by viewModel.readState.collectAsState()
    // This reports the failure flag to the caller on every recomposition, not only when the value
    // changes.
    hasFailed(state.hasFailed)
    DrawerStateContent(
        state = state,
        drawerState = drawerState,
        setDrawerDefaultHeight = setDrawerDefaultHeight,
        setDrawerMinHeight = setDrawerMinHeight,
        onCallPhone = viewModel::onOpenPhoneLink,
        onOpenWeb = viewModel::onOpenWeb,
    )
}

/**
 * Shows the title, price level and distance in one row, with a 16dp divider only between items
 * that are present. For example, a title and a distance with no price level give the title, one
 * divider, then the navigation icon and the distance text.
 */
@Composable
fun HeaderItem(
    modifier: Modifier,
    title: String?,
    priceLevel: PriceLevel?,
    distance: String?,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        title?.let {
            ErrorMessage(it)
            if (priceLevel != null || distance != null) {
                VerticalDivider(Modifier.height(16.dp))
            }
        }
        priceLevel?.let {
            StyledText(
                text = MapScreens.buildStyledLabel(it.value),
                style = LocalTypography.current.bodyMedium,
                color = LocalSemanticColors.current.onTertiary,
            )
            if (distance != null) {
                VerticalDivider(Modifier.height(16.dp))
            }
        }
        distance?.let {
            Icon(
                painter = painterResource(R.drawable.icon_navigation),
                contentDescription = null,
                tint = LocalSemanticColors.current.onTertiary,
            )
            Spacer(Modifier.width(ThemeUtils.getSpacing().extraSmall))
            StyledText(text = it, style = LocalTypography.current.bodyMedium)
        }
    }
}

/**
 * With isPrimary the text uses labelLarge and can wrap over any number of lines, clipping instead
 * of adding an ellipsis. Otherwise it uses bodyLarge on a single line and ends with an ellipsis.
 */
@Composable
fun WeightedLabel(
    modifier: Modifier,
    isPrimary: Boolean,
    text: String,
    tooltip: String?,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        val style =
            if (isPrimary) LocalTypography.current.labelLarge else LocalTypography.current.bodyLarge

        // weight(1f) gives the text the width that is left after the tooltip, so a long name
        // truncates instead of pushing the tooltip out of the row.
        StyledText(
            overflow = if (isPrimary) TextOverflow.Clip else TextOverflow.Ellipsis,
            maxLines = if (isPrimary) Int.MAX_VALUE else 1,
            modifier = Modifier.weight(1f),
            style = style,
            text = text,
        )
        // The tooltip icon and its text appear only when a tooltip is given, each preceded by an
        // extra-small spacer.
        tooltip?.let {
            Spacer(Modifier.width(ThemeUtils.getSpacing().extraSmall))
            Icon(
                painter = painterResource(2131231831),
                contentDescription = null,
                tint = LocalSemanticColors.current.onTertiary,
            )
            Spacer(Modifier.width(ThemeUtils.getSpacing().extraSmall))
            StyledText(
                color = LocalSemanticColors.current.onTertiary,
                style = LocalTypography.current.bodySmall,
                text = it,
            )
        }
    }
}

// Horizontal content padding with optional top and bottom insets
@Composable
fun contentPadding(top: Dp = 0.dp, bottom: Dp = 0.dp) =
    PaddingValues(
        start = ThemeUtils.getSpacing().medium,
        top = top,
        end = ThemeUtils.getSpacing().medium,
        bottom = bottom,
    )


/**
 * Returns a read-only snapshot, so later changes to the source list do not show in the result.
 * Null elements are kept; for example, a list holding only null gives a one-element list holding
 * null.
 */
fun <T : Any> List<T?>.copyOfList(): List<T?> {
    return when (size) {
        0 -> emptyList()
        1 -> listOf(first())          // exactly one element
        else -> Collections.unmodifiableList(ArrayList(this))
    }
}

/**
 * Makes the same kind of snapshot for maps and keeps null keys and values. For two or more
 * entries, the LinkedHashMap copy keeps the source's iteration order.
 */
fun <K, V> Map<K?, V?>.copyOfMap(): Map<K?, V?> {
    return when (size) {
        0 -> emptyMap()
        // A single entry is copied through a Pair into a one-entry map.
        1 -> entries.first().toPair().let { (k, v) -> mapOf(k to v) } // exactly one entry
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }
}
