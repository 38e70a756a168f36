/*
 * Composable lambdas that run content with a given text style or content color provided to it.
 */
package app.ui.compose2

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * ProvideTextStyle merges this style into the current one instead of replacing it.
 */
internal val withTextStyle: @Composable (TextStyle, @Composable () -> Unit) -> Unit = { textStyle, content ->
    ProvideTextStyle(value = textStyle, content = content)
}

internal val withSize: @Composable (Color, @Composable () -> Unit) -> Unit = { color, content ->
    CompositionLocalProvider(LocalContentColor provides color, content = content)
}
