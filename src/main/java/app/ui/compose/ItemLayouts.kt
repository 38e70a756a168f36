/*
 * Lays out a row made of a header followed by one slot per item. ItemsRow reads the row style from
 * the current row theme and converts its start padding, end padding and spacing with the local
 * density. It also reads the level from DefaultTextStyle, then passes all of these to
 * IndicatorRow. IndicatorRow emits the header inside HeaderContainer and the item slots after it,
 * and measures them with a RowMeasurePolicy.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.screens2.HeaderContainer
import app.ui9.spacingOf

val LargeSpacing = spacingOf(8)
val SmallSpacing = spacingOf(4)
val ExtraSmallSpacing = spacingOf(4)

val StartAlignment = BraveLinState.Start
val EndAlignment = BraveLinState.End

/** Level provided to the rows below; [Placeholder] resets it to 0. */
val DefaultTextStyle = compositionLocalOf { 0 }

@Composable
fun StateHolder.ItemsRow(
    side: RowSide,
    items: List<Any>,
    alignment: Int = 0,
    content: @Composable () -> Unit
) {
    // The theme must supply a row style with start padding, end padding and spacing; if any is
    // null, the non-null assertion throws NullPointerException.
    val style = rowStylesOf(currentRowTheme(this)).row!!
    val density = LocalDensity.current
    val start = density.z(style.startPadding!!)
    val end = density.z(style.endPadding!!)
    val spacing = density.z(style.spacing!!)
    val level = DefaultTextStyle.current
    IndicatorRow(
        items.size,
        spacing,
        PaddingValues(start = start, end = end),
        header = { count, padding -> RowHeader(side, style, this, level, alignment, count, padding) },
        item = { index -> RowItem(this, style, level, content, items, index) }
    )
}

@Composable
fun IndicatorRow(
    itemCount: Int,
    spacing: Dp,
    padding: PaddingValues,
    header: @Composable (Int, PaddingValues) -> Unit,
    item: @Composable (Int) -> Unit
) {
    // The policy is rebuilt only when the item count or spacing changes; padding is not a key
    // because it reaches only the header.
    val measurePolicy = remember(itemCount, spacing) { RowMeasurePolicy(itemCount, spacing) }
    // The header comes first, followed by one slot per item.
    Layout(
        content = {
            HeaderContainer { header(itemCount, padding) }
            for (index in 0 until itemCount) {
                // The indices run from 0 to itemCount - 1, so three items give four children: the
                // header, then slots 0, 1 and 2.
                item(index)
            }
        },
        measurePolicy = measurePolicy
    )
}

@Composable
fun Placeholder(content: @Composable () -> Unit) {
    CompositionLocalProvider(DefaultTextStyle provides 0) {
        content()
    }
}

/**
 * Wraps an AnnotatedTextContent, built from the receiver and the given strings, in a
 * ContentBundle.
 */
fun StateHolder.annotatedText(vararg content: String): ContentBundle =
    ContentBundle { AnnotatedTextContent(this, content) }
