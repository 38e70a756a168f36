package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/** The filled main action of a screen (the same button as app.screens2.PrimaryButton), with an optional icon ([iconRes], a drawable). */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconRes: Int? = null,
) = app.screens2.PrimaryButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled, icon = iconRes)

/** An outlined action below a primary one (the same button as app.screens2.SecondaryButton). */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = app.screens2.SecondaryButton(text = text, onClick = onClick, modifier = modifier, enabled = enabled)

/**
 * The least prominent action: a borderless button in the primary colour with an optional leading
 * icon ([iconRes], a drawable) before its [text] (the pairing screen's "how to find the QR code").
 */
@Composable
fun TertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    enabled: Boolean = true,
) {
    val color = LocalSemanticColors.current.primary
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        if (iconRes != null) {
            Icon(painter = painterResource(iconRes), contentDescription = null, tint = color)
            Spacer(Modifier.width(LocalDimensions.current.small))
        }
        StyledText(text = text, style = LocalTypography.current.labelLarge, color = color)
    }
}
