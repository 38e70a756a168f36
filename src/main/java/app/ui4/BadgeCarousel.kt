/*
 * Renders a badge screen. BadgeScreen gets a ChallengeViewModel from Koin, collects its read state
 * and passes it, with callbacks that call the view model, to BadgeContent. BadgeContent shows only
 * an error when the state carries one. Otherwise it shows a scaffold with a Collect button and the
 * carousel, plus a loading overlay while loading. BadgeCarousel keeps its pager and the state's
 * index in step both ways: settled pages are reported upward, and index changes scroll the pager.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.account.BadgeUiState
import app.account.ChallengeViewModel
import app.account.Badge
import app.ui9.StepIndicators
import app.screens2.StyledText
import app.ui10.BindViewModel
import app.ui.common.showError
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.screens2.LoadingOverlay
import org.koin.androidx.compose.koinViewModel

/**
 * Card size in dp. The pager is exactly one card wide, so one badge fills the visible area at a
 * time.
 */
const val cardWidth = 200f
const val cardHeight = 148f


/**
 * Shows the badges in a pager between two arrow buttons, followed by a page indicator
 * and the details of the badge at the state's index.
 */
@Composable
fun BadgeCarousel(
    state: BadgeUiState,
    badges: List<Badge>,
    onCurrentIndexChanged: (Int) -> Unit,
    onLeftArrow: () -> Unit,
    onRightArrow: () -> Unit,
    modifier: Modifier,
) {
    // Exits before indexing, since badges[selectedIndex] would throw on an empty list; nothing is
    // drawn in that case.
    if (badges.isEmpty()) return

    val selectedIndex = state.index
    // state.index must lie in 0 until badges.size, or this throws; BadgeContent passes
    // state.badges, so both come from the same state.
    val currentBadge = badges[selectedIndex]

    // initialPage is used only when the state is first remembered. The page count lambda reads
    // badges.size, so the count follows the list.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { badges.size }

    // Reports the page the pager settles on
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the page at start and then each distinct change, so the starting page
        // is reported too. Keyed on pagerState, this runs once for that pager's lifetime.
        snapshotFlow { pagerState.currentPage }.collect { onCurrentIndexChanged(it) }
    }
    // Moves the pager when the index in the state changes
    LaunchedEffect(selectedIndex) {
        // Restarts on each index change. A swipe from 0 to 1 reports 1, the state's index becomes
        // 1, and this scrolls to page 1, where the pager already is.
        pagerState.animateScrollToPage(selectedIndex)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onLeftArrow,
                modifier = Modifier.alpha(if (state.canGoLeft) 1f else 0f),
                enabled = state.canGoLeft,
            ) {
                Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.width(cardWidth.dp),
            ) { page ->
                Box(
                    modifier = Modifier.size(cardWidth.dp, cardHeight.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = badges[page].name)
                }
            }
            IconButton(
                onClick = onRightArrow,
                modifier = Modifier.alpha(if (state.canGoRight) 1f else 0f),
                enabled = state.canGoRight,
            ) {
                Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
            }
        }
        // The page indicator appears only when there are at least two badges.
        if (badges.size > 1) {
            Spacer(
                modifier = Modifier.height(LocalDimensions.current.padding)
            )
            StepIndicators(
                badges.size,
                pagerState.currentPage,
                )
        }
        Spacer(
            modifier = Modifier.height(LocalDimensions.current.padding)
        )
        StyledText(
            text = currentBadge.name,
            style = LocalTypography.current.bodyLarge,
            textAlign = TextAlign.Center,
        )
        currentBadge.description?.let { description->
            StyledText(
                text = description,
                style = LocalTypography.current.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
        // ifEmpty turns an empty string into null, so an empty extra adds neither spacer nor text.
        currentBadge.extra?.ifEmpty { null }?.let { extra ->
            Spacer(
                modifier = Modifier.height(LocalDimensions.current.padding)
            )
            StyledText(
                text = extra,
                style = LocalTypography.current.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }

    }
}

@Composable
fun BadgeScreen() {
    val vm: ChallengeViewModel = koinViewModel()
    vm.BindViewModel()
    val state by vm.readState.collectAsState()

    BadgeContent(
        state = state,
        onErrorConsumed = remember(vm) { { vm.onErrorConsumed() } },
        onCollect = remember(vm) { { vm.onCollectBadges() } },
        onIndexChanged = remember(vm) { { index: Int -> vm.onCurrentBadgeIndexChanged(index) } },
        onLeftArrow = remember(vm) { { vm.onLeftArrow() } },
        onRightArrow = remember(vm) { { vm.onRightArrow() } },
    )
}

@Composable
fun BadgeContent(
    state: BadgeUiState,
    onErrorConsumed: () -> Unit = {},
    onCollect: ()->Unit = {},
    onIndexChanged: (Int) -> Unit = {},
    onLeftArrow: ()->Unit = {},
    onRightArrow: ()->Unit = {},
) {

    // An error replaces everything; the return skips the scaffold and the loading overlay.
    state.error?.let { error ->
        showError(error, { onErrorConsumed() })
        return
    }

    Scaffold(
        bottomBar = {
            Button(
                onClick = onCollect,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = "Collect")
            }
        },
        content = { innerPadding ->
            BadgeCarousel(
                state,
                state.badges,
                onIndexChanged,
                onLeftArrow,
                onRightArrow,
                Modifier.padding(innerPadding),
            )
        },
    )

    // Emitted after the Scaffold, so the overlay is added alongside the content rather than
    // replacing it.
    if (state.loading) {
        LoadingOverlay()
    }

}
