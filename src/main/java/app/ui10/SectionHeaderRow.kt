/*
 * Lays out one header row whose parts each appear only when their argument is non-null, so one
 * composable covers plain titles, rows with an icon or subtitle, and expandable sections. The
 * caller keeps the expanded flag and the click handler; the row only animates the chevron toward
 * the state it is given.
 */
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Header row with an optional leading icon, a title, an optional subtitle and an optional
 * trailing chevron that rotates with the expanded state.
 */
@Composable
fun ExpandableRow(
    title: String,
    modifier: Modifier,
    @DrawableRes iconRes: Int? = null,
    subtitle: String? = null,
    expanded: Boolean? = null,
    onClick: (() -> Unit)? = null,
) {
    // Clickable comes before the caller's modifier, so the touch area and ripple also cover any
    // padding the caller adds.
    Row(
        // Clickable only when onClick is provided.
        modifier = (if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalSemanticColors.current.onTertiary,
            )
            Spacer(Modifier.width(LocalDimensions.current.small))
        }
        // The weight takes all width left after the fixed parts, pushing the subtitle and chevron
        // to the end and letting a long title wrap instead of crowding them.
        Text(text = title, style = LocalTypography.current.titleMedium, modifier = Modifier.weight(1f))
        if (subtitle != null) {
            Spacer(Modifier.width(LocalDimensions.current.small))
            Text(
                text = subtitle,
                style = LocalTypography.current.bodyMedium.copy(color = LocalSemanticColors.current.onTertiary),
            )
        }
        // With a null flag no animation state is created; when the chevron first shows, the
        // animation starts at its target, so it appears without turning.
        if (expanded != null) {
            // The chevron points up when expanded and down when collapsed.
            val rotation by animateFloatAsState(
                targetValue = if (expanded) 0f else 180f,
                animationSpec = tween(durationMillis = 200, easing = FastOutLinearInEasing),
            )
            Spacer(Modifier.width(LocalDimensions.current.small))
            // Same size and tint as the leading icon; toggling from true to false turns it from 0
            // to 180 degrees over 200 ms.
            Icon(
                painter = painterResource(2131231467),
                contentDescription = null,
                modifier = Modifier.size(24.dp).rotate(rotation),
                tint = LocalSemanticColors.current.onTertiary,
            )
        }
    }
}
