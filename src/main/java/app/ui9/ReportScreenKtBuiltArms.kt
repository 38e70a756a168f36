@file:JvmName("ReportScreenKt")
package app.ui9

import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.textfield.ListItem
import app.components.LoadingIndicator
import app.components.list.LeadingIcon
import app.textfield.ListItemData
import app.components.list.TrailingIcon
import app.components.list.TrailingText
import app.components.listItemColors
import app.components.copy
import app.ui10.ViewModelBinder
import app.theme2.LocalColors
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.theme2.iconDefault
import app.theme2.success
import app.theme2.listItemHorizontal
import app.theme2.LocalDimensions as LocalSpacing
import app.vehicle.health.State as WarningsState
import app.vehicle.health.WarningsViewModel
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem

/*
 * ReportScreenKt.kt's part that the start reaches (the file is left out of the build: R8 put the warning lights report
 * in one file class with a media player, the subscription actions and a state screen over parts declared nowhere;
 * see README): the report screen (the navigation's healthScanDashboard, app.ui9.RouteScreenNames' s5) and the parts
 * it draws, copied unchanged; its list rows' names are app.components' (app/components/ListItemColors.kt,
 * app/components/list/ListItemSlots.kt) and app.textfield's (ListItemSlotsData.kt).
 */

/**
 * Renders the report screen backed by its view model.
 */
@Composable
internal fun ReportScreen() {
    // Resolve the view model and collect its UI state
    val viewModel: WarningsViewModel = koinViewModel()
    ViewModelBinder(viewModel)

    // Each new WarningsState recomposes the scaffold with fresh values.
    val warningsState by viewModel.readState.collectAsState()

    ReportScaffold(
        uiState = warningsState,
        onGoBack = viewModel::onGoBack,
        onRefresh = viewModel::onRefresh,
        onAnimationsFinished = viewModel::onAnimationsFinished
    )
}

/**
 * Renders the report inside a scaffold with pull to refresh.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ReportScaffold(
    uiState: WarningsState,
    onGoBack: () -> Unit,
    onRefresh: () -> Unit,
    onAnimationsFinished: () -> Unit
) {
    // The pull state follows isRefreshing from the view model. A pull calls onRefresh, and the
    // spinner stops only when the state reports that refreshing is done.
    val pullRefreshState = rememberPullRefreshState(uiState.isRefreshing, onRefresh)

    Scaffold(
        topBar = { ReportTopBar(onGoBack = onGoBack) },
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .pullRefresh(pullRefreshState)
        ) {
            // The body fills the padded box, so a pull gesture works anywhere over the report.
            ReportBody(uiState, Modifier.fillMaxSize(), onAnimationsFinished = onAnimationsFinished)
            // The indicator is declared after the body, so it draws on top of the list at the top
            // centre.
            PullRefreshIndicator(
                refreshing = uiState.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * Renders the header section of the report, including a found warnings text and
 * last scanned timestamp.
 */
@Composable
private fun ReportHeader(
    warningsState: WarningsState
) {
    val spacing = LocalSpacing.current
    Column(modifier = Modifier.padding(horizontal = spacing.medium)) {
        Row {
            // The warnings count is hidden while loading or animating, so it never shows before
            // the list has finished fading in.
            if (!warningsState.isLoading && !warningsState.isAnimating) {
                Text(
                    text = warningsState.foundWarningsText,
                    modifier = Modifier.testTag("vhr_found_warnings"),
                    style = LocalTypography.current.titleMedium,
                )
            } else {
                LoadingIndicator()
                Spacer(modifier = Modifier.width(spacing.small))
            }
        }

        Spacer(modifier = Modifier.height(spacing.small))

        // Last scanned timestamp
        Text(
            text = warningsState.lastScannedAt,
            modifier = Modifier.testTag("vhr_last_scanned_at"),
            color = LocalColors.current.textSecondary,
            style = LocalTypography.current.bodyMedium,
        )
    }
}

@Composable
internal fun WarningCategory(
    item: ListItemData,
    categoryIndex: Int,
    warnings: List<ListItemData>,
    listOffset: Float
) {
    // listOffset is used as an alpha from 0 to 1, so the whole category fades as one block.
    Column(modifier = Modifier.alpha(listOffset)) {
        val colors = LocalColors.current
        val spacing = LocalSpacing.current

        // Category header
        ListItem(
            category = item,
            modifier = Modifier
                .background(colors.surface)
                .padding(
                    start = spacing.listItemHorizontal,
                    top = if (categoryIndex == 0) 0.dp else 12.dp,
                    end = spacing.listItemHorizontal,
                ),
        )

        HorizontalDivider(
            modifier = Modifier
                .background(colors.surface)
                .padding(horizontal = spacing.listItemHorizontal)
        )

        // Warning items
        warnings.forEachIndexed { index, warning ->
            WarningItem(index, warning)
        }
    }
}

/**
 * Renders the report body including header and warning items.
 */
