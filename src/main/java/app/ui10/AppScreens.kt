/*
 * Renders a services detail screen from a DetailViewModel's ViewState. ViewModelScreen collects
 * the state and turns the view-model actions into callbacks. ScreenBody shows either an error view
 * or a Scaffold with pull-to-refresh, whose content is a padded web-shop link or a scrolling list
 * of optional sections. While loading, a skeleton of placeholder titles and rows stands in for the
 * sections. A separate helper reads the result of a Future that is already finished.
 */
package app.ui10

import app.ui9.loadingPlaceholder
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.screens2.VerticalSpacer
import app.screens2.LabelRenderer
import app.services.DetailViewModel
import app.services.onGoBack
import app.services.onErrorConsumed
import app.services.onWebShopLink
import app.services.onRefresh
import androidx.compose.material3.HorizontalDivider
import app.services.ViewState
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui9.ZensaniaScreen
import app.ui9.SubscriptionsScreen
import app.ui9.UiHelpers
import org.koin.androidx.compose.koinViewModel
import java.util.concurrent.Future
import app.textfield.Toolbar
import app.textfield.BackItem

object AppScreens {
    // Waits for an already completed future, retrying on interruption and restoring the interrupt flag afterwards.
    fun getCompletedOrThrow(future: Future<*>) {
        // A future that isn't done would make get() block, so this precondition is checked first
        // and fails with IllegalStateException instead.
        val done = future.isDone
        if (!done) {
            throw IllegalStateException(Formatting.lenientFormat("Future was expected to be done: %s", future))
        }
        var interrupted2 = false
        try {
            // Because the future is done, get() returns at once or rethrows ExecutionException or
            // CancellationException to the caller; only InterruptedException is caught, and the
            // loop retries get().
            while (true) {
                try {
                    future.get()
                    return
                } catch (e: InterruptedException) {
                    interrupted2 = true
                }
            }
        } finally {
            if (interrupted2) {
                Thread.currentThread().interrupt()
            }
        }
    }
    @Composable
    fun MainContent(
        state: ViewState,
        scrollState: ScrollState
    ) {
        val bg = SemanticColorDefaults.style.current.onSurface
        val composeScreens = SurfaceStyle.style.current
        val screenModifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(bg)

        Column(modifier = screenModifier) {

            // The skeleton replaces every section only on a non-refresh load; during
            // pull-to-refresh isRefreshing is true, so the current sections stay visible under the
            // indicator.
            if (state.isAnyLoading && !state.isRefreshing) {
                SkeletonPlaceholder()
                // Leaves the Column lambda early so no section is composed beside the skeleton.
                return@Column
            }

            // Each shown section except the data-services one is followed by an extraLarge gap, so
            // the last block has no trailing space.
            if (state.isZensaniaSubscriptionAvailable) {
                ZensaniaScreen()

                Spacer(
                    modifier = Modifier.height(composeScreens.extraLarge)
                )
            }

            if (state.showBrandServices) {
                SubscriptionsScreen()

                Spacer(
                    modifier = Modifier.height(composeScreens.extraLarge)
                )
            }

            if (state.showCareAndInsurance) {
                ComposeScreens.SubscriptionsScreen()

                Spacer(
                    modifier = Modifier.height(composeScreens.extraLarge)
                )
            }

            if (state.showDataServices) {
                DataServicesSection()
            }
        }
    }
    @Composable
    fun ContentWithPadding(
        state: ViewState,
        onClick: (String) -> Unit
    ) {
        // This branch builds its own remembered scroll state rather than using the one held in
        // ScreenBody.
        val screenModifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(SemanticColorDefaults.style.current.onSurface)
        // Padding comes after background in the chain, so the background fills the whole area
        // while the link text is inset horizontally by the medium size.
        val modifier = screenModifier.padding(
            horizontal = SurfaceStyle.style.current.medium
        )

        PermissionLinkText(
            onLinkClick = onClick,
            link = state.webShopUrl,
            modifier = modifier
        )
    }
    @JvmStatic
    @Composable
    fun SkeletonPlaceholder() {
        // Draws three placeholder sections, each with a title and three rows. Spacers go only
        // between sections and dividers only between rows, so 3 sections get 2 spacers and each
        // section gets 2 dividers.
        repeat(3) { serviceIndex ->
            if (serviceIndex != 0) {
                Spacer(
                    modifier = Modifier.height(SurfaceStyle.style.current.extraLarge)
                )
            }

            LabelRenderer.Label(
                stringResource(2131889726),
                TypographyDefaults.style.current.titleLarge,
                Modifier.padding(horizontal = SurfaceStyle.style.current.margin).loadingPlaceholder(true)
            )

            Spacer(modifier = Modifier.height(SurfaceStyle.style.current.small))

            repeat(3) { textIndex ->
                if (textIndex != 0) {
                    HorizontalDivider(
                        Modifier.padding(horizontal = SurfaceStyle.style.current.margin)
                    )
                }

                // The rows carry empty text; only their layout matters under
                // loadingPlaceholder(true).
                ServiceListItem(
                    "",
                    Modifier.padding(horizontal = SurfaceStyle.style.current.margin).loadingPlaceholder(true),

                    ""
                )
            }
        }
    }
    @JvmStatic
    @Composable
    fun ViewModelScreen() {
        val viewModel = koinViewModel<DetailViewModel>()

        ViewModelBinder.BindLifecycle(viewModel, false)
        val event = viewModel.readState.collectAsState()
        val stateValue = event.value
        // remember keyed on the view model keeps the same method-reference instances across
        // recompositions and makes new ones only when a different view model is supplied, so
        // ScreenBody gets stable callbacks.
        val stateValue1 = remember(viewModel) { viewModel::onErrorConsumed }
        val onBackClick = remember(viewModel) { viewModel::onGoBack }
        val onRefresh = remember(viewModel) { viewModel::onRefresh }
        val onWebShopClick = remember(viewModel) { viewModel::onWebShopLink }

        ScreenBody(
            state = stateValue,
            onErrorConsumed = stateValue1,
            onGoBack = onBackClick,
            onRefresh = onRefresh,
            onWebShopLink = onWebShopClick
        )
    }
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ScreenBody(
        state: ViewState,
        onErrorConsumed: () -> Unit,
        onGoBack: () -> Unit,
        onRefresh: () -> Unit,
        onWebShopLink: (String) -> Unit
    ) {
        // The pull state reads isRefreshing on each composition, and a pull gesture calls
        // onRefresh.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = state.isRefreshing,
            onRefresh = onRefresh
        )

        // Remembered here, above the branch on showWebShopLink, so the section list keeps its
        // scroll position when MainContent leaves and re-enters composition.
        val scrollState = rememberScrollState()

        if (state.showWebShopLink) {
            state.error?.let { error ->
                ErrorScreens.showError(
                    error = error,
                    onErrorConsumed = { onErrorConsumed()
                    }
                )
                // Returning skips the Scaffold, so no toolbar or content is composed while this
                // error is shown; onErrorConsumed lets the view model clear it.
                return
            }
        }

        Scaffold(
            topBar = {
                ServicesTopBar(onGoBack = onGoBack)
            },
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .pullRefresh(pullRefreshState)
                ) {
                    if (state.showWebShopLink) {
                        ContentWithPadding(state = state, onClick = onWebShopLink)
                    } else {
                        MainContent(state = state, scrollState = scrollState)
                    }
                    // Placed after the content inside the Box so it draws on top, pinned to the
                    // top centre.
                    PullRefreshIndicator(
                        refreshing = state.isRefreshing,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
            }
        )
    }


}

@Composable
private fun ServicesTopBar(onGoBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onGoBack))
}
