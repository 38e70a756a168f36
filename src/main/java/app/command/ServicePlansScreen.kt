/*
 * Shows a plan's detail screen: a cropped header image, the title, a description and a bulleted
 * list of items, above a shop bar at the bottom. ServiceScreen resolves ProductDetailViewModel and
 * an ApiClient through Koin, collects the view model's readState, and hands that state and the
 * view model's callbacks to ServiceBody. While state.error is set, ServiceBody shows only an error
 * dialog. Otherwise it lays out a Scaffold and, once a detail exists, ServicePlanDetailContent.
 * The one local state, a remembered Boolean, is created in ServiceBody and written by the title's
 * position callback further down.
 */
package app.command

import app.R
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.viewmodel6.ErrorDialog
import app.lifecycle.ObserveLifecycle as ObserveEvents
import app.loyalty.ui.ProductDetail
import app.loyalty.ui.ProductDetailState
import app.loyalty.ui.ProductDetailViewModel
import app.network.ApiClient
import app.screens2.StyledText
import app.screens2.TextButton
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui9.ImageLoader
import app.loyalty.ui.desc
import app.loyalty.ui.description1
import app.loyalty.ui.detail
import app.loyalty.ui.image
import app.loyalty.ui.showLegalInformation
import app.theme2.bodyText2
import app.theme2.h20
import app.theme2.padding2
import app.theme2.spacingMedium
import app.theme2.spacingSmall
import app.theme2.textBackHigh
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

/**
 * Draws one bullet row: a 16dp icon tinted textBackHigh, a spacingSmall gap, then the text in the
 * same colour.
 */
@Composable
fun PlanItem(title: String) {
    Row {
        Icon(
            painter = painterResource(id = 2131231464),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = LocalSemanticColors.current.textBackHigh
        )
        Spacer(modifier = Modifier.width(LocalDimensions.current.spacingSmall))
        StyledText(
            text = title, style = LocalTypography.current.bodyText2,
            textColor = LocalSemanticColors.current.textBackHigh
        )
    }
}

@Composable
fun ServiceScreen() {
    // koinViewModel returns the ProductDetailViewModel scoped to the current ViewModelStoreOwner,
    // so it keeps its state across recompositions.
    val viewModel: ProductDetailViewModel = koinViewModel()
    ObserveEvents(viewModel)
    // Each new value emitted by readState triggers recomposition of ServiceBody with the latest
    // ProductDetailState.
    val state by viewModel.readState.collectAsState()
    // The client bound under this Koin qualifier is passed down to ImageLoader as the HTTP client
    // for the header image.
    val client: ApiClient = koinInject(qualifier = named("bff-api-auth-no-ssl-pinning"))
    ServiceBody(
        state = state,
        onGoBack = viewModel::onGoBack,
        onOpenShop = viewModel::onOpenShop,
        onOpenLegalInformation = viewModel::onOpenLegalInformation,
        onDismissError = viewModel::onDismissError,
        client = client
    )
}

/**
 * Holds no view model; everything it shows comes from state, and every user action goes back
 * through the passed callbacks.
 */
@Composable
fun ServiceBody(
    state: ProductDetailState,
    onGoBack: () -> Unit,
    onOpenShop: () -> Unit,
    onOpenLegalInformation: () -> Unit,
    onDismissError: () -> Unit,
    client: ApiClient
) {
    val error = state.error
    if (error != null) {
        // An error replaces the whole screen until it is dismissed
        ErrorDialog(error, onDismiss = { onDismissError() })
        // Returning here means the Scaffold, the bottom bar and the BackHandler are not composed
        // while the dialog is up, so the back button does not reach onGoBack.
        return
    }
    // remember keeps the flag across recompositions of ServiceBody; ServicePlanDetailContent
    // writes it from the title's layout position.
    val titleVisible = remember { mutableStateOf(true) }
    // The bottom bar is composed even while state.detail is still null.
    Scaffold(
        bottomBar = { ShopBottomBar(state = state, onOpenShop = onOpenShop) }
    ) { padding ->
        BackHandler(onBack = onGoBack)
        // With no detail yet, the body of the Scaffold stays empty.
        state.detail?.let { detail ->
            Column(modifier = Modifier.padding(padding)) {
                // Arguments are positional: showLegalInformation becomes isLoading and
                // onOpenLegalInformation becomes onRetry.
                ServicePlanDetailContent(
                    detail, state.showLegalInformation, titleVisible, onOpenLegalInformation, client
                )
            }
        }
    }
}

/**
 * The Boolean is set true only while the title's bottom edge lies strictly below the root's top. A
 * bottom of 0f or -12f gives false, and 40f gives true.
 */
@Composable
fun ServicePlanDetailContent(
    planDetail: ProductDetail,
    isLoading: Boolean,
    state: MutableState<Boolean>,
    onRetry: () -> Unit,
    client: ApiClient
) {
    Box {
        // The image string is parsed into a Uri and drawn at full width and ImageHeight; Crop
        // scales it to fill that area and clips whatever overflows.
        ImageLoader(
            Uri.parse(planDetail.image),
            modifier = Modifier
                .fillMaxWidth()
                .height(ImageHeight),
            httpClient = client,
            contentScale = ContentScale.Crop
        )
    }
    Column(modifier = Modifier.padding(horizontal = LocalDimensions.current.padding2)) {
        Spacer(modifier = Modifier.height(LocalDimensions.current.padding))
        StyledText(
            // Tracks whether the title is still on screen
            modifier = Modifier.onGloballyPositioned { state.value = it.boundsInRoot().bottom > 0f },
            text = planDetail.title, style = LocalTypography.current.h20
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))
        StyledText(
            text = planDetail.desc, style = LocalTypography.current.bodyText2
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))
        // Each entry gets a PlanItem followed by spacingSmall, so the last item sits on
        // spacingSmall plus spacingMedium. An empty list leaves two spacingMedium gaps stacked.
        for (item in planDetail.description1) {
            PlanItem(item)
            Spacer(modifier = Modifier.height(LocalDimensions.current.spacingSmall))
        }
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))
        // The button appears only while the flag is true; it shows the loading string and calls
        // onRetry when tapped.
        if (isLoading) {
            TextButton(text = stringResource(id = R.string.loading),
                onClick = onRetry)
        }
    }
}

/**
 * Fixed height of the header image in ServicePlanDetailContent.
 */
val ImageHeight = 180.dp

val PlaceholderSize = 100.dp
