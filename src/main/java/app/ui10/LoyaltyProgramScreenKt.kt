/*
 * Renders a pull-to-refresh challenges screen in Compose and provides helpers for list item
 * animations and for ellipsis offsets in Android text layouts. loyaltyProgramScreen shows an empty
 * surface when accessibility is enabled. Otherwise it gets a view model from Koin, collects its
 * readState and passes that state to loyaltyProgramContent, along with method references for each
 * user action. loyaltyProgramContent shows either a scrollable empty-state column or a lazy list,
 * under a shared refresh gesture. The two paragraph functions return a horizontal shift that is
 * nonzero only for an ellipsized line that overflows the layout edge on the side where its text
 * starts.
 */
@file:JvmName("LoyaltyProgramScreenKt")
package app.ui10

import android.graphics.Paint
import app.theme2.horizontalPadding
import android.text.Layout
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.account.ChallengeState
import app.account.ChallengesUiState
import app.account.ChallengesViewModel
import app.account.ChallengesViewModel2
import app.ui9.ContentSurface
import app.common.isAccessibilityEnabled
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.screens2.LoadingOverlay
import org.koin.androidx.compose.koinViewModel
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll

@Composable
internal fun loyaltyProgramScreen() {
    // When this returns true, only an empty ContentSurface is shown, and no view model is
    // requested or bound.
    if (isAccessibilityEnabled()) {
        showLoading()
    } else {
        val viewModel = koinViewModel<ChallengesViewModel2>()

        ViewModelBinder(viewModel, true)

        // collectAsState triggers recomposition on each emission, and reading .value passes a
        // plain snapshot down, so the content never touches the flow.
        val contentState = viewModel.readState.collectAsState().value

        loyaltyProgramContent(
            state = contentState,
            onRefresh = viewModel::onRefresh,
            onToBeCompletedChallengesExpand = viewModel::onToBeCompletedChallengesExpand,
            onAccomplishedChallengesExpand = viewModel::onAccomplishedChallengesExpand,
            onOpenChallenge = viewModel::onOpenChallenge,
            onStartTracking = viewModel::onStartTracking,
            onSelectPartner = viewModel::onSelectPartner
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun loyaltyProgramContent(
    state: ChallengesUiState,
    onRefresh: () -> Unit = {},
    onToBeCompletedChallengesExpand: () -> Unit = {},
    onAccomplishedChallengesExpand: () -> Unit = {},
    onOpenChallenge: (ChallengeState) -> Unit = {},
    onStartTracking: (String) -> Unit = {},
    onSelectPartner: () -> Unit = {}
) {
    // A pull of 100.dp triggers onRefresh, and the indicator state follows isRefreshing from the
    // view model's state.
    val sliderState = rememberPullRefreshState(state.isRefreshing, onRefresh, 100.dp)

    Box(
        modifier = Modifier
            .pullRefresh(sliderState, !state.isRefreshBlocked)
            .fillMaxSize()
            .background(SemanticColorDefaults.style.current.onSurface)
    ) {

        // Box draws its children in order, so the list or empty column and the indicator that
        // follow are drawn over this overlay.
        if (state.isLoading) {
            LoadingOverlay()
        }

        if (state.isEmpty) {
            // Scrollable so that pull to refresh also works without list content
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).height(IntrinsicSize.Max)
                    .background(SemanticColorDefaults.style.current.onSurface)
            ) {
                showSeparator()
            }
        } else {
            // This is remembered inside the non-empty branch, so switching to the empty state and
            // back discards it and the scroll position restarts at the top.
            val listState = rememberLazyListState()

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SemanticColorDefaults.style.current.onSurface),
                state = listState
            ) {
                challengeItems(
                    state,
                    onToBeCompletedChallengesExpand,
                    onAccomplishedChallengesExpand,
                    onOpenChallenge,
                    onStartTracking,
                    onSelectPartner
                )
            }
        }

        // The background and content colors are both transparent and scaling is off, so nothing
        // visible is drawn; the indicator sits top-center, raised 34dp.
        PullRefreshIndicator(
            state.isRefreshing,
            sliderState,
            Modifier.align(Alignment.TopCenter).offset(y = (-34).dp),
            Color.Transparent,
            Color.Transparent,
            false
        )
    }
}