@Composable
private fun ReportBody(
    warningsState: WarningsState,
    modifier: Modifier,
    onAnimationsFinished: () -> Unit
) {
    // Items start hidden while the report is animating in
    val contentAlpha = if (warningsState.isAnimating) { 0f } else { 1f }
    val items = warningsState.items
    // Both lists keep the order of warningsState.items. Categories with warnings always come
    // before those without.
    val warningsGroupedByCategory = items
        .filter { it.warnings.isNotEmpty() }
        .map { category ->
            val header = ListItemData(
                primaryText = category.title,
                leadingIcon = LeadingIcon(category.iconRes),
                trailingContent = TrailingText(category.warnings.size.toString()),
                colors = listItemColors().copy(leadingIconColor = LocalSemanticColors.current.onSurface),
                testTag = "vhr_category_with_warnings",
            )
            // Each warning string becomes a list item with only primary text. The header's
            // trailing text shows the warning count, for example "3".
            header to category.warnings.map { ListItemData(primaryText = it) }
        }
        .toList()
    val emptyCategories = items
        .filter { it.warnings.isEmpty() }
        .map { category ->
            val colors = LocalColors.current
            ListItemData(
                primaryText = category.title,
                leadingIcon = LeadingIcon(category.iconRes),
                trailingContent = TrailingIcon(2131231438),
                colors = listItemColors().copy(
                    trailingIconColor = colors.success,
                    leadingIconColor = colors.iconDefault,
                ),
                testTag = "vhr_category_without_warnings",
            )
        }

    // The whole report scrolls as one column. Every category is composed at once, which keeps all
    // the fade timers running together.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        val spacing = LocalSpacing.current
        Spacer(modifier = Modifier.height(spacing.large))

        // Header section - always visible
        ReportHeader(warningsState)

        Spacer(modifier = Modifier.height(spacing.extraLarge))

        // Warnings list, fading in one category after another
        warningsGroupedByCategory.forEachIndexed { index, (category, warnings) ->
            val animatable = remember { Animatable(contentAlpha) }
            // True only for the last warning category, and only when every category has warnings.
            // When some categories are empty, the callback comes from the empty-category loop
            // instead. With no items at all, neither loop calls it.
            val isLast = index == warningsGroupedByCategory.lastIndex && warningsGroupedByCategory.size == items.size
            // This check runs during composition. Once the fade reaches 1f, onAnimationsFinished
            // is called again on every recomposition. If the report is not animating, alpha starts
            // at 1f and the call happens on the first composition.
            if (animatable.value == 1f && isLast) {
                onAnimationsFinished()
            }
            // The constant key launches the fade once per position. Animatables are remembered by
            // position, so a reordered list keeps each slot's alpha.
            LaunchedEffect(true) {
                // Each category starts 650 ms after the previous one. For example, the third
                // category (index 2) waits 1300 ms.
                animatable.animateTo(1f, tween(delayMillis = index * 650))
            }
            WarningCategory(
                item = category,
                categoryIndex = index,
                warnings = warnings,
                listOffset = animatable.value,
            )
        }

        // Categories without warnings fade in after the ones with warnings
        val emptyCategoriesDelay = warningsGroupedByCategory.size * 650
        emptyCategories.forEachIndexed { index, category ->
            val animatable = remember { Animatable(contentAlpha) }
            if (animatable.value == 1f && index == emptyCategories.lastIndex) {
                onAnimationsFinished()
            }
            LaunchedEffect(true) {
                animatable.animateTo(1f, tween(delayMillis = emptyCategoriesDelay + index * 650))
            }
            CategoryCard(
                categoryCard = category,
                resultValue = animatable.value,
                warnings = warningsGroupedByCategory.isEmpty() && index == 0,
                offsetExpansion = index == emptyCategories.lastIndex
            )
        }
    }
}

/**
 * Renders a category without warnings, with a divider unless it is the last one.
 */
@Composable
internal fun CategoryCard( categoryCard: ListItemData,
    resultValue: Float,
    warnings: Boolean,
    offsetExpansion: Boolean) {
    Column(modifier = Modifier.alpha(resultValue)) {
        val spacing = LocalSpacing.current
        // warnings = true removes the top padding so that this card lines up as the first row.
        val topPadding = if (warnings) 0.dp else spacing.small
        ListItem(
            category = categoryCard,
            modifier = Modifier.padding(
                start = spacing.listItemHorizontal,
                top = topPadding,
                end = spacing.listItemHorizontal,
            ),
        )
        // offsetExpansion = true marks the last card, which gets no divider.
        if (!offsetExpansion) {
            HorizontalDivider(modifier = Modifier.padding(horizontal = spacing.listItemHorizontal))
        }
    }
}

@Composable
private fun WarningItem(index: Int, warning: ListItemData) {
    Column(modifier = Modifier.testTag("vhr_warning_item")) {
        val colors = LocalColors.current
        val spacing = LocalSpacing.current

        // Divider between items (except first)
        if (index > 0) {
            HorizontalDivider(
                modifier = Modifier
                    .background(colors.surface)
                    .padding(horizontal = spacing.listItemHorizontal)
            )
        }

        // Warning title
        Text(
            text = warning.primaryText,
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.surface)
                .padding(horizontal = spacing.listItemHorizontal, vertical = spacing.medium)
                .testTag("vhr_warning_item_title"),
            color = colors.textPrimary,
            style = LocalTypography.current.bodyLarge,
        )
    }
}

@Composable
private fun ReportTopBar(onGoBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onGoBack))
}

/** [CategoryCard] under the name its Java recomposition lambda calls. */
@Composable
internal fun categoryItem(categoryCard: ListItemData, resultValue: Float, warnings: Boolean, offsetExpansion: Boolean) =
    CategoryCard(categoryCard, resultValue, warnings, offsetExpansion)
