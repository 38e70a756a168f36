/*
 * Draws a column centered both ways, holding a headline text, a small gap and a body text. Both
 * texts come from string resources, and their colors and type styles come from the current theme
 * locals.
 */
package app.ui10

import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults

object RewardsInfoSection {
    @JvmField
    var imageVector: ImageVector? = null

    /**
     * The caller's modifier sets size and padding. Header in this package passes fillMaxSize with
     * horizontal padding.
     */
    @Composable
    fun Content(modifier: Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The headline uses the tertiary semantic color and headlineMedium type, with each
            // line centered.
            androidx.compose.material3.Text(
                text = stringResource(2131886416),
                color = SemanticColorDefaults.style.current.tertiary,
                style = TypographyDefaults.style.current.headlineMedium,
                textAlign = TextAlign.Center
            )

            // A vertical gap between the two texts, sized by LocalDimensions.small.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .height(LocalDimensions.current.small)
            )

            // The body text uses the onTertiary color and bodyMedium style, centered like the
            // headline.
            androidx.compose.material3.Text(
                text = stringResource(2131886418),
                color = SemanticColorDefaults.style.current.onTertiary,
                style = TypographyDefaults.style.current.bodyMedium,
                textAlign = TextAlign.Center
            )
        }
    }
}
