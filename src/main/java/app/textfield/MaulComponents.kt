/*
 * Chip, card and scrolling-row building blocks share the two spacing constants at the end of the
 * file. TextChip turns its badge and selection flags into theme colours, animates changes between
 * them, and hands the animated text colour to ChipContent inside a pill-shaped Surface.
 * SurfaceCard passes full width and the spacing constants to ContentSizer around its content.
 * PaddedColumn lays its content out in a horizontally scrolling row with fixed-width spacers at
 * each end.
 */
package app.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.SemanticColorDefaults
import app.ui10.ContentAlignment
import app.ui10.ContentSizer
import app.ui10.borderStroke
import app.theme2.accent
import app.theme2.accentContainer

@Composable
fun TextChip(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    showBadge: Boolean = false,
    enabled: Boolean = true,
    selected: Boolean = false,
    badgeText: String? = null,
    leadingIconRes: Int? = null,
    trailingIconRes: Int? = null,
    testTagPrefix: String? = null,
    contentTag: String? = null,
    iconTagPrefix: String? = null,
    badgeTag: String? = null,
    trailingIconTag: String? = null,
) {
    // Text colour depends on showBadge alone: accent when it is set, onSurface otherwise, and the
    // colour fades between them when the flag flips.
    val textColor by animateColorAsState(
        targetValue = when {
            showBadge -> SemanticColorDefaults.style.current.accent
            !showBadge -> SemanticColorDefaults.style.current.onSurface
            else -> SemanticColorDefaults.style.current.onSurfaceVariant
        },
    )
    // showBadge is checked before selected, so a selected chip with a badge gets accentContainer,
    // not surfaceVariant.
    val bgColor by animateColorAsState(
        targetValue = when {
            showBadge -> SemanticColorDefaults.style.current.accentContainer
            selected -> SemanticColorDefaults.style.current.surfaceVariant
            else -> SemanticColorDefaults.style.current.surface
        },
    )

    // A 32dp height with CircleShape rounds both ends fully; the border appears only with a badge
    // and uses the animated text colour.
    Surface(
        modifier = modifier.height(32.dp),
        shape = CircleShape,
        color = bgColor,
        border = if (showBadge) borderStroke(textColor) else null,
        elevation = if (selected) 2.dp else 0.dp,
    ) {
        ChipContent(
            text = text,
            textColor = textColor,
            onClick = onClick,
            leadingIconRes = leadingIconRes,
            trailingIconRes = trailingIconRes,
            isEnabled = enabled,
            showBadge = showBadge,
            badgeText = badgeText,
            trailingIconTag = trailingIconTag,
        )
    }
}

@Composable
fun SurfaceCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Arguments go by position, so their order must match ContentSizer's parameters.
    ContentSizer(
        modifier.fillMaxWidth(),
        null,
        ContentAlignment.Start,
        SpacingSmall,
        null,
        SpacingLarge,
        null,
    ) {
        content()
    }
}

/** Horizontally scrollable row that pads [content] with [padding] on both ends. */
@Composable
fun PaddedColumn(modifier: Modifier = Modifier, padding: Float, content: @Composable () -> Unit) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SpacingSmall),
    ) {
        // The spacers are children too, so spacedBy adds 8dp after each one: a padding of 16f
        // gives 24dp before the first content child.
        Spacer(modifier = Modifier.width(padding.dp))
        content()
        Spacer(modifier = Modifier.width(padding.dp))
    }
}

val SpacingSmall: Dp = 8.dp
val SpacingLarge: Dp = 16.dp
