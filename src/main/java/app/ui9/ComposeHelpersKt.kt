/*
 * Wraps list and toggle content in a shared container with theme colours, and animates a
 * background and accent colour as a boolean flips. It also provides a saveable scoped value to
 * child content through a composition local. Two matrix helpers change an android.opengl matrix in
 * place.
 */
package app.ui9

import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import android.opengl.Matrix
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.dispatch.BindingInvoker
import app.battery.ColumnRowContent
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.ui10.y0_2

@Composable
fun selectableItemList(
    items: ArrayList<Any>,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit,
    modifier: Modifier,
    fitFlush: Boolean,
    allowSelection: Boolean
) {
    // With fitFlush the caller's modifier is extended to full width, otherwise it is used
    // unchanged; fitFlush is also passed on to ColumnRowContent.
    val fillModifier = if (fitFlush) modifier.fillMaxWidth(1.0f) else modifier
    y0_2.a(
        fillModifier,
        g0.f_2.a(),
        LocalSemanticColors.current.surfaceVariant,
    ) {
        // Selection is always enabled for the items, whatever allowSelection holds.
        ColumnRowContent(fitFlush, items, selectedIndex, onItemSelected, true)
    }
}

@Composable
fun animatedBackground(
    payload: Int,
    modifier: Modifier,
    state: () -> Unit,
    background: Boolean,
    border: Boolean
) {
    val transition = updateTransition(background, label = "backgroundTransition")

    // When background turns true the colour moves to outlineVariant over 300 ms, and it moves back
    // to surfaceVariant when background turns false.
    val backgroundColor by transition.animateColor(
        transitionSpec = { tween(durationMillis = 300, easing = V.B_2.b) }
    ) { selected ->
        if (selected) LocalSemanticColors.current.outlineVariant
        else LocalSemanticColors.current.surfaceVariant
    }

    // Border with background gives onSurface and border alone gives onTertiary; without border the
    // result is outlineVariant whatever background holds, and each change is then animated.
    val primaryColor = if (border && background) LocalSemanticColors.current.onSurface
        else if (border && !background) LocalSemanticColors.current.onTertiary
        else LocalSemanticColors.current.outlineVariant
    val animatedPrimaryColor = animateColorAsState(primaryColor, label = "")

    y0_2.a(
        modifier.height(SurfaceStyle.LocalDimensions.current.large),
        g0.f_2.a(),
        backgroundColor,
    ) {
        BindingInvoker(payload, state, border, animatedPrimaryColor)
    }
}

@Composable
fun provideContext(
    content: @Composable (c0.U_2) -> Unit
) {
    val registry = D0.o_2.a.current
    // Keyed on registry, the value is recreated when the local's registry changes; otherwise it
    // survives recomposition and saved-state restore through the given saver.
    val scoped: c0.U_2 = rememberSaveable(
        registry,
        saver = Px.b_2(2, c0.T_2.d, c0.S_2(registry, 1)),
        init = a1.d_2(registry, 6),
    )
    CompositionLocalProvider(D0.o_2.a provides scoped) {
        content(scoped)
    }
}

// Rotates the matrix around the center of the unit square.
fun rotateAroundCenter(degrees: Float, matrix: FloatArray) {
    // android.opengl.Matrix multiplies each new transform on the right, so the last call acts
    // first on points: at 90 degrees, (1, 0.5) moves to (0.5, 0), rotates to (0, 0.5), then moves
    // back to (0.5, 1).
    Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f)
    Matrix.rotateM(matrix, 0, degrees, 0f, 0f, 1f)
    Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f)
}

// Mirrors the matrix vertically around the middle of the unit square.
fun flipVertically(matrix: FloatArray) {
    // In the same right-to-left order, y is shifted down by 0.5, negated and shifted back, giving
    // 1 - y: 0.2 becomes -0.3, then 0.3, then 0.8, while x and z stay unchanged.
    Matrix.translateM(matrix, 0, 0f, 0.5f, 0f)
    Matrix.scaleM(matrix, 0, 1f, -1f, 1f)
    Matrix.translateM(matrix, 0, -0f, -0.5f, 0f)
}
