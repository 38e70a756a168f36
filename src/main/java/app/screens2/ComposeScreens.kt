/*
 * Builds Compose UI for a subscriptions list, wallbox overview cards and a parking correction
 * flow, plus a spacing helper that depends on screen size. The subscriptions screen gets a
 * ListViewModel from Koin, binds it and collects its state. It then shows a header followed by
 * either an unavailable message or one clickable row per product, and each click sends that
 * product's code back to the view model. The parking correction screen collects several flows from
 * ParkingFlowHolder and uses a local flag to move from a target-reached view to a manoeuvre bottom
 * sheet. The JvmName annotation fixes the generated class name that Java callers see.
 */
@file:JvmName("ComposeScreens")

package app.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.stringResource
import app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import common.ContentSurface
import app.ui9.TextComposables.isAccessibilityEnabled
import components.ItemCard
import app.textfield.ResourceIcon
import app.textfield.ResourceLabel
import app.drive.ui.ParkingBottomSheetContent
import app.drive.ui.TargetReachedType
import app.loyalty.ui.ListViewModel
import app.loyalty.ui.Product
import app.loyalty.ui.ProductListState
import loading.LoadingContent
import ui.loadingcontent.LoadingContentState
import localization.localizedString
import org.koin.compose.viewmodel.koinViewModel
import parking.ParkingDirection
import parkingflow.ParkingFlowHolder
import theme.LocalDimensions
import theme.LocalSemanticColors
import theme.LocalTypography
import app.ui10.ViewModelBinder
import app.privorio.overview.WallboxesOverviewItem
import app.privorio.overview.WallboxesOverviewUiState
import wallboxui.PrivorioTheme
import app.compose3.annotatedStringResource
import wallboxui.detektComponentOutsideScreen
import wallboxui.isSmallScreen

@Composable
internal fun SubscriptionsScreen() {
    // With accessibility enabled, the screen returns before any view model is fetched or bound, so
    // only the data-unavailable message inside a ContentSurface is shown.
    if (isAccessibilityEnabled()) {
        SubscriptionsEmptyState()
        return
    }

    val viewModel = koinViewModel<ListViewModel>()
    ViewModelBinder(viewModel, true)
    val uiState by viewModel.readState.collectAsState()
    // Keying remember on the view model keeps one function reference across recompositions, so
    // SubscriptionsContent gets a stable callback; a different view model instance yields a new
    // reference.
    val onOpenProduct = remember(viewModel) { viewModel::onOpenProduct }

    SubscriptionsContent(state = uiState, onOpenProduct = onOpenProduct)
}

@Composable
private fun SubscriptionsContent(state: ProductListState, onOpenProduct: (String) -> Unit = {}) {
    val typography = LocalTypography.current

    HeaderLabel(
        text = stringResource(R.string.subscriptions_licences_careinsurance_header),
        style = typography.headlineLarge,
        modifier = Modifier
            .padding(horizontal = LocalDimensions.current.margin),
        testTag = "subscriptions_licences_careinsurance_header",
    )

    Spacer(
        modifier = Modifier.height(LocalDimensions.current.small),
    )

    // The header and spacer are already emitted, so unavailable data still shows the header with
    // the message below it and no product rows.
    if (state.isDataUnavailable) {
        DataUnavailableMessage()
        return
    }

    state.products.forEachIndexed { index: Int, product: Product ->
        if (index != 0) {
            ItemDivider(modifier = Modifier.padding(horizontal = LocalDimensions.current.margin))
        }

        // Keying on both the callback and the product ties each row's lambda to its own item, so
        // tapping a product with code "X" calls onOpenProduct("X").
        val onClick = remember(onOpenProduct, product) {
            {
                onOpenProduct(product.code)
            }
        }

        SettingsToggle(
            title = product.title,
            subtitle = stringResource(R.string.subscriptions_licences_careinsurance_subtitle),
            leadingIcon = ResourceLabel(R.drawable.cds_nav_back_24),

            trailingIcon = ResourceIcon(R.drawable.cds_nav_next_24),

            colors = itemColors().copy(
                backgroundPressed = LocalSemanticColors.current.tertiary
            ),

            onClick = onClick,

            horizontalPadding = LocalDimensions.current.margin,
            testTag = "subscriptions_licences_careinsurance_item",
        )
    }
}

@Composable
private fun SubscriptionsEmptyState() {
    ContentSurface(
        content = { DataUnavailableMessage() },
    )
}

@Composable
internal fun PrivorioAmountCharged(item: WallboxesOverviewItem) {
    // Each value is paired with its own availability flag, and the labels are passed as string
    // keys.
    EnergyDurationRow(
        energyValue = item.formattedEnergy,
        durationValue = item.formattedDuration,
        energyLabel = "privorio_amount_charged_label",
        durationLabel = "privorio_charging_time_lable",
        isEnergyAvailable = item.isEnergyAvailable,
        isDurationAvailable = item.isDurationAvailable,
    )
}

@Composable
internal fun PrivorioThemedContent(state: WallboxesOverviewUiState, onItemClick: (String) -> Unit) {
    // The page count is read through a lambda, so the pager follows state.items.size when new
    // state arrives, while the pager state itself survives recomposition.
    val pagerState = rememberPagerState(pageCount = { state.items.size })
    PrivorioTheme {
        PrivorioOverviewList(pagerState = pagerState, state = state, onItemClick = onItemClick)
    }
}

