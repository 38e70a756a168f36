/*
 * Draws list rows and simple screen pieces using the theme's dimension and typography locals.
 * MenuRow lays out an optional icon, a text column that fills the free width, and an optional
 * arrow. It adds click handling and a test tag only when those arguments are given. TaggedText
 * draws nothing for a null text, and CollapsingScreen switches its title's style with the isAtTop
 * state and passes the Scaffold's padding on to the content.
 */
package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.IconSource
import app.textfield.ResourceIcon
import app.textfield.UrlIcon
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.horizontalPadding
import coil.compose.AsyncImage

/**
 * A menu's row: its icon, title and subtitle, and an arrow when it leads somewhere; tapping it calls [onClick].
 */
@Composable
fun MenuRow(
    title: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: IconSource? = null,
    showArrow: Boolean = true,
    onClick: (() -> Unit)? = null,
    horizontalPadding: Dp = 0.dp,
    testTag: String? = null,
) {
    // itemSpacing is used twice: as the row's vertical padding and, doubled, as the gap after the
    // icon; for example 8.dp gives 8.dp above and below and a 16.dp gap.
    val spacing = LocalDimensions.current.itemSpacing
    // clickable goes on before fillMaxWidth and padding, so the tap target is the whole padded
    // row; without onClick the row has no click handling at all.
    Row(
        modifier = (if (onClick != null) modifier.clickable(onClick = onClick) else modifier)
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A UrlIcon shows its placeholder drawable both while loading and when loading fails; a
        // null icon draws nothing here.
        when (icon) {
            is ResourceIcon -> Icon(painterResource(icon.resId), contentDescription = null, modifier = Modifier.size(24.dp))
            is UrlIcon -> AsyncImage(
                model = icon.url,
                contentDescription = null,
                placeholder = painterResource(icon.placeholderRes),
                error = painterResource(icon.placeholderRes),
                modifier = Modifier.size(24.dp),
            )
        }
        // With a null icon there is no gap, so the text starts right at the row's horizontal
        // padding.
        if (icon != null) Spacer(Modifier.width(spacing * 2))
        // weight(1f) gives the text column all the width the icon and arrow leave, which pushes
        // the arrow to the row's end.
        Column(Modifier.weight(1f)) {
            if (title != null) StyledText(title, style = LocalTypography.current.bodyLarge)
            if (subtitle != null) StyledText(subtitle, style = LocalTypography.current.bodySmall)
        }
        // showArrow defaults to true, so a row that leads nowhere has to pass false to hide the
        // arrow.
        if (showArrow) Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
}

/** A text with an optional test tag; a null text shows nothing. */
@Composable
fun TaggedText(text: String?, style: TextStyle, modifier: Modifier = Modifier, testTag: String? = null) {
    if (text != null) {
        StyledText(text, modifier = if (testTag != null) modifier.testTag(testTag) else modifier, style = style)
    }
}

/**
 * A screen under a title bar: the title is large while the content is scrolled to its top ([isAtTop])
 * and small once it is scrolled; [content] gets the padding the bar takes.
 */
@Composable
fun CollapsingScreen(title: String, isAtTop: State<Boolean>, content: @Composable (PaddingValues) -> Unit) {
    val typography = LocalTypography.current
    // isAtTop.value is read inside the topBar lambda, so a change in scroll position recomposes
    // the bar rather than the whole screen.
    Scaffold(
        topBar = {
            StyledText(
                title,
                modifier = Modifier.padding(horizontal = LocalDimensions.current.horizontalPadding, vertical = LocalDimensions.current.itemSpacing),
                style = if (isAtTop.value) typography.headlineMedium else typography.titleMedium,
            )
        },
    ) { padding -> content(padding) }
}
