/*
 * Exposes composable lambdas that read the current Material 3 text style and content color; call
 * them only during composition.
 */
package app.ui.compose2

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal val textStyleLocal: @Composable () -> TextStyle = {
    LocalTextStyle.current
}

internal val colorLocal: @Composable () -> Color = {
    LocalContentColor.current
}