@Composable
private fun DataUnavailableMessage() {
    StyledText(
        text = stringResource(R.string.subscriptions_licences_careinsurance_messagebox),
        style = LocalTypography.current.bodyMedium,
        color = LocalSemanticColors.current.secondary,
        modifier = Modifier
            .padding(horizontal = LocalDimensions.current.margin)
            .testTag("subscriptions_licences_careinsurance_data_unavailable"),
    )
}

@Composable
internal fun ParkingCorrectionScreen(modifier: Modifier, holder: ParkingFlowHolder) {
    val direction by holder.direction.collectAsStateWithLifecycle()
    val isPrimary by holder.isPrimary.collectAsStateWithLifecycle()
    val isEnabled by holder.isEnabled.collectAsStateWithLifecycle()
    val event by holder.obstructionEvent.collectAsStateWithLifecycle()
    val pauseState by holder.pauseReason.collectAsStateWithLifecycle()

    // The flag starts false, so the target-reached view is shown first. Nothing here sets it back
    // to false, and because it uses plain remember it resets when this composable leaves
    // composition.
    var isConfirmationPhase by remember { mutableStateOf(false) }

    // The obstruction handler runs before the branch, so it receives the latest event and pause
    // reason in both phases.
    ObstructionHandler(
        event = event,
        pauseState = pauseState,
    )

    when {
        isConfirmationPhase -> {
            val stopParking = remember(holder) { holder::stopParking }
            ParkingManoeuvreContent(
                modifier = modifier,
                direction = direction,
                isPrimary = isPrimary,
                isEnabled = isEnabled,
                onStopParking = stopParking,
                onStartMoveBackward = remember(holder) { holder::startCorrectionMoveBackward },
                onStopMoveBackward = remember(holder) { holder::stopCorrectionMoveBackward },
                onStartMoveForward = remember(holder) { holder::startCorrectionMoveForward },
                onStopMoveForward = remember(holder) { holder::stopCorrectionMoveForward },
            )
        }

        else -> {
            // In the target-reached view, Continue stops parking, while Close switches to the
            // manoeuvre sheet instead of leaving.
            val stopParking = remember(holder) { { holder.stopParking() } }
            // No key is needed because the lambda only writes the delegated state, which stays the
            // same object for this composition.
            val requestConfirmation = remember { { isConfirmationPhase = true } }
            TargetReachedContent(
                modifier = modifier,
                type = TargetReachedType.CORRECTION,
                onContinue = stopParking,
                onClose = requestConfirmation,
            )
        }
    }
}

@Composable
private fun ParkingManoeuvreContent(
    modifier: Modifier,
    direction: ParkingDirection,
    isPrimary: Boolean,
    isEnabled: Boolean,
    onStopParking: () -> Unit,
    onStartMoveBackward: () -> Unit,
    onStopMoveBackward: () -> Unit,
    onStartMoveForward: () -> Unit,
    onStopMoveForward: () -> Unit,
) {
    // Only PARKING_OUT gets the pull-out title; every other direction falls back to the parking
    // title.
    val title = when (direction) {
        ParkingDirection.PARKING_OUT -> localizedString("drive_manoeuvre_pullout_title")
        else -> localizedString("drive_manoeuvre_parking_title")
    }

    // Dismissing the sheet calls onStopParking, which the correction screen wires to
    // holder::stopParking. The same modifier is applied to both the sheet and its inner content.
    EngineStopBottomSheet(modifier = modifier, onDismiss = onStopParking) {
        ParkingBottomSheetContent(
            modifier = modifier,
            title = title,
            isPrimary = isPrimary,
            isEnabled = isEnabled,
            onStartMoveForward = onStartMoveForward,
            onStopMoveForward = onStopMoveForward,
            onStartMoveBackward = onStartMoveBackward,
            onStopMoveBackward = onStopMoveBackward,
        )
    }
}

@Composable
internal fun ParkingScaffold(
    uiState: LoadingContentState,
    event: (ParkingOverviewEvent) -> Unit,
) {
    // The arguments are positional: the first lambda renders errors through renderLoadingError,
    // the second is empty, and the third and fourth both render the same section with the same
    // event callback.
    LoadingContent(
        uiState,
        { renderLoadingError(event) },
        {},
        { renderSection(event) },
        { renderSection(event) },
    )
}

@Composable
internal fun PrivorioOverviewItem(item: WallboxesOverviewItem, onClick: (String) -> Unit) {
    ItemCard(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.85f)
            .testTag("wallboxes_overview_item"),
        content = { PrivorioItemContent(item = item, onClick = onClick) },
    )
}

@Composable
internal fun PrivorioGoToDetailButton(onClick: () -> Unit) {
    StyledText(
        text = annotatedStringResource(R.string.privorio_go_to_detail_button),
        modifier = Modifier
            .clickable(onClick = onClick)
            .testTag("privorio_go_to_detail")
            .detektComponentOutsideScreen(),
        style = LocalTypography.current.headlineMedium,
        color = LocalSemanticColors.current.tertiary,
    )
}

@Composable
internal fun LordeRiaLabel(item: WallboxesOverviewItem) {
    StyledText(
        text = item.itemName,
        modifier = Modifier.testTag("privorio_name"),
        style = LocalTypography.current.headlineLarge,
        color = LocalSemanticColors.current.tertiary,
    )
}

// Halved (integer division) on small screens.
internal val Int.computeSpacing: Float
    /**
     * The getter is composable, so it can only be read during composition. For example, 5 gives
     * 2.0f on a small screen rather than 2.5f, 24 gives 12.0f, and on other screens 5 stays 5.0f.
     */
    @Composable get() = when {
        isSmallScreen() -> (this / 2).toFloat()
        else -> this.toFloat()
    }
