/*
 * Shows the points screen and a retry wrapper for paged content. PointsScreen obtains its view
 * model, collects its state and hands that state with the view model's two action handlers to
 * PointsContent. PointsContent plays a theme-dependent animation above a bar of point actions.
 */
@file:JvmName("PointsScreens")
package app.ui10

import app.ui10.ComposeScreens.LoadingIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.account.BadgeCountViewModel
import app.account.PointsStateCopy
import ui.loadingcontent.LoadingContentState
import app.ui.loadingcontent.PagingScreen
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import org.koin.androidx.compose.koinViewModel
import androidx.compose.foundation.isSystemInDarkTheme as isDarkTheme

@Composable
internal fun PointsScreen() {
    val viewModel = koinViewModel<BadgeCountViewModel>()
    ActiveLifecycleEffect(viewModel)
    // Collecting the state makes this screen recompose whenever the view model publishes new
    // points state.
    val uiState by viewModel.readState.collectAsState()
    val handleEvent = viewModel::onEarnMorePoints
    val handleViewPoints = viewModel::onViewPoints

    // Pass the handlers down
    PointsContent(uiState, handleEvent, handleViewPoints)
}

@Composable
internal fun PointsContent(
    pointsState: PointsStateCopy,
    onEarnMorePoints: () -> Unit,
    onViewPoints: () -> Unit,
) {
    // raw animation resources for dark and light theme
    val animationRes = if (isDarkTheme()) 2131821044 else 2131821045
    // The composition is remembered per animation resource, so switching between dark and light
    // theme loads the other animation.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    // The animated progress follows the loaded composition and is handed, together with the
    // composition, to PointsDisplay inside the screen padding.
    val progress = animateLottieCompositionAsState(composition.value)
    Screen(
        bottomBar = {
            PointsActions(onEarnMorePoints, onViewPoints)
        },
    ) { paddingValues ->
        PointsDisplay(pointsState, progress, composition, paddingValues)
    }
}

@Composable
internal fun RetryScreen(
    uiState: LoadingContentState,
    retry: () -> Unit,
) {
    // Hands PagingScreen a loading indicator, an empty view and an error view for uiState. Only
    // the error view is given retry.
    PagingScreen(
        uiState = uiState,
        loadingContent = { LoadingIndicator() },
        emptyContent = { EmptyContent() },
        errorContent = { RetryContent(onRetry = retry) },
    )
}
