@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.activation2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.compose.ComposeCalls
import app.textfield.ListHeaderData
import app.theme2.Dimensions
import app.theme2.SemanticColors
import app.theme2.SurfaceStyle
import app.theme2.Typography
import app.theme2.TypographyDefaults
import app.ui10.ChargingScreens2

/**
 * The app's text (app.screens2.StyledText) as this package's composer code calls it: the compiled
 * argument order, composer and default mask included (ComposeCalls.show takes the same order).
 */
internal object StyledText {
    fun render(
        overflow: Int, maxLines: Int, changed1: Int, changed: Int, defaults: Int,
        color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
        modifier: Modifier?, style: TextStyle?, text: String,
        fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?, textDecoration: TextDecoration?,
        composer: Composer, textAlign: TextAlign?, onTextLayout: ((TextLayoutResult) -> Unit)?, softWrap: Boolean,
    ) = ComposeCalls.show(
        overflow, maxLines, changed1, changed, defaults, color, fontSize, letterSpacing, lineHeight,
        modifier, style, text, fontStyle, fontWeight, fontFamily, textDecoration, composer, textAlign, onTextLayout, softWrap,
    )
}

/**
 * A list section header ([ListHeaderData]): its text in its own style, else the theme's label
 * style, at the screen's horizontal margin, tagged with its test tag when it has one.
 */
internal fun ChargingScreens2.renderItem(header: ListHeaderData, composer: Composer, changed: Int) {
    val style = header.style ?: (composer.consume(TypographyDefaults.style) as Typography).labelMedium
    val margin = (composer.consume(SurfaceStyle.style) as Dimensions).margin
    val padded = Modifier.padding(horizontal = margin)
    val modifier = if (header.testTag != null) padded.testTag(header.testTag) else padded
    // Text, style and modifier given: the other arguments keep their defaults (mask 65528).
    ComposeCalls.show(0, 0, 0, changed, 65528, 0L, 0L, 0L, 0L, modifier, style, header.text, null, null, null, null, composer, null, null, false)
}

/** The colour of secondary (hint) text, packed as the compiled calls pass colours. */
internal fun SemanticColors.secondaryText(): Long = onSurfaceVariant.value.toLong()
