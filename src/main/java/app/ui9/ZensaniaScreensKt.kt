/*
 * Shows the Zensania subscription section and a pager of vehicle renders. ZensaniaScreen gets a
 * ScreenModel from Koin, binds it, collects its readState and hands each TariffState to
 * StateContent, which picks the unavailable, loading or product-row content. In preview it skips
 * the model and shows the loading skeleton inside ContentSurface. ProductRenderList shows the
 * pager with page dots once loading ends and the list is non-empty, otherwise a placeholder image,
 * and ProductList reports the current page to its callback.
 */
@file:JvmName("ZensaniaScreensKt")
package app.ui9

import androidx.compose.ui.layout.ContentScale
import app.theme2.body
import app.theme2.headline
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.tariff2.TariffSubscription
import app.screens2.WelviViaList
import app.screens2.render
import app.render.Render
import app.textfield.copy
import app.screens2.ItemColorDefaults
import app.screens2.LabelRenderer
import app.screens2.StyledText
import app.tariff2.ActiveTariff
import app.tariff2.ExpiredTariff
import app.tariff2.ScreenModel
import app.tariff2.SoonExpiredTariff
import app.tariff2.TariffState
import app.textfield.PageIndicator
import app.textfield.ResourceIcon
import app.textfield.ResourceLabel
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui10.ViewModelBinder
import app.vehicle.ui.VehicleImages
import org.koin.androidx.compose.koinViewModel
import app.R

@Composable
fun UnavailableContent() {
    LabelRenderer.render(
        stringResource(R.string.zensania_unavailable),
        LocalTypography.current.headline,
        Modifier.padding(horizontal = LocalDimensions.current.margin),
        "subscriptions_licences_zensania_header"
    )
    Spacer(Modifier.height(LocalDimensions.current.small))
    StyledText(
        text = stringResource(R.string.subscription_data_unavailable),
        modifier = Modifier
            .padding(horizontal = LocalDimensions.current.margin)
            .testTag("subscriptions_licences_zensania_data_unavailable"),
        color = LocalSemanticColors.current.error,
        style = LocalTypography.current.body
    )
}

@Composable
fun ProductRenderList(
    renders: List<Any>,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onItemClick: (Int) -> Unit = {}
) {
    // Both conditions must hold: while loading, even a non-empty list shows the placeholder, and
    // an empty list never reaches the pager.
    if (!isLoading && renders.isNotEmpty()) {
        ProductList(renders, modifier, onItemClick)
    } else {
        // Placeholder image with an empty page indicator
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            VehicleImages.showVehicleContent(Modifier.fillMaxWidth().height(200.dp), null, ContentScale.FillWidth)
            Spacer(Modifier.height(LocalDimensions.current.medium))
            // Passes a page count of 0 because there is nothing to page through.
            PageIndicator.drawPageDots(0, 0)
        }
    }
}

@Composable
fun LoadingContent() {
    Column(
        Modifier.padding(
            horizontal = LocalDimensions.current.margin,
            vertical = LocalDimensions.current.margin
        )
    ) {
        // Two plain boxes, a short one and a full-width one, take the place of the header and the
        // product row while data loads.
        Box(Modifier.width(100.dp).height(LocalDimensions.current.large).clipWithDefaultShape(true))
        Spacer(Modifier.height(LocalDimensions.current.small))
        Box(Modifier.fillMaxWidth().height(LocalDimensions.current.huge).clipWithDefaultShape(true))
    }
}

@Composable
fun ZensaniaScreen() {
    // Returns before koinViewModel, so previews never resolve a ScreenModel from Koin.
    if (isInPreview()) {
        PlaceholderScreen()
        return
    }
    val scope = koinViewModel<ScreenModel>()
    ViewModelBinder.bind(scope, true)
    // collectAsState recomposes this screen with each new TariffState, and the detail callback is
    // passed as a bound reference to the same model.
    val state = scope.readState.collectAsState().value
    StateContent(state, scope::onOpenZensaniaDetail)
}

@Composable
fun PlaceholderScreen() {
    ContentSurface {
        LoadingContent()
    }
}

@Composable
fun StateContent(state: TariffState, onOpen: () -> Unit = {}) {
    // The order matters: unavailable data wins over loading, and when neither flag is set but
    // subscriptionState is null, nothing is drawn.
    if (state.isDataUnavailable) {
        UnavailableContent()
    } else if (state.isLoading) {
        LoadingContent()
    } else {
        val subscriptionState = state.subscriptionState
        if (subscriptionState != null) {
            ProductItem(subscriptionState, onOpen)
        }
    }
}

@Composable
fun ProductItem(tariff: TariffSubscription, onOpen: () -> Unit) {
    LabelRenderer.render(
        stringResource(R.string.zensania_unavailable),
        LocalTypography.current.headline,
        Modifier.padding(horizontal = LocalDimensions.current.margin),
        "subscriptions_licences_zensania_header"
    )
    Spacer(Modifier.height(LocalDimensions.current.small))
    val title = tariff.tariffName
    val subtitle = tariff.validityText
    val defaultColors = ItemColorDefaults.colors()
    // This when has no else branch, so it compiles only while these three types cover every
    // TariffSubscription. A new subtype needs a branch here and in the icon choice below.
    val statusColor = when (tariff) {
        is ActiveTariff -> LocalSemanticColors.current.onSurface
        is ExpiredTariff -> LocalSemanticColors.current.background
        is SoonExpiredTariff -> LocalSemanticColors.current.scrim
    }
    // Only the subtitle color follows the status, and every other color keeps its default.
    val colors = defaultColors.copy(subtitleColor = statusColor)
    // Active tariffs get one leading icon, while expired and soon-expired tariffs share another.
    val leadingIconRes = when (tariff) {
        is ActiveTariff -> 2131231471
        is ExpiredTariff, is SoonExpiredTariff -> 2131231477
    }
    WelviViaList.render(
        title,
        Modifier.testTag("product_zensania"),
        subtitle,
        ResourceLabel(leadingIconRes),
        ResourceIcon(2131231464),
        colors = colors,
        onClick = onOpen,
        horizontalPadding = LocalDimensions.current.margin,
        testTag = "subscriptions_licences_zensania_item"
    )
}

@Composable
fun ProductList(renders: List<Any>, modifier: Modifier, onItemClick: (Int) -> Unit) {
    // The page count is read through a lambda, so the pager follows the current list size.
    val pagerState = rememberPagerState { renders.size }
    // The effect is keyed on pagerState, so one collector lives as long as the pager. snapshotFlow
    // emits the initial page and then only changed pages; for example, swiping from 0 to 1 calls
    // onItemClick(1) once.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page -> onItemClick(page) }
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().height(200.dp)
        ) { page ->
            VehicleImages.showVehicleContent(Modifier.fillMaxSize(), renders[page] as Render?, ContentScale.FillWidth)
        }
        Spacer(Modifier.height(LocalDimensions.current.medium))
        // Passes renders.size as the dot count and currentPage as the selected position.
        PageIndicator.drawPageDots(renders.size, pagerState.currentPage)
    }
}

// Scrambles the hash code by multiply, rotate and multiply
fun mixHash(obj: Any?): Int {
    val hashCode = obj.hashCode()
    // The multiplies run in Long and are truncated back to Int, which matches 32-bit wrapping
    // multiplication. A null obj has hashCode 0 and, like any 0 hash, maps to 0.
    return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
}
