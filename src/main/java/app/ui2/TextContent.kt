/*
 * Builds a composable lambda that renders a text in one of several styles picked by an integer
 * variant, or else shows a centred loading indicator with the text below it. The when runs inside
 * the returned lambda. Typography, colors and dimensions are therefore read from CompositionLocals
 * each time the lambda is composed, not when TextContent is called.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.screens2.HeaderText
import app.components.LoadingIndicator
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui9.Gap
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.theme2.contentSpacing
import app.theme2.horizontalPadding
import app.theme2.verticalPadding

// variant selects which text layout is shown for the given text
fun TextContent(
    text: String,
    variant: Int
): @Composable () -> Unit = {
    when (variant) {
        // Variants 0 and 1 share one layout: medium body text in the secondary text color.
        0, 1 -> StyledText(
            text = text,
            style = LocalTypography.current.bodyMedium,
            color = LocalSemanticColors.current.textSecondary
        )
        2 -> HeaderText(text)
        // Variants 3 to 6 use medium body text and leave the color argument unset.
        3, 4, 5, 6 -> StyledText(
            text = text,
            style = LocalTypography.current.bodyMedium
        )
        // Here the primary color goes into the style through copy rather than a color argument.
        // Top padding of contentSpacing separates this text from the content above it.
        7 -> StyledText(
            text = text,
            style = LocalTypography.current.bodySmall.copy(color = LocalSemanticColors.current.textPrimary),
            modifier = Modifier.padding(top = LocalDimensions.current.contentSpacing)
        )
        // The card_description test tag lets UI tests locate this text.
        8 -> StyledText(
            text = text,
            style = LocalTypography.current.bodyLarge,
            modifier = Modifier.testTag("card_description"),
            color = LocalSemanticColors.current.textPrimary
        )
        else -> Column(
            modifier = Modifier.padding(
                horizontal = LocalDimensions.current.horizontalPadding,
                vertical = LocalDimensions.current.verticalPadding
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Any variant outside 0 to 8, negatives included, ends up here. The indicator sits
            // above the text, both centred horizontally, with a contentSpacing gap between them.
            LoadingIndicator()
            Gap(Modifier.height(LocalDimensions.current.contentSpacing))
            StyledText(
                text = text,
                style = LocalTypography.current.bodyLarge,
                textAlign = TextAlign.Center
            )
        }
    }
}
