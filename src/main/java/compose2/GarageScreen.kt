/*
 * Builds the garage screen in Jetpack Compose: GarageScreen gets a GarageViewModel through Koin,
 * collects its state and passes that state, together with the view model's callbacks, to
 * GarageContent, which depends only on its parameters. GarageContent wraps the content in a
 * TopBarScaffold with pull-to-refresh and a vertical scroll. GarageBody then picks exactly one of
 * four layouts from GarageViewState flags: empty garage, cached-data warning, supported-vehicle
 * tiles, or an invalid-status card. The caller owns the scroll state, and it is watched so the top
 * bar knows whether the content is at the top. Each VehicleSections entry is mapped to a tile by
 * its ordinal, so that enum's declaration order decides which tile appears.
 */
package compose2

import androidx.compose.foundation.ScrollState
import app.theme2.spacingMedium
import app.theme2.sectionTitle
import app.theme2.spacingExtraLarge
import app.theme2.spacingLarge
import app.theme2.spacingSmall
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import banner.InfoBanner
import climate.ClimateTile
import common.FuelTile
import common.GarageActionButton
import app.screens2.LoadingPlaceholder
import common.PermissionPrompt
import common.ProductBoard
import common.ServiceTile
import common.contentDescription
import common.loadingPlaceholder
import common.visible
import design.AppRatingDialog
import design.AppText
import app.theme2.AppTheme
import design.LoadingBar
import design.RangeTile
import design.SectionHeader
import app.screens2.StyledText
import design.VehicleImageOverlay
import features.BatteryTile
import features.BindToLifecycle
import features.ChargingTile
import features.LockTile
import features.OdometerTile
import features.TyrePressureTile
import garage.GarageViewModel
import garage.GarageViewState
import app.vehicle.ui3.InvalidVehicleStatus
import image.VehicleImage
import lights.LightsTile
import location.LocationTile
import org.koin.androidx.compose.koinViewModel
import scaffold.TopBarScaffold
import theme.LocalDimensions
import theme.LocalTypography
import vehicle.VehicleSections
import widgets.AppCard
import widgets.TopBarAction
import windows.WindowsTile

val tileWidth: Dp = 108f.dp

val tileHeight: Dp = 94f.dp

