package app.common

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.theme2.AppTheme

/** A screen's main title (the theme's headline style). */
@Composable
fun TitleText(modifier: Modifier = Modifier, text: String) {
    StyledText(text = text, modifier = modifier, style = AppTheme.typography.headlineSmall)
}

/** A screen's explanatory text under its title (the body style in the secondary text colour). */
@Composable
fun DescriptionText(modifier: Modifier = Modifier, text: String) {
    StyledText(text = text, modifier = modifier, style = AppTheme.typography.bodyMedium, color = AppTheme.colors.onSurfaceVariant)
}

/** The padding around a full screen's content: 16 dp at the sides, 24 dp above and below (assumption). */
fun Modifier.screenPadding(): Modifier = padding(horizontal = 16.dp, vertical = 24.dp)

/** The tag a failure is logged under: the exception's class name. */
fun errorTag(error: Throwable): String = error.javaClass.simpleName
