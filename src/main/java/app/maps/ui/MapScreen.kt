/*
 * Builds the map section's bottom-sheet content. MapBottomSheetLayout is the entry point. It
 * resolves a ChargeSessionStore, collects its readState, and then either hands the whole area to
 * the partner route or sizes the drawer and renders MapStateContent. MapStateContent chooses
 * between a loader, the empty state and MapSearchContent. The drawer's MenuItemData is passed down
 * so that the search card can expand its description when the drawer is expanded.
 */
package app.maps.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.actions.showPartnerRoute
import app.location3.MenuItemData
import app.location3.ParkingManeuver
import app.places3.ChargeSessionStore
import app.places3.MapUiState
import app.theme2.AppTheme
import app.theme2.LocalColors
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui10.BindLifecycle
import app.ui9.AppText
import app.ui9.ContentSurface
import app.ui9.LoadingContent
import app.ui9.isExpanded
import app.components.isExpanded
import app.ui9.isInPreview
import org.koin.androidx.compose.koinViewModel
import app.location3.drawerState
import app.location3.setDefaultHeight
import app.location3.setMinHeight
import app.theme2.iconPrimary
import app.theme2.iconSecondary
import app.theme2.textSecondary
import app.ui9.SampleScreens

/**
 * These two heights are applied to topAnchor only in the non-map branch of MapBottomSheetLayout.
 */
val DefaultDrawerHeight: Dp = 119.dp
val MinDrawerHeight: Dp = 183.dp

@Composable
fun MapSearchContent(
    drawerState: MenuItemData,
    state: MapUiState
) {
    Column(
        modifier = Modifier.padding(
            start = AppTheme.dimensions.spacingXl,
            end = AppTheme.dimensions.spacingXl,
            bottom = AppTheme.dimensions.spacingM
        )
    ) {
        // The title is always limited to one ellipsized line, regardless of the drawer state.
        AppText(
            text = state.title,
            style = AppTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.height(AppTheme.dimensions.spacingS))
        // A "my service" entry shows only the icon-and-label row; the description and subtitle are
        // skipped entirely.
        if (state.isMyService) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131231664),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppTheme.colors.iconSecondary
                )
                AppText(
                    text = stringResource(2131889560),
                    style = AppTheme.typography.bodyMedium,
                    modifier = Modifier
                        .padding(start = AppTheme.dimensions.spacingXs)
                        .testTag("map_search_card_my_service")
                )
            }
        } else {
            // An expanded drawer shows the whole description, a collapsed one a single ellipsized line.
            AppText(
                text = state.description,
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Clip.takeIf { drawerState.isExpanded() } ?: TextOverflow.Ellipsis,
                maxLines = Int.MAX_VALUE.takeIf { drawerState.isExpanded() } ?: 1
            )
            val subtitle = state.subtitle
            if (subtitle != null) {
                // The spacer sits inside the null check, so no gap is left when there is no
                // subtitle.
                Spacer(Modifier.height(AppTheme.dimensions.spacingS))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(2131231406),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = AppTheme.colors.iconSecondary
                    )
                    AppText(
                        text = subtitle,
                        style = AppTheme.typography.bodyMedium,
                        modifier = Modifier.padding(start = AppTheme.dimensions.spacingXs)
                    )
                }
            }
        }
    }
}

/**
 * Unlike MapSearchContent, this reads theme values through the Local composition locals directly.
 * The body text is offset by a fixed 28dp start padding rather than a theme dimension.
 */
@Composable
fun MapEmptyState() {
    Column(
        modifier = Modifier.padding(
            start = LocalDimensions.current.spacingXl,
            end = LocalDimensions.current.spacingXl,
            bottom = LocalDimensions.current.spacingM
        )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(2131231477),
                contentDescription = null,
                tint = LocalColors.current.iconPrimary
            )
            Spacer(Modifier.width(LocalDimensions.current.spacingXs))
            AppText(
                text = stringResource(2131887406),
                style = LocalTypography.current.titleSmall
            )
        }
        AppText(
            text = stringResource(2131887405),
            style = LocalTypography.current.bodyMedium,
            modifier = Modifier.padding(start = 28.dp)
        )
    }
}

/**
 * MapBottomSheetLayout uses this in preview mode in place of the live, view-model-backed content.
 */
@Composable
fun MapScaffoldContent() {
    ContentSurface(content = SampleScreens.content)
}

@Composable
fun MapStateContent(
    drawerState: MenuItemData,
    state: MapUiState
) {
    // Loading is checked before empty, so a state that is both loading and empty shows the loader.
    when {
        state.isLoading -> LoadingContent()
        state.isEmpty -> MapEmptyState()
        else -> MapSearchContent(drawerState = drawerState, state = state)
    }
}

@Composable
fun MapBottomSheetLayout(
    isBottomBarVisible: MutableState<Boolean>,
    drawerState: MenuItemData,
    setDrawerDefaultHeight: (Dp) -> Unit,
    setDrawerMinHeight: (Dp) -> Unit,
    topAnchor: ParkingManeuver
) {
    // The early return happens before koinViewModel, so no view model is resolved or
    // lifecycle-bound in a preview.
    if (isInPreview()) {
        MapScaffoldContent()
        return
    }

    val viewModel = koinViewModel<ChargeSessionStore>()
    viewModel.BindLifecycle()

    val state = viewModel.readState.collectAsState()
    // This write runs on every recomposition: an empty state hides the bottom bar, and any other
    // state shows it.
    isBottomBarVisible.value = !state.value.isEmpty

    if (state.value.showsMap) {
        // Keying remember on the MutableState keeps the same callback instance across
        // recompositions until a different state object is passed in.
        val onBottomBarVisibilityChange = remember(isBottomBarVisible) {
            { visible: Boolean -> isBottomBarVisible.value = visible }
        }
        // In map mode, the drawer height setters and the visibility callback are handed to the
        // partner route, and this function leaves topAnchor untouched.
        showPartnerRoute(
            "maps_section_map",
            drawerState,
            setDrawerDefaultHeight,
            setDrawerMinHeight,
            onBottomBarVisibilityChange
        )
    } else {
        // Both heights are reapplied on each recomposition of this branch, before the drawer state
        // is read.
        topAnchor.setDefaultHeight(DefaultDrawerHeight)
        topAnchor.setMinHeight(MinDrawerHeight)
        // If topAnchor reports no drawer state, nothing is rendered in this branch.
        topAnchor.drawerState()?.let { currentDrawerState ->
            MapStateContent(
                drawerState = currentDrawerState,
                state = state.value
            )
        }
    }
}