@Composable
fun showLoading() {
    // The surface receives an empty content lambda.
    ContentSurface {}
}

@Composable
fun showSeparator() {
    // Fills the vertically scrolling column with the theme's horizontal padding, which gives the
    // empty state a scrollable area for the pull gesture.
    RewardsInfoSection(
        Modifier
            .fillMaxSize()
            .padding(horizontal = SurfaceStyle.style.current.horizontalPadding)
    )
}

@Composable
fun showTitle() {
    Spacer(Modifier.height(SurfaceStyle.style.current.medium))

    CarInGarageContent(
        Modifier.padding(horizontal = SurfaceStyle.style.current.horizontalPadding)
    )
}

/**
 * Indices 0 to 4 fade in while expanding from the top. Index 5 and above appear with no animation.
 */
fun createEnterTransition(index: Int): EnterTransition =
    if (index < 5) {
        fadeIn()
            .plus(
                expandVertically(
                    expandFrom = Alignment.Top
                )
            )
    } else {
        EnterTransition.None
    }

/**
 * Mirrors the enter rule: only indices below 5 fade out and shrink toward the top.
 */
fun createExitTransition(index: Int): ExitTransition =
    if (index < 5) {
        fadeOut()
            .plus(
                shrinkVertically(
                    shrinkTowards = Alignment.Top
                )
            )
    } else {
        ExitTransition.None
    }

fun createParagraph(
    layout: Layout,
    line: Int,
    paint: Paint
): Float {
    // Compute the offset for the ellipsis if the start of the line is on the left side of the screen
    val left = layout.getLineLeft(line)
    // Applies only to an ellipsized left-to-right line whose left edge is negative. Example: left
    // -20, width 300, ellipsis position 250, ellipsis width 10 gives start 270 and end 280, so the
    // result is 20 + 20 = 40.
    return if (layout.getEllipsisCount(line) > 0 &&
        layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && left < 0f
    ) {
        // ellipsis start
        val ellipsisStart = layout.getLineStart(line) + layout.getEllipsisStart(line)
        val start = layout.getPrimaryHorizontal(ellipsisStart) - left
        val end = start + paint.measureText("\u2026")
        if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
            // Centered lines get half the free space: in the example, 20 + 10 = 30.
            Math.abs(left) + (layout.width - end) / 2f
        } else {
            Math.abs(left) + (layout.width - end)
        }
    } else {
        // Lines that are not ellipsized, are right-to-left, or start at or after 0 need no shift.
        0f
    }
}

// Offset for the ellipsis of a right-to-left line that extends past the right edge
fun createNextParagraph(
    layout: Layout,
    line: Int,
    paint: Paint
): Float {
    // Applies only to an ellipsized right-to-left line whose right edge passes the layout width.
    if (layout.getEllipsisCount(line) > 0 &&
        layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT &&
        layout.width < layout.getLineRight(line)
    ) {
        // ellipsis start
        val ellipsisStart = layout.getLineStart(line) + layout.getEllipsisStart(line)
        // Distance from the line's right edge to the ellipsis start. Example: lineRight 320 and
        // position 60 give 260, and with ellipsis width 10 the end is 270.
        val start = layout.getLineRight(line) - layout.getPrimaryHorizontal(ellipsisStart)
        val end = start + paint.measureText("\u2026")
        // Results are negative, shifting left: in the example, -20 - 30 = -50 when not centered,
        // and -20 - 15 = -35 when centered.
        return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
            (layout.width - layout.getLineRight(line)) - (layout.width - end) / 2f
        } else {
            (layout.width - layout.getLineRight(line)) - (layout.width - end)
        }
    } else {
        return 0f
    }
}
