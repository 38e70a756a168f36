package app.ui.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.screens2.OutlinedIconLabelButton
import app.screens2.StyledText
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * Renders an empty state section with headline, text, and optional CTA button.
 *
 * **Purpose**: Reusable empty state component for screens that have no data to display.
 * Fills the available space on the background color and centers its content.
 *
 * **Structure**:
 * - 32dp top spacer
 * - Headline: titleLarge, centered, 16dp horizontal and 4dp bottom padding
 * - 8dp spacer
 * - Text: bodyLarge, centered, 16dp horizontal padding
 * - 24dp spacer
 * - CTA (optional): outlined button with 32dp bottom padding
 *
 * @param testTagPrefix Prefix for test tags
 * @param headlineRes Resource ID for headline text
 * @param textRes Resource ID for body text
 * @param ctaRes Resource ID for button label (CTA text)
 * @param onCtaClick Callback for CTA button click. If null, button is hidden.
 */
@Composable
fun EmptyState(
    testTagPrefix: String,
    headlineRes: Int,
    textRes: Int,
    ctaRes: Int,
    onCtaClick: (() -> Unit)?,
) {
    // fillMaxSize takes all the space the parent allows; inside a vertically scrolling parent the
    // height has no bound, so the column wraps its content instead.
    Column(
        modifier = Modifier.fillMaxSize().background(LocalSemanticColors.current.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed spacers (32, 8, 24) and the 4dp headline bottom padding together set the
        // vertical rhythm that the doc comment above describes; change both together.
        Spacer(modifier = Modifier.height(32.dp))

        val headline = stringResource(headlineRes)
        StyledText(
            text = headline,
            modifier =
                Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 4.dp)
                    .testTag(testTagPrefix + "_empty_headline"),
            style = LocalTypography.current.titleLarge,
            textAlign = TextAlign.Center,
        )

        // The 8dp spacer adds to the headline's 4dp bottom padding, giving 12dp between headline
        // and body text.
        Spacer(modifier = Modifier.height(8.dp))

        val text = stringResource(textRes)
        StyledText(
            text = text,
            modifier =
                Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .testTag(testTagPrefix + "_empty_text"),
            style = LocalTypography.current.bodyLarge,
            textAlign = TextAlign.Center,
        )

        // The 24dp spacer is always emitted, so with no CTA the column still ends with that gap
        // below the text.
        Spacer(modifier = Modifier.height(24.dp))

        // A null callback hides the button, and then ctaRes is never resolved, so any value is
        // accepted there.
        onCtaClick?.let {
            val ctaText = stringResource(ctaRes)
            OutlinedIconLabelButton(
                label = ctaText,
                onClick = it,
                modifier = Modifier.padding(bottom = 32.dp).testTag(testTagPrefix + "_empty_cta"),
            )
        }
    }
}
