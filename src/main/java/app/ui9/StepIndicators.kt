/*
 * Provides step-related UI. A pager wrapper builds a snapping fling and a nested-scroll connection
 * as defaults, then hands every argument to PagerLayout. A canvas progress bar checks its step
 * counts and passes the drawing to drawStepProgress. A mapping links usage steps to string
 * resources.
 */
@file:JvmName("StepIndicators")
package app.ui9

import androidx.annotation.StringRes
import app.theme2.accent
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.usage.UsageStep

@Composable
fun StepAnimation(
    state: compose.saver.E_2,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: d0.i_2 = d0.h_2.a,
    beyondBoundsPageCount: Int = 0,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: Y.i_2 = run {
        // Snapping fling built from the pager state and the current density
        val snapDistance = d0.w_2()
        val lowVelocitySpec = d0.l_2.a
        val decay = rememberSplineBasedDecay<Float>()
        // SpringSpec compares by value, so a fresh spring at stiffness 400f on each composition
        // does not by itself invalidate the remember below.
        val snapSpec = spring<Float>(stiffness = 400f)
        val density = LocalDensity.current
        // Keyed on every input, so the fling object is rebuilt only when the state, specs, decay,
        // snap distance or density change, not on every recomposition.
        remember(state, lowVelocitySpec, decay, snapSpec, snapDistance, density) {
            Y.i_2(d0.o_2(state, 0.5f, decay, snapDistance), lowVelocitySpec, decay, snapSpec)
        }
    },
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageNestedScrollConnection: NestedScrollConnection = remember(state) { d0.a_2(state) },
    pageContent: @Composable (page: Int) -> Unit
) {
    // Arguments are passed by position, so their order must match PagerLayout's parameter order
    // exactly.
    PagerLayout(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        flingBehavior,
        userScrollEnabled,
        beyondBoundsPageCount,
        pageSpacing,
        pageSize,
        pageNestedScrollConnection,
        key,
        verticalAlignment,
        pageContent
    )
}

@Composable
fun StepProgressBar(
    totalSteps: Int,
    currentStep: Int,
    modifier: Modifier = Modifier
) {
    // Valid input is at least 2 total steps and a current step from 1 to totalSteps, e.g. 3 of 5;
    // a one-step bar, step 0, or step 6 of 5 throws IllegalArgumentException during composition.
    require(totalSteps > 1) { "total steps must be at least 2" }
    require(currentStep > 0) { "current step must be at least 1" }
    require(currentStep <= totalSteps) { "current step must be less than or equal to total steps" }

    val background = LocalSemanticColors.current.background
    val accent = LocalSemanticColors.current.accent
    val border = LocalSemanticColors.current.outline
    val muted = LocalSemanticColors.current.onTertiary
    val thickness = LocalDimensions.current.extraSmall
    // This is Dp division, so an extraSmall of 4.dp gives 2.dp, which is passed along with the
    // full thickness.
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

/**
 * Maps by ordinal, so reordering UsageStep entries changes which label each step shows; an ordinal
 * above 4 throws NoWhenBranchMatchedException.
 */
@StringRes
fun UsageStep.stepLabelRes(): Int = when (ordinal) {
    0 -> 2131889505
    1 -> 2131889504
    2 -> 2131889508
    3 -> 2131889506
    4 -> 2131889507
    else -> throw NoWhenBranchMatchedException()
}
