/*
 * Paints a background split into two vertical gradient halves, then lays a title, a subtitle and a
 * two-entry legend over it inside a ConstraintLayout. The output depends only on the arguments,
 * and nothing is remembered between recompositions.
 */
package app.battery

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.screens2.StyledText
import app.model.ComparisonSummary
import app.theme.appSpacing
import app.theme.appTypography
import app.util.iconRes

/**
 * The left half fades from endTime at the top to startTime at the bottom, and the right half fades
 * from distance to timeIn. The color argument tints the first legend entry, month tints the
 * second, and date colours both title and subtitle.
 */
@Composable
fun BarLabelContent(
    modifier: Modifier,
    endTime: Color,
    startTime: Color,
    distance: Color,
    timeIn: Color,
    message: ComparisonSummary,
    color: Color,
    month: Color,
    date: Color,
    minutes: Float,
) {
    ConstraintLayout(modifier = modifier) {
        val (subtitleRef, titleRef, legendRef) = createRefs()

        // This Canvas has no constrainAs, so it sits at the top-start and fillMaxSize stretches it
        // over the whole card. It is declared first, so the texts draw on top of it. The padding
        // insets the gradient by half of CardPadding on every side.
        Canvas(
            modifier =
                Modifier.fillMaxSize()
                    .graphicsLayer(alpha = 0.99f)
                    .padding(CardPadding / 2),
        ) {
            // Each rectangle is exactly half the padded width. On a 300px drawing area, both are
            // 150px wide and the second starts at x = 150.
            val half = size.width / 2f
            drawRect(
                brush = Brush.verticalGradient(listOf(endTime, startTime)),
                size = Size(half, size.height),
            )
            drawRect(
                brush = Brush.verticalGradient(listOf(distance, timeIn)),
                topLeft = Offset(half, 0f),
                size = Size(half, size.height),
            )
        }

        StyledText(
            text = message.title,
            style = appTypography().titleSmall,
            modifier =
                Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            color = date,
        )

        StyledText(
            text = message.subtitle,
            style = appTypography().bodySmall,
            modifier =
                Modifier.padding(bottom = appSpacing().small)
                    .constrainAs(subtitleRef) {
                        // Linking to titleRef keeps the subtitle directly under the title and
                        // flush with its start edge.
                        top.linkTo(titleRef.bottom)
                        start.linkTo(titleRef.start)
                    },
            color = date,
        )

        Row(
            modifier =
                Modifier.padding(horizontal = appSpacing().large)
                    .constrainAs(legendRef) {
                        // minutes acts as a vertical bias: 0 puts the row at the top, 1 at the
                        // bottom and 0.5 in the centre. With 0.25, the row sits a quarter of the
                        // free height (parent height minus row height) below the top.
                        centerVerticallyTo(parent, bias = minutes)
                    },
        ) {
            // Both columns have weight 1f, so each legend entry gets half the row's width and
            // centres its icon above its label.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(message.first.iconRes()),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = appSpacing().extraSmall).size(LegendIconSize),
                    tint = color,
                )
                StyledText(
                    text = message.first.label,
                    style = appTypography().bodySmall,
                    color = color,
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(message.second.iconRes()),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = appSpacing().extraSmall).size(LegendIconSize),
                    tint = month,
                )
                StyledText(
                    text = message.second.label,
                    style = appTypography().bodySmall,
                    color = month,
                )
            }
        }
    }
}
