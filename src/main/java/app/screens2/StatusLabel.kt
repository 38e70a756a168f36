/*
 * Lays out a status label as an indicator followed by text in one horizontal row, with the text
 * colour picked from the sign kind. It also has two small helpers that build a `RectF2`, one from
 * a centre and radius and one from a top-left offset and size.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import app.geometry.RectF2
import app.geometry.SizeFloat
import app.textfield.SignKind
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults

@Composable
fun StatusLabelContent(
    text: String,
    type: SignKind,
    modifier: Modifier,
    error: String? = null,
    pending: String? = null,
    success: String? = null
) {
    run {
        Row(
            modifier = modifier,
            horizontalArrangement =
                Arrangement.spacedBy(
                    space = 8.dp
                ),
            verticalAlignment =
                Alignment.CenterVertically
        ) {
            // The indicator always gets the same fixed test tag, whatever the `type`. The text
            // that follows gets weight 1f, so it fills whatever width is left after the indicator
            // and the 8.dp gap.
            SupportIndicator(
                type = type,
                modifier =
                    Modifier.testTag(
                        CornerRadiusFactory.tag(
                            null,
                            null,
                            "status_label_indicator"
                        )
                    )
            )
            // Only `SignKind.Neutral` uses the theme's surface colour; every other kind uses
            // tertiary.
            val color =
                if (type == SignKind.Neutral) {
                    SemanticColorDefaults.style.current.surface
                } else {
                    SemanticColorDefaults.style.current.tertiary
                }
            val style =
                TypographyDefaults.style.current.labelSmall
            val primary =
                CornerRadiusFactory.tag(
                    null,
                    null,
                    "status_label_text"
                )
            StyledText(
                text = text,
                modifier = Modifier.weight(
                    1f
                ).testTag(
                    primary
                ),
                color = color,
                style = style
            )
        }
    }
}
/**
 * Builds a square of side 2 × radius centred on the point. For example, centre (10, 20) with
 * radius 5 gives left 5, top 15, right 15 and bottom 25.
 */
fun inflateRect(
    center: Offset,
    radius: Float
): RectF2 {
    return RectF2(
        left = center.x - radius,
        top = center.y - radius,
        right = center.x + radius,
        bottom = center.y + radius
    )
}

/**
 * Treats the offset as the top-left corner and extends by the size. For example, offset (2, 3)
 * with size 4 × 5 gives left 2, top 3, right 6 and bottom 8.
 */
fun rectOf(
    offset: Offset,
    size: SizeFloat
): RectF2 {
    return RectF2(
        left = offset.x,
        top = offset.y,
        right = offset.x + size.width,
        bottom = offset.y + size.height
    )
}
