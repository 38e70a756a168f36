package app.screens2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.R
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

// The small pieces of the manuals screen (ManualScreens).

/** A round filled button showing the icon [iconRes] (the manuals' play button over a video). */
@Composable
fun RoundIconButton(@DrawableRes iconRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalSemanticColors.current
    FilledIconButton(
        onClick = onClick,
        modifier = modifier.size(56.dp),
        colors = IconButtonDefaults.filledIconButtonColors(containerColor = colors.primary, contentColor = colors.onPrimary),
    ) {
        Icon(painter = painterResource(iconRes), contentDescription = null)
    }
}

/** The manuals screen's top bar; the back button shows only when [showBackButton] is set. */
@Composable
fun ManualsTopBar(showBackButton: Boolean, onGoBack: () -> Unit) {
    Toolbar(
        title = stringResource(R.string.manuals_title),
        navigation = if (showBackButton) BackItem(onClick = onGoBack) else null,
    )
}

/** A small indeterminate progress circle in the theme's primary colour. */
@Composable
fun ProgressSpinner(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = LocalSemanticColors.current.primary, strokeWidth = 2.dp)
}

/** A banner's text button. */
@Composable
fun BannerButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        StyledText(text = text, style = LocalTypography.current.labelLarge, color = LocalSemanticColors.current.primary)
    }
}

/** A section's heading in the given [style]. */
@Composable
fun SectionTitle(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    StyledText(text = text, modifier = modifier, style = style)
}
