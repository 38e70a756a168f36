/*
 * Builds a horizontal pager on LazyLayout. It remembers an item provider derived from the latest
 * content, the keys and the page count, and a measure policy and fling, semantics and
 * beyond-bounds objects keyed on their inputs. It then stacks semantics, beyond-bounds,
 * overscroll, scroll, drag and nested-scroll modifiers around the layout. A separate effect marks
 * the host activity's window secure only below API 33 and clears the flag on dispose. An extension
 * maps a booking status, by ordinal, to a text, a time slot or null.
 */
package app.ui9

import app.logging.messages.logMessage

import android.os.Build
import android.view.WindowManager
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import app.booking.model.ServiceBookingStatus
import app.core.formatTime
import app.lazylayout.LazyLayoutSemanticState
import app.pager.PageSize
import app.pager.PagerBeyondBoundsState
import app.pager.PagerBringIntoViewSpec
import app.pager.PagerDefaults
import app.pager.PagerFlingBehavior
import app.pager.PagerIntervalContent
import app.pager.PagerItemProvider
import app.pager.PagerMeasurePolicy
import app.pager.PagerScope
import app.pager.PagerState
import app.pager.detectDragDirection
import app.resources.StringResource
import app.snapping.SnapFlingBehavior
import app.texts.TextDescription
import app.market.texts.TimeSlot
import app.util.findActivity
import java.time.OffsetDateTime

/**
 * Orientation is fixed to horizontal and horizontal alignment to centre; only the vertical
 * alignment comes from the caller. A negative beyondBoundsPageCount fails the require with
 * IllegalArgumentException before anything is remembered.
 */
