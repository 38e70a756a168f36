/*
 * Draws images through a painter: PainterImage applies the painter to a childless layout, and
 * VectorImage and BitmapImage turn a vector or a bitmap into a painter and hand it to PainterImage
 * with fixed or forwarded settings. keyboardTypeName turns an integer id into a label by testing
 * each id in turn with isSameKeyboardType.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

@Composable
fun PainterImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) {
    // With a null description no semantics are attached, so accessibility services get no label or
    // image role for this node.
    val semanticModifier = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            role = Role.Image
        }
    } else Modifier

    // The node has no children and reports the minimum constraints as its size; the paint
    // modifier, left at its default of sizing to the painter's intrinsic size, narrows those
    // constraints first, so an unsized image takes the painter's size.
    Layout(
        modifier = modifier
            .then(semanticModifier)
            .clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            ),
        measurePolicy = { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }
    )
}


@NonRestartableComposable
@Composable
fun VectorImage(
    vector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
) {
    // The vector painter is remembered, so recomposition with the same vector reuses it.
    val painter = rememberVectorPainter(image = vector)
    // Alignment and scaling are fixed to center and fit here, and alpha stays at its default.
    PainterImage(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        colorFilter = colorFilter
    )
}

@NonRestartableComposable
@Composable
fun BitmapImage(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Keyed on the bitmap, so a new BitmapPainter is built only when a different bitmap arrives.
    val painter = remember(bitmap) { BitmapPainter(bitmap) }
    PainterImage(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = null,
    )
}

// Maps a keyboard type id to its display name.
fun keyboardTypeName(type: Int): String =
    when {
        // Branches are tried top to bottom and the first equal id wins; for example 3 gives
        // "Number", while 0 or 10 match nothing and give "Invalid".
        isSameKeyboardType(type, 1) -> "Text"
        isSameKeyboardType(type, 2) -> "Ascii"
        isSameKeyboardType(type, 3) -> "Number"
        isSameKeyboardType(type, 4) -> "Phone"
        isSameKeyboardType(type, 5) -> "Uri"
        isSameKeyboardType(type, 6) -> "Email"
        isSameKeyboardType(type, 7) -> "Password"
        isSameKeyboardType(type, 8) -> "NumberPassword"
        isSameKeyboardType(type, 9) -> "Decimal"
        else -> "Invalid"
    }

/**
 * Plain integer equality, so each id matches only itself.
 */
fun isSameKeyboardType(first: Int, second: Int): Boolean {
    return first == second
}
