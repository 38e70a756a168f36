@file:JvmName("ComposeScreens")

package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.compose3.annotatedStringResource
import app.loyalty.ui.ListViewModel
import app.loyalty.ui.Product
import app.loyalty.ui.ProductListState
import app.loyalty.ui.onOpenProduct
import app.privorio.overview.WallboxesOverviewItem
import app.privorio.overview.WallboxesOverviewUiState
import app.textfield.ResourceIcon
import app.textfield.ResourceLabel
import app.ui10.ViewModelBinder
import app.ui9.ContentSurface
import app.ui9.TextComposables.isAccessibilityEnabled
import components.ItemCard
import org.koin.androidx.compose.koinViewModel
import theme.LocalDimensions
import theme.LocalSemanticColors
import theme.LocalTypography
import wallboxui.PrivorioTheme
import wallboxui.detektComponentOutsideScreen

// The built arms of ComposeScreens.kt (left out of the build): the care and insurance products screen, the one part
// of it that the start reaches (the services screen's section, app.ui10 ServicesScreenParts), as the original draws
// it, on the tree's composables: its header label is a StyledText with the header's test tag, its content surface
// app.ui9's, its rows SettingsToggle with the theme's item colours (the original's pressed background has no
// counterpart in the tree's row). Since the wallboxes overview (app.viewmodel6 WallboxesOverviewContent) is reached, also
// its Privorio overview parts as they were (PrivorioThemedContent, PrivorioOverviewItem, PrivorioGoToDetailButton,
// LordeRiaLabel, PrivorioAmountCharged); the pieces no file held are written: wallboxui.PrivorioTheme (the app's theme),
// components.ItemCard (the app's card) and, in PrivorioOverviewParts.kt, the pager of the items (PrivorioOverviewList)
// and an item's content (PrivorioItemContent).

@Composable
internal fun SubscriptionsScreen() {
    // With accessibility enabled the screen shows only the unavailable message and returns before
    // the view model is created or bound, so no product list is loaded or shown.
    if (isAccessibilityEnabled()) {
        SubscriptionsEmptyState()
        return
    }

    val viewModel = koinViewModel<ListViewModel>()
    // The view model is bound to this composable before its state is collected.
    ViewModelBinder(viewModel, true)
    val uiState by viewModel.readState.collectAsState()
    // Remembered per view model, so the content receives a stable callback across recompositions.
    val onOpenProduct = remember(viewModel) { viewModel::onOpenProduct }

    SubscriptionsContent(state = uiState as ProductListState, onOpenProduct = onOpenProduct)
}

@Composable
private fun SubscriptionsContent(state: ProductListState, onOpenProduct: (String) -> Unit = {}) {
    val typography = LocalTypography.current

    StyledText(
        text = stringResource(R.string.subscriptions_licences_careinsurance_header),
        style = typography.headlineLarge,
        modifier = Modifier
            .padding(horizontal = LocalDimensions.current.margin)
            .testTag("subscriptions_licences_careinsurance_header"),
    )

    Spacer(
        modifier = Modifier.height(LocalDimensions.current.small),
    )

    // When the data is unavailable the header and divider still show, followed by the message
    // instead of any rows.
    if (state.isDataUnavailable) {
        DataUnavailableMessage()
        return
    }

    state.products.forEachIndexed { index: Int, product: Product ->
        if (index != 0) {
            ItemDivider(modifier = Modifier.padding(horizontal = LocalDimensions.current.margin))
        }

        // Keyed on the callback and the product, so each row keeps the same lambda across
        // recompositions until either changes; the click passes the product code.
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

            onClick = onClick,

            horizontalPadding = LocalDimensions.current.margin,
            testTag = "subscriptions_licences_careinsurance_item",
        )
    }
}

@Composable
private fun SubscriptionsEmptyState() {
    // Shows the same message the content uses for unavailable data, without the header.
    ContentSurface(
        content = { DataUnavailableMessage() },
    )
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
internal fun PrivorioAmountCharged(item: WallboxesOverviewItem) {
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
    // The page count is read through a lambda, so the pager follows the current item count as the
    // state changes.
    val pagerState = rememberPagerState(pageCount = { state.items.size })
    PrivorioTheme {
        PrivorioOverviewList(pagerState = pagerState, state = state, onItemClick = onItemClick)
    }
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