@Composable
fun GarageScreen(scrollState: ScrollState) {
    // koinViewModel returns the same view model instance across recompositions, so the state flow
    // and callbacks stay stable while the screen is shown.
    val viewModel = koinViewModel<GarageViewModel>()
    viewModel.BindToLifecycle()
    // collectAsState turns the state flow into Compose state, so every new GarageViewState emitted
    // recomposes GarageContent below.
    val viewState by viewModel.state.collectAsState()
    GarageContent(
        viewState = viewState,
        scrollState = scrollState,
        onOpenGarage = viewModel::onOpenGarage,
        onRefresh = viewModel::onRefresh,
        onFinishActivation = viewModel::onFinishActivation,
        onAddVehicle = viewModel::onAddVehicle,
        onOpenNotifications = viewModel::onOpenNotifications,
        onEnterDemo = viewModel::onEnterDemo,
        onOpenZalviTia = viewModel::onOpenZalviTia,
        onAppRatingDialogDismiss = viewModel::onAppRatingDialogDismiss,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GarageContent(
    viewState: GarageViewState,
    scrollState: ScrollState,
    onOpenGarage: () -> Unit,
    onRefresh: () -> Unit,
    onFinishActivation: () -> Unit,
    onAddVehicle: () -> Unit,
    onOpenNotifications: () -> Unit,
    onEnterDemo: () -> Unit,
    onOpenZalviTia: () -> Unit,
    onAppRatingDialogDismiss: () -> Unit,
) {
    // Every feature tile fills the width, sizes to its content and is at least 84dp tall, for
    // example a tile whose content measures 60dp still takes 84dp.
    val tileModifier = Modifier.fillMaxWidth().wrapContentHeight().heightIn(min = 84.dp)
    // Builds on tileModifier, adding the content horizontal padding on both sides and a large
    // bottom gap, so consecutive tiles in VehicleList are separated vertically.
    val contentModifier = tileModifier.padding(
        start = LocalDimensions.current.contentHorizontalPadding,
        end = LocalDimensions.current.contentHorizontalPadding,
        bottom = LocalDimensions.current.large,
    )
    // A pull gesture calls onRefresh, and the indicator keeps spinning while
    // viewState.isRefreshing stays true, so the view model controls when the spinner stops.
    val pullRefreshState = rememberPullRefreshState(viewState.isRefreshing, onRefresh)
    // Captured once when the screen enters the composition.
    val isScrolledToTop = remember { mutableStateOf(scrollState.value == 0) }
    // The prompt is emitted alongside the scaffold in the same composition whenever the flag is
    // set, not in place of it.
    if (viewState.showPermissionPrompt) {
        PermissionPrompt()
    }
    // A null handler tells both the top bar and VehicleHeader to render the title as plain,
    // non-clickable text.
    val onTitleClick = if (viewState.isTitleClickEnabled) onOpenGarage else null
    // The same title rule appears again in VehicleHeader, so the two titles agree only while both
    // copies stay the same.
    val title = if (viewState.isEmptyState) {
        stringResource(2131886956)
    } else {
        viewState.vehicleName
    }
    // The notifications action appears only for a real vehicle with no cached-data warning, which
    // is the same condition that controls the bell icon in VehicleHeader.
    val headerActions = if (!viewState.isEmptyState && !viewState.showCachedWarning) {
        listOf(TopBarAction(2131231369, 6, onOpenNotifications, false))
    } else {
        emptyList()
    }
    TopBarScaffold(
        title = title,
        isScrolledToTop = isScrolledToTop,
        titleContent = { LoadingIndicator(viewState) },
        actions = headerActions,
        onTitleClick = onTitleClick,
        content = {
            LaunchedEffect(scrollState) {
                // snapshotFlow emits only when the boolean changes, so the top bar updates on
                // reaching or leaving the top, not on every scrolled pixel. The effect restarts if
                // a different ScrollState is passed in.
                snapshotFlow { scrollState.value == 0 }.collect { isScrolledToTop.value = it }
            }
            Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                // The scroll modifier sits inside the pullRefresh box, so pulling down while
                // already at the top goes to the refresh gesture instead of scrolling.
                Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
                    VehicleHeader(viewState, onTitleClick, onOpenNotifications, Modifier.fillMaxWidth())
                    GarageBody(contentModifier, viewState, onAddVehicle, onEnterDemo, onFinishActivation, onRefresh, onOpenZalviTia)
                }
                // Declared after the column so it is drawn above the content, centred at the top
                // of the box.
                PullRefreshIndicator(viewState.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        },
    )
    // The dialog stays on screen for as long as the state flag is true, and dismissing it only
    // forwards the event to the view model.
    if (viewState.showAppRatingDialog) {
        AppRatingDialog(onDismiss = onAppRatingDialogDismiss)
    }
}

@Composable
fun VehicleCard(
    title: String,
    subtitle: String,
    isButtonVisible: Boolean,
    isButtonEnabled: Boolean,
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // ConstraintLayout stacks title, subtitle and optional button top to bottom, all aligned to
    // the start edge. Each element's top is linked to the bottom of the one before it.
    ConstraintLayout(modifier = modifier.padding(horizontal = LocalDimensions.current.screenHorizontalPadding)) {
        val (titleRef, subtitleRef, buttonRef) = createRefs()
        AppText(
            text = title,
            style = LocalTypography.current.sectionTitle,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        )
        // Only the subtitle handles clicks. With the default onClick, tapping it does nothing.
        AppText(
            text = subtitle,
            style = LocalTypography.current.headerTitle,
            modifier = Modifier
                .constrainAs(subtitleRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                }
                .clickable(onClick = onClick),
        )
        // The button needs both the flag and a non-null buttonText, so a visible status without
        // text still shows no button.
        if (isButtonVisible && buttonText != null) {
            Button(
                onClick = onButtonClick,
                enabled = isButtonEnabled,
                modifier = Modifier.constrainAs(buttonRef) {
                    top.linkTo(subtitleRef.bottom)
                    start.linkTo(parent.start)
                },
            ) {
                Text(text = buttonText)
            }
        }
    }
}

@Composable
fun ActionCard(onClick: () -> Unit) {
    AppCard(modifier = Modifier.fillMaxWidth()) {
        // The clickable box fills the card's width, so a tap anywhere across the card runs
        // onClick.
        Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick))
    }
}

