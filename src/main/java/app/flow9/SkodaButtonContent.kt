package app.flow9

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme2.ButtonFillType
import app.ui.theme2.SpinnerButtonColors

/** The size of a spinner button's content: its label's [textStyle] and its icon's (and spinner's) [iconSize] in dp. */
data class ButtonSize(val textStyle: TextStyle, val iconSize: Float)

/**
 * A spinner button's content (the loyalty and remote-control buttons): while [isLoading] a spinner in the
 * [buttonStyle]'s spinner colours, else the [icon] if any, then the [text]; icon and text take the style's icon and
 * text colour for [isEnabled].
 */
@Composable
fun SkodaButtonContent(
    isLoading: Boolean,
    buttonStyle: SpinnerButtonColors,
    isEnabled: Boolean,
    icon: Painter?,
    size: ButtonSize,
    text: String,
) {
    val tint = Color(buttonStyle.iconTintAndText.pick(false, isEnabled, currentComposer).toULong())
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isLoading) {
            val spinner = buttonStyle.spinner
            val track = (if (isEnabled) null else spinner.trackDisabled) ?: spinner.track
            CircularProgressIndicator(
                modifier = Modifier.size(size.iconSize.dp),
                color = Color(spinner.progress.toULong()),
                trackColor = Color(track.toULong()),
                strokeWidth = 2.dp,
            )
        } else if (icon != null) {
            Icon(painter = icon, contentDescription = null, modifier = Modifier.size(size.iconSize.dp), tint = tint)
        }
        Text(text = text, style = size.textStyle, color = tint, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * A spinner button's container: a rounded surface around [content], filled with the [colors]' background, or for an
 * outlined button ([ButtonFillType.OUTLINED]) bordered in its icon and text colour.
 */
@Composable
fun SkodaButtonContent(colors: SpinnerButtonColors, content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(24.dp)
    val modifier = if (colors.buttonFillType == ButtonFillType.OUTLINED) {
        Modifier.border(1.dp, Color(colors.iconTintAndText.pick(false, true, currentComposer).toULong()), shape)
    } else {
        Modifier.background(Color(colors.background.pick(false, true, currentComposer).toULong()), shape)
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) { content() }
}
