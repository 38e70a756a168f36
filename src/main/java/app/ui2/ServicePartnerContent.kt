/*
 * Defines a composable lambda, run in an AnimatedVisibilityScope, that shows a vertical gap
 * followed by a row holding a 20 dp icon and a text label, both taken from fixed resource ids.
 * Spacing comes from contentSpacing in LocalDimensions and the icon tint from the theme's primary
 * text color, so both follow the current theme.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.screens2.drawablePainter
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui9.Gap
import app.ui9.resourceTestTag
import app.theme2.textPrimary
import app.theme2.contentSpacing

val ServicePartnerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        // This leading gap separates the row from whatever is composed above the animated block.
        Gap(Modifier.height(LocalDimensions.current.contentSpacing))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and rely on the text beside it.
            Icon(
                painter = drawablePainter(2131231665),
                contentDescription = null,
                modifier = Modifier.size(20.dp).testTag("service_detail_myservicepartner_icon"),
                tint = LocalSemanticColors.current.textPrimary
            )
            Gap(Modifier.width(LocalDimensions.current.contentSpacing))
            // The same resource id supplies both the displayed text and its test tag through
            // resourceTestTag, whereas the icon uses a literal tag string.
            val title = stringResource(2131889560)
            StyledText(
                text = title,
                style = LocalTypography.current.bodyMedium,
                modifier = Modifier.resourceTestTag(2131889560)
            )
        }
    }
}