@Composable
fun ProductBoardSection(viewState: GarageViewState, modifier: Modifier) {
    // When there is no product board, this section emits nothing at all, including its title.
    if (viewState.hasProductBoard) {
        val txtTitle = stringResource(2131886961)
        val typography = LocalTypography.current.sectionTitle
        val modifier2 = Modifier.fillMaxWidth()
        // The title gets its own width and padding, while the caller's modifier is applied only to
        // the board itself.
        StyledText(
            text = txtTitle,
            style = typography,
            modifier = modifier2
                .padding(horizontal = LocalDimensions.current.contentHorizontalPadding)
                .padding(top = LocalDimensions.current.spacingSmall),
        )
        ProductBoard(modifier)
    }
}

@Composable
fun VehicleList(viewState: GarageViewState, modifier: Modifier) {
    // The placeholder is added in addition to the branches below, so cached tiles can appear under
    // it during a reload.
    if (viewState.isLoading) {
        LoadingPlaceholder(modifier)
    }
    // With no cached vehicle, the fallback card appears only once loading ends. While loading,
    // only the placeholder is shown.
    if (viewState.isVehicleCached) {
        for (feature in viewState.features) {
            FeatureTile(feature, modifier)
        }
    } else if (!viewState.isLoading) {
        VehicleCard(
            title = stringResource(2131886970),
            subtitle = stringResource(2131886969),
            isButtonVisible = false,
            isButtonEnabled = false,
        )
    }
}

