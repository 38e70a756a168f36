/*
 * Builds the rewards overview screen. RewardsOverviewScreen resolves a RewardsSectionViewModel
 * through Koin, collects its page state and passes that state and the view model's handlers to
 * RewardsContent. RewardsContent shows either a scrollable header or a lazy list built by
 * RouteContentBuilder inside a pull-to-refresh box, choosing by PageState.isHeaderOnly. With
 * accessibility enabled the screen shows EmptyState instead and never resolves a view model.
 */
@file:JvmName("RewardsScreensKt")
package app.ui10

import app.theme2.LocalDimensions
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.account.RewardsSectionViewModel
import app.account.ActiveRewardState
import app.account.PageState
import rewards.RewardsFilter
import app.navigation.RouteContentBuilder
import app.theme2.SemanticColorDefaults
import app.ui4.RowLambdas
import app.ui9.TextComposables.ContentSurface
import app.ui9.TextComposables.isAccessibilityEnabled
import app.ui9.resolveViewModel
import app.ui9.viewModelCreationExtras
import org.koin.compose.currentKoinScope

@Composable
fun Header() {
    // Fills the available space, with the theme's horizontal padding around the info section.
    RewardsInfoSection.Content(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = LocalDimensions.current.padding),
    )
}

@Composable
fun Footer() {
    // A gap of LocalDimensions.large separates the footer from whatever is composed before it.
    Spacer(Modifier.height(LocalDimensions.current.large))
    CarInGarageContent(
        modifier =
            Modifier
                .padding(horizontal = LocalDimensions.current.padding),
    )
}

@Composable
@JvmName("RewardsScreen")
fun RewardsOverviewScreen() {
    // Returning before any lookup means that in accessibility mode no view model is resolved or
    // bound.
    if (isAccessibilityEnabled()) {
        EmptyState()
        return
    }
    // Throws IllegalStateException with this message when composed without a ViewModelStoreOwner.
    val owner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    val extras = viewModelCreationExtras(owner)
    val scope = currentKoinScope()
    // The lookup uses the owner's ViewModelStore, the creation extras and the current Koin scope,
    // and the result is cast to RewardsSectionViewModel.
    val viewModel: RewardsSectionViewModel =
        resolveViewModel(
            RewardsSectionViewModel::class,
            owner.viewModelStore,
            null,
            extras,
            null,
            scope,
            null,
        ) as RewardsSectionViewModel
    ViewModelBinder.bind(viewModel, true)
    // collectAsState recomposes on each emission of readState. Unlike the lifecycle-aware helper,
    // it keeps collecting for as long as the composition lives.
    val t = viewModel.readState.collectAsState().value
    RewardsContent(t, viewModel::onRefresh, viewModel::onRewardsFilter, viewModel::onOpenAvailableRewardDetail, viewModel::onOpenActiveRewardDetail, viewModel::onEnterCode, viewModel::onClaimReward)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RewardsContent(
    t: PageState,
    onRefresh : () -> Unit = {},
    onRewardsFilter : (RewardsFilter) -> Unit = {},
    onOpenAvailableRewardDetail : (String) -> Unit = {},
    onOpenActiveRewardDetail: (String) -> Unit = {},
    onEnterCode : (ActiveRewardState) -> Unit = {},
    onClaimReward : (String) -> Unit = {},
) {
    // The pull state follows t.isRefreshing, and releasing a full pull calls onRefresh.
    val t2 =
        rememberPullRefreshState(
            t.isRefreshing,
            onRefresh,
        )
    // The pull gesture is enabled only while t.isDisabled is false. The indicator still shows
    // t.isRefreshing either way.
    Box(
        modifier =
            Modifier
                .pullRefresh(t2, !t.isDisabled)
                .fillMaxSize()
                .background(
                    SemanticColorDefaults.style.current.onSurface,
                    RectangleShape,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        if (t.isHeaderOnly) {
            // verticalScroll makes the header column scrollable, so a drag can still reach
            // pullRefresh through nested scrolling when no list is shown.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(2.dp)
                        .background(
                            SemanticColorDefaults.style.current.onSurface,
                            RectangleShape,
                        ),
                horizontalAlignment = Alignment.Start,
            ) {
                Header()
            }
        } else {
            val lazyListState = rememberLazyListState()
            // The content lambda is remembered with t and the five list handlers as keys. A new
            // RouteContentBuilder is therefore created only when one of them changes, and passing
            // fresh lambdas on each recomposition would rebuild it every time.
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            SemanticColorDefaults.style.current.onSurface,
                            RectangleShape,
                        ),
                state = lazyListState,
                content =
                    remember(t, onRewardsFilter, onOpenAvailableRewardDetail, onOpenActiveRewardDetail, onEnterCode, onClaimReward) {
                        RouteContentBuilder(t, onRewardsFilter, onOpenAvailableRewardDetail, onOpenActiveRewardDetail, onEnterCode, onClaimReward, 3)
                    },
            )
        }
        // Composed last in the Box, so it draws above the content. It is aligned top-center and
        // shifted 34 dp upward.
        PullRefreshIndicator(
            t.isRefreshing,
            t2,
            Modifier
                .align(Alignment.TopCenter)
                .offset(y = (-34).dp),
        )
    }
}

@Composable
fun EmptyState() {
    // Shows RowLambdas.RowEndLambda, cast to a composable lambda, inside ContentSurface.
    ContentSurface(
        content = RowLambdas.RowEndLambda as @Composable () -> Unit,
    )
}

fun traverseParents(connection: InputConnection?, info: EditorInfo, view: View) {
    // Returns at once when there is no connection or the editor already has hint text.
    if (connection == null || info.hintText != null) return
    // Walks up the view hierarchy without inspecting any parent.
    var targetParent: ViewParent? = view.parent
    // The loop ends at the first parent that is not a View, such as the hierarchy's root
    // ViewParent.
    while (targetParent is View) {
        targetParent = targetParent.parent
    }
}
