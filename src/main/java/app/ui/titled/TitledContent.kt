/*
 * Shows a full-screen, scrollable panel holding a title and a description taken from string
 * resources. The column paints the surface color, pads its content, applies the scroll modifier
 * and centers both texts horizontally and vertically.
 */
package app.ui.titled

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.alerts.AlertUtil
import app.screens2.StyledText
import app.screens2.ThemeUtils
import resources.localizedString
import app.ui10.contentScroll
import app.ui10.rememberContentScrollState

@Composable
fun TitledContent(paddingValues: PaddingValues) {
    // Only top and bottom padding come from paddingValues; start and end use the theme's
    // horizontal spacing, so horizontal insets in paddingValues are ignored. Padding precedes
    // contentScroll in the chain, so the scrolling area sits inside the padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeUtils.getTypography().surfaceColor(), RectangleShape)
            .padding(
                start = ThemeUtils.getSpacing().horizontal,
                top = paddingValues.calculateTopPadding(),
                end = ThemeUtils.getSpacing().horizontal,
                bottom = paddingValues.calculateBottomPadding()
            )
            .contentScroll(rememberContentScrollState(1), false),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            text = localizedString(R.string.file_delete_firmware_title),
            style = ThemeUtils.getTheme().titleStyle(),
            color = ThemeUtils.getTypography().titleColor(),
            textAlign = TextAlign.Center
        )
        // The description is not a plain resource lookup: AlertUtil.layoutText builds it from the
        // resource id and the theme's vertical spacing.
        StyledText(
            text = AlertUtil.layoutText(
                modifier = Modifier,
                verticalSpacing = ThemeUtils.getSpacing().vertical,
                R.string.file_delete_firmware_desc
            ),
            style = ThemeUtils.getTheme().subtitleStyle(),
            color = ThemeUtils.getTypography().subtitleColor(),
            textAlign = TextAlign.Center
        )
    }
}
