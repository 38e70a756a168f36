@file:JvmName("StepIndicators")
package app.ui9

import androidx.annotation.StringRes
import app.booking.model.BookingExtra
import app.booking.model.labelRes
import app.theme2.accent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.usage.UsageStep

// The parts of StepIndicators.kt that callers use. StepIndicators.kt is left out of the build: its StepAnimation is a
// copy of foundation's HorizontalPager over the library's internal PagerLayout (made-up names for PagerState,
// PageSize, the snapping fling and the page nested-scroll connection); here it is the library's HorizontalPager with
// the same defaults (fill-size pages, the pager's snapping fling, the pager's nested-scroll connection).

@Composable
fun StepAnimation(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: PageSize = PageSize.Fill,
    beyondBoundsPageCount: Int = 0,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state),
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageNestedScrollConnection: NestedScrollConnection =
        PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
    pageContent: @Composable (page: Int) -> Unit
) {
    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSize = pageSize,
        beyondViewportPageCount = beyondBoundsPageCount,
        pageSpacing = pageSpacing,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        reverseLayout = reverseLayout,
        key = key,
        pageNestedScrollConnection = pageNestedScrollConnection,
    ) { page -> pageContent(page) }
}

@Composable
fun StepProgressBar(
    totalSteps: Int,
    currentStep: Int,
    modifier: Modifier = Modifier
) {
    // At least two steps are needed and the current step is 1-based, so 1 <= currentStep <=
    // totalSteps; anything else throws IllegalArgumentException during composition.
    require(totalSteps > 1) { "total steps must be at least 2" }
    require(currentStep > 0) { "current step must be at least 1" }
    require(currentStep <= totalSteps) { "current step must be less than or equal to total steps" }

    val background = LocalSemanticColors.current.background
    val accent = LocalSemanticColors.current.accent
    val border = LocalSemanticColors.current.outline
    val muted = LocalSemanticColors.current.onTertiary
    val thickness = LocalDimensions.current.extraSmall
    // Half the theme thickness is passed separately, e.g. 4.dp gives 2.dp.
    val halfThickness = thickness / 2

    Canvas(
        modifier = modifier
            .background(background, RectangleShape)
            .fillMaxWidth()
            .height(6.dp)
    ) {
        drawStepProgress(currentStep, totalSteps, accent, halfThickness, thickness, muted, border)
    }
}

@StringRes
fun UsageStep.stepLabelRes(): Int = when (ordinal) {
    0 -> 2131889505
    1 -> 2131889504
    2 -> 2131889508
    3 -> 2131889506
    4 -> 2131889507
    else -> throw NoWhenBranchMatchedException()
}

/** The Java form the pickup form's item loader calls (StepIndicators.labelRes(extra)): the extra's display name. */
@StringRes
fun labelRes(extra: BookingExtra): Int = extra.labelRes()