@Composable
fun VehicleHeader(viewState: GarageViewState, onTitleClick: (() -> Unit)?, onNotificationsClick: () -> Unit, modifier: Modifier) {
    Row(modifier = modifier) {
        val txtTitle = if (viewState.isEmptyState) {
            stringResource(2131886956)
        } else {
            viewState.vehicleName
        }
        val typography = LocalTypography.current.headerTitle
        // weight(1f) gives the title all the row width the icon does not use, and the single line
        // with ellipsis keeps long vehicle names from pushing the icon out.
        val weightModifier = Modifier.weight(1f)
        AppText(
            text = txtTitle,
            style = typography,
            modifier = (if (onTitleClick != null) {
                weightModifier.contentDescription(2131886755).clickable(onClick = onTitleClick)
            } else {
                weightModifier
            }).testTag("vehicle_name").loadingPlaceholder(viewState.isLoading),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (!viewState.isEmptyState && !viewState.showCachedWarning) {
            IconButton(onClick = onNotificationsClick, modifier = Modifier.contentDescription(2131888568)) {
                Icon(painter = painterResource(2131231369), contentDescription = null)
            }
        }
    }
}

@Composable
fun LoadingIndicator(viewState: GarageViewState) {
    // The bar is shown while the state is not marked as updated and hidden once it is.
    LoadingBar(Modifier.visible(!viewState.isUpdated))
}

@Composable
fun EmptyGarageContent(viewState: GarageViewState, onAddVehicle: () -> Unit, onEnterDemo: () -> Unit, onOpenZalviTia: () -> Unit) {
    Column(
        modifier = Modifier.padding(
            start = AppTheme.dimensions.screenHorizontalPadding,
            end = AppTheme.dimensions.screenHorizontalPadding,
            bottom = AppTheme.dimensions.spacingMedium,
        ),
    ) {
        SectionHeader(stringResource(2131886843), onAddVehicle, iconRes = 2131231756)
        Spacer(Modifier.height(AppTheme.dimensions.spacingLarge))
        ActionCard(onEnterDemo)
        Spacer(Modifier.height(AppTheme.dimensions.spacingExtraLarge))
        AppText(text = stringResource(2131886955), style = AppTheme.typography.sectionTitle)
        Spacer(Modifier.height(AppTheme.dimensions.spacingMedium))
        // The spacer is inside the condition, so hiding the banner also removes its gap before the
        // action button.
        if (viewState.showInfoBanner) {
            InfoBanner(2131886523, 2131886521, 2131886522)
            Spacer(Modifier.height(AppTheme.dimensions.spacingSmall))
        }
        GarageActionButton(true, false, onOpenZalviTia)
        Spacer(Modifier.height(AppTheme.dimensions.spacingLarge))
    }
}

@Composable
fun VehicleSection(invalidVehicleStatus: InvalidVehicleStatus, onButtonClick: () -> Unit, modifier: Modifier) {
    // Passes the status fields straight through. The button is always created disabled, and
    // onButtonClick is whatever the caller supplies, which in GarageBody is onRefresh.
    VehicleCard(
        title = invalidVehicleStatus.title,
        subtitle = invalidVehicleStatus.body,
        isButtonVisible = invalidVehicleStatus.isButtonVisible,
        isButtonEnabled = false,
        modifier = modifier,
        buttonText = invalidVehicleStatus.buttonText,
        onButtonClick = onButtonClick,
    )
}

@Composable
fun FeatureTile(feature: VehicleSections, modifier: Modifier) {
    // Mapping by ordinal ties each tile to the enum's declaration order, for example the entry
    // declared first shows BatteryTile. Reordering or inserting entries in VehicleSections changes
    // which tile appears, and an ordinal above 11 throws.
    when (feature.ordinal) {
        0 -> BatteryTile(modifier)
        1 -> RangeTile(modifier)
        2 -> ClimateTile(modifier)
        3 -> LockTile(modifier)
        4 -> ChargingTile(modifier)
        5 -> ServiceTile(modifier)
        6 -> TyrePressureTile(modifier)
        7 -> LocationTile(modifier)
        8 -> WindowsTile(modifier)
        9 -> OdometerTile(modifier)
        10 -> LightsTile(modifier)
        11 -> FuelTile(modifier)
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun VehicleImageHeader(viewState: GarageViewState) {
    Box(modifier = Modifier) {
        VehicleImage(
            modifier = Modifier.padding(bottom = LocalDimensions.current.spacingSmall),
            image = viewState.vehicleImage,
            contentScale = ContentScale.Fit,
        )
        // The second child of the Box is drawn over the image, with a small top inset for the
        // overlay.
        Box(modifier = Modifier.padding(top = LocalDimensions.current.spacingSmall)) {
            VehicleImageOverlay(viewState.imageOverlay)
        }
    }
}

@Composable
fun ColumnScope.GarageBody(
    modifier: Modifier,
    viewState: GarageViewState,
    onAddVehicle: () -> Unit,
    onEnterDemo: () -> Unit,
    onFinishActivation: () -> Unit,
    onRefresh: () -> Unit,
    onOpenZalviTia: () -> Unit,
) {
    // The branches are checked in order, so the empty state wins over the cached warning, and the
    // warning wins over the supported and invalid layouts.
    if (viewState.isEmptyState) {
        EmptyGarageContent(viewState, onAddVehicle, onEnterDemo, onOpenZalviTia)
    } else if (viewState.showCachedWarning) {
        VehicleImageHeader(viewState)
        // Weight is available because GarageBody extends ColumnScope, so the card takes the
        // column's leftover height.
        val cardModifier = Modifier.weight(1f, fill = true)
        val title = stringResource(2131886960)
        val subtitle = stringResource(2131886959)
        val buttonText = stringResource(2131886797)
        // The activation button is disabled while a load is running, so it cannot be pressed again
        // until loading finishes.
        val isButtonEnabled = !viewState.isLoading
        VehicleCard(
            title = title,
            subtitle = subtitle,
            isButtonVisible = true,
            isButtonEnabled = isButtonEnabled,
            modifier = cardModifier,
            buttonText = buttonText,
            onButtonClick = { onFinishActivation() },
            onClick = onEnterDemo,
        )
    } else if (viewState.isVehicleStateSupported) {
        VehicleImageHeader(viewState)
        VehicleList(viewState, modifier)
        ProductBoardSection(viewState, modifier)
    } else {
        VehicleImageHeader(viewState)
        // Reaching this branch requires invalidVehicleStatus to be set. If it is null,
        // requireNotNull throws IllegalArgumentException during composition.
        val invalidVehicleStatus = requireNotNull(viewState.invalidVehicleStatus)
        VehicleSection(invalidVehicleStatus, onRefresh, Modifier.weight(1f, fill = true))
    }
}
