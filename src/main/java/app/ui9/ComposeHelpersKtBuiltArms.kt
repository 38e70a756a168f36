package app.ui9

import android.opengl.Matrix
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.battery.ColumnRowContent
import app.theme2.LocalSemanticColors

// The helpers of ComposeHelpersKt.kt that callers use. ComposeHelpersKt.kt is left out of the build: beside them it
// carries Compose-internal code under made-up names (a saveable registry provider over the runtime's internals, an
// animated background over another screen's binding lambda) that no file calls.

/**
 * A row of selectable chips (the trip statistics' interval tabs): [items] are the chips' label resources, the one at
 * [selectedIndex] is shown selected and a tap on one gives its index to [onSelect]. The chips sit on a surface-variant
 * track, pill-shaped when [isRounded]; with [isFullWidth] the track and its chips share the full width.
 */
@Composable
fun selectableItemList(
    items: List<Int>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    padModifier: Modifier,
    isRounded: Boolean,
    isFullWidth: Boolean,
) {
    // With isFullWidth, the caller's modifier is widened to the full available width before being
    // passed on.
    val fillModifier = if (isFullWidth) padModifier.fillMaxWidth(1.0f) else padModifier
    Surface(
        modifier = fillModifier,
        shape = if (isRounded) CircleShape else RectangleShape,
        color = LocalSemanticColors.current.surfaceVariant,
        // Selection is always enabled for the items.
        content = ColumnRowContent(isFullWidth, ArrayList(items), selectedIndex, onSelect, true),
    )
}

// Rotates the matrix around the center of the unit square.
fun rotateAroundCenter(degrees: Float, matrix: FloatArray) {
    // translateM and rotateM post-multiply, so points are moved by the last call first: shifted by
    // -0.5, rotated about the origin, then shifted back. Reordering these calls would rotate about
    // the corner.
    Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f)
    Matrix.rotateM(matrix, 0, degrees, 0f, 0f, 1f)
    Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f)
}

// Mirrors the matrix vertically around the middle of the unit square.
fun flipVertically(matrix: FloatArray) {
    // The same post-multiplied order applies here: a shift of -0.5 in y, then the mirror y -> -y,
    // then the shift back. So y = 0.2 maps to 0.8, and x is untouched.
    Matrix.translateM(matrix, 0, 0f, 0.5f, 0f)
    Matrix.scaleM(matrix, 0, 1f, -1f, 1f)
    Matrix.translateM(matrix, 0, -0f, -0.5f, 0f)
}
