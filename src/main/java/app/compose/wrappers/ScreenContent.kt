/*
 * Draws one of two layouts chosen by kind: kind 1 draws a single touch button, and any other kind
 * draws a padded, centred, full-width column with a title, a small gap, and a row holding a tinted
 * 24 dp icon beside a one-line headline. The texts, the icon and the sizes come from string and
 * drawable resources and from the theme's composition locals, so the look follows the current
 * theme. The companion holds two ready instances, with kind 0 and kind 1.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.Column
import app.theme2.title
import app.theme2.LocalAppColors
import app.theme2.textPrimary
import app.theme2.LocalAppTypography
import app.theme2.LocalAppDimensions
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import common.TouchButton
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/** Содержимое экрана: заголовок, под ним строка с иконкой и текстом.
 *  Вариант 1 показывает только кнопку.
 */
class ScreenContent(val kind: Int) {

    @Composable
    operator fun invoke() {
        // Any value other than 1, negative ones included, falls through to the column layout, and
        // the early return keeps the column from also being drawn.
        if (kind == 1) {
            TouchButton(onCallback = {})
            return
        }
        Column(
            modifier = Modifier.fillMaxWidth(1f).padding(LocalAppDimensions.current.padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131889834),
                modifier = Modifier.fillMaxWidth(1f),
                style = LocalAppTypography.current.title,
                color = LocalAppColors.current.textPrimary
            )
            Spacer(Modifier.height(LocalAppDimensions.current.small))
            // The icon has no content description, so accessibility services read only the
            // headline text beside it.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131231875),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = LocalSemanticColors.current.tertiary
                )
                Spacer(Modifier.width(LocalAppDimensions.current.small))
                // Fills the rest of the row and stops after one line with an ellipsis, so long
                // text never wraps.
                Text(
                    text = stringResource(2131889833),
                    modifier = Modifier.fillMaxWidth(1f),
                    style = LocalAppTypography.current.headlineLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }

    companion object {
        val SCREEN_CONTENT = ScreenContent(0)
        val DIALOG_CONTENT = ScreenContent(1)
    }
}