@Composable
fun HorizontalPager(
    modifier: Modifier,
    state: PagerState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    flingBehavior: SnapFlingBehavior,
    userScrollEnabled: Boolean,
    beyondBoundsPageCount: Int,
    pageSpacing: Dp,
    pageSize: PageSize,
    pageNestedScrollConnection: NestedScrollConnection,
    key: ((index: Int) -> Any)?,
    verticalAlignment: Alignment.Vertical,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    val orientation = Orientation.Horizontal
    val horizontalAlignment = Alignment.CenterHorizontally
    require(beyondBoundsPageCount >= 0) {
        "beyondBoundsPageCount should be greater than or equal to 0, you selected $beyondBoundsPageCount"
    }

    val overscrollEffect = ScrollableDefaults.overscrollEffect()

    val itemPageCount = { state.pageCount }
    // rememberUpdatedState lets the remembered provider always read the caller's newest content
    // and key lambdas without being rebuilt just because new lambda instances were passed.
    val latestContent = rememberUpdatedState(pageContent)
    val latestKey = rememberUpdatedState(key)
    val itemProviderLambda = remember(state, latestContent, latestKey, itemPageCount) {
        // With referential equality, every newly built PagerIntervalContent counts as a change.
        // Interval content is recomputed when the content, the key or the page count it reads
        // changes, and the provider is rebuilt whenever the interval content changes.
        val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
            PagerIntervalContent(latestContent.value, latestKey.value, itemPageCount())
        }
        val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
            PagerItemProvider(intervalContentState.value, state)
        }
        // A property getter is returned instead of a value, so LazyLayout, the semantics and the
        // measure policy read the current provider each time they call it.
        itemProviderState::value
    }

    val snapPosition = PagerDefaults.snapPosition
    val measurePageCount = { state.pageCount }
    val measurePolicy = remember(
        state,
        contentPadding,
        reverseLayout,
        orientation,
        horizontalAlignment,
        verticalAlignment,
        pageSpacing,
        pageSize,
        snapPosition,
        measurePageCount,
    ) {
        // The page count is passed as a lambda, so the count is read during measurement rather
        // than captured when the policy is created.
        PagerMeasurePolicy(
            contentPadding,
            reverseLayout,
            state,
            pageSpacing,
            pageSize,
            itemProviderLambda,
            measurePageCount,
            verticalAlignment,
            beyondBoundsPageCount,
        )
    }

    val pagerFlingBehavior = remember(flingBehavior, state) {
        PagerFlingBehavior(flingBehavior, state)
    }

    val semanticState = remember(state, reverseLayout, false) {
        LazyLayoutSemanticState(state, false)
    }

    val bringIntoViewSpec = remember(state) { PagerBringIntoViewSpec(state) }

    // The remeasurement and await-layout modifiers from the state sit ahead of the semantics
    // modifier. The clip runs along the horizontal axis only.
    val semanticsModifier = modifier
        .then(state.remeasurementModifier)
        .then(state.awaitLayoutModifier)
        .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled, reverseLayout)
        .clipScrollableContainer(orientation)

    val beyondBoundsState = remember(state, beyondBoundsPageCount) {
        PagerBeyondBoundsState(state, beyondBoundsPageCount)
    }

    val layoutDirection = LocalLayoutDirection.current
    // reverseDirection traced through the code: left-to-right with reverseLayout false gives true,
    // and right-to-left with reverseLayout false gives false. Drag detection restarts whenever
    // state changes because pointerInput is keyed on it. Nested scroll is the outermost modifier
    // in this chain.
    LazyLayout(
        itemProvider = itemProviderLambda,
        modifier = semanticsModifier
            .lazyLayoutBeyondBoundsModifier(
                beyondBoundsState,
                state.beyondBoundsInfo,
                reverseLayout,
                layoutDirection,
                orientation,
                userScrollEnabled,
            )
            .then(overscrollEffect.effectModifier)
            .scrollable(
                state = state,
                orientation = orientation,
                overscrollEffect = overscrollEffect,
                enabled = userScrollEnabled,
                // Horizontal scrolling is mirrored in right-to-left layouts.
                reverseDirection = if (LocalLayoutDirection.current == LayoutDirection.Rtl) reverseLayout else !reverseLayout,
                flingBehavior = pagerFlingBehavior,
                interactionSource = state.internalInteractionSource,
                bringIntoViewSpec = bringIntoViewSpec,
            )
            .then(Modifier.pointerInput(state) { detectDragDirection(state) })
            .nestedScroll(pageNestedScrollConnection),
        prefetchState = state.prefetchState,
        measurePolicy = measurePolicy,
    )
}

/**
 * On API 33 and above the function returns at once and sets nothing. Below that, the activity is
 * found from LocalContext. FLAG_SECURE is added when the effect enters and cleared on dispose. A
 * new lifecycleOwner restarts the effect, so the flag is cleared and then added again.
 */
@Composable
fun ApplyScreenSecurity(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return
    }

    val activity = LocalContext.current.findActivity()
    activity?.let {
        DisposableEffect(lifecycleOwner) {
            it.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            onDispose {
                it.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    } ?: logMessage("SecuredContentEffect", lifecycleOwner) { "No activity available" }
}

/**
 * The branch is chosen by ordinal, so reordering the enum constants changes the labels. Ordinals 0
 * and 1 give fixed string resources. Ordinals 2 and 3 give a TimeSlot from confirmedAt with true,
 * 4 gives one from pendingCreatedAt with false, 5 gives null, and any higher ordinal throws
 * NoWhenBranchMatchedException.
 */
fun ServiceBookingStatus.toDisplayLabel(
    stringResource: StringResource,
    confirmedAt: OffsetDateTime?,
    pendingCreatedAt: OffsetDateTime?
): DescriptionRequest? = when (ordinal) {
    0 -> TextDescription(stringResource.getString(2131889518))
    1 -> TextDescription(stringResource.getString(2131889523))
    2, 3 -> TimeSlot(confirmedAt?.let { formatTime(it) }.toString(), true)
    4 -> TimeSlot(pendingCreatedAt?.let { formatTime(it) }.toString(), false)
    5 -> null
    else -> throw NoWhenBranchMatchedException()
}
