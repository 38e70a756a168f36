package app.ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.R
import app.screens2.StyledText
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * Renders the loading label followed by the brand logo in a row.
 *
 * @param modifier Modifier applied to the row
 * @param textStyle Style of the label; its color also tints the logo
 * @param testTagPrefix Optional prefix for test tags (defaults to empty string)
 */
@Composable
fun BrandLoadingContent(
    modifier: Modifier,
    textStyle: TextStyle = LocalTypography.current.labelMedium,
    testTagPrefix: String = "",
) {
    // The row centers the label and logo vertically, so a 32dp-tall logo and a shorter text line
    // stay aligned on their midlines.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val loadingText = stringResource(R.string.brand_loading)
        StyledText(
            text = loadingText,
            modifier =
                Modifier
                    .testTag(testTagPrefix + "elli_text")
                    .padding(end = 4.dp),
            color = LocalSemanticColors.current.onSurfaceVariant,
            style = textStyle,
        )

        // The logo's tint is taken from textStyle.color rather than the label's color, so a style
        // with an unspecified color feeds that value into the filter.
        val logo = painterResource(R.drawable.brand_logo_horizontal)
        // The 4dp start padding sits inside the 48x32dp box and adds to the label's 4dp end
        // padding, leaving an 8dp gap; the image fits in the remaining 44x32dp.
        Image(
            painter = logo,
            contentDescription = "",
            modifier =
                Modifier
                    .width(48.dp)
                    .height(32.dp)
                    .padding(start = 4.dp)
                    .fillMaxSize()
                    .testTag(testTagPrefix + "elli_logo"),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(textStyle.color),
        )
    }
}
