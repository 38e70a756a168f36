/*
 * Draws one list row from a title, an optional subtitle and an optional trailing part, in colours
 * that ListItemDefaults takes from the theme's semantic colours unless the caller passes its own.
 * The trailing part is a sealed ListItemTrailing, so the row picks one of four end layouts, or
 * none, by its type. The row becomes clickable only when a click handler is given.
 */
package app.design

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.listitem.IconTrailing
import app.design.listitem.ListItemColors
import app.design.listitem.ListItemTrailing
import app.design.listitem.LoadingTrailing
import app.design.listitem.TextIconTrailing
import app.design.listitem.TextTrailing
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/** The list row's colours in the theme: title on the surface, a muted subtitle, the trailing content in primary. */
object ListItemDefaults {
    /**
     * Reads composition locals, so it must run inside composition; as ListItem's default argument
     * it is read again on each recomposition and follows theme changes.
     */
    @Composable
    fun colors(): ListItemColors = ListItemColors(
        titleColor = LocalSemanticColors.current.onSurface,
        subtitleColor = LocalSemanticColors.current.onTertiary,
        trailingColor = LocalSemanticColors.current.primary,
    )
}

/**
 * A list row: the title with an optional subtitle below it, and the [trailing] content at its end; the whole row is
 * clickable when [onClick] is given.
 */
@Composable
fun ListItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    trailing: ListItemTrailing? = null,
    colors: ListItemColors = ListItemDefaults.colors(),
    onClick: (() -> Unit)? = null,
) {
    // Without a handler the row gets a plain Modifier, so it has no ripple and no click semantics
    // at all.
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    // clickable comes before padding, so the touch area and ripple cover the padded height as well
    // as the texts.
    Row(
        modifier = modifier.fillMaxWidth().then(clickModifier).padding(vertical = LocalDimensions.current.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the texts all the width the trailing part leaves, which pushes the
        // trailing part to the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, color = colors.titleColor, style = LocalTypography.current.bodyMedium)
            // Only null skips the second line; an empty subtitle still adds an empty Text below
            // the title.
            if (subtitle != null) {
                Text(subtitle, color = colors.subtitleColor, style = LocalTypography.current.bodySmall)
            }
        }
        // Every ListItemTrailing kind has its own branch here, so a new kind needs one added.
        when (trailing) {
            is TextTrailing -> Text(trailing.text, color = colors.trailingColor, style = LocalTypography.current.bodyMedium)
            is LoadingTrailing -> CircularProgressIndicator(Modifier.size(20.dp), color = colors.trailingColor, strokeWidth = 2.dp)
            is TextIconTrailing -> {
                Text(trailing.text, color = colors.trailingColor, style = LocalTypography.current.bodyMedium)
                // Keeps the text apart from its icon by the theme's small spacing; the other kinds
                // show a single element and need no gap.
                Spacer(Modifier.width(LocalDimensions.current.small))
                Icon(painterResource(trailing.icon), contentDescription = null, tint = colors.trailingColor)
            }
            is IconTrailing -> Icon(painterResource(trailing.icon), contentDescription = null, tint = colors.trailingColor)
            // No trailing part draws nothing, and the texts' column then takes the full width.
            null -> Unit
        }
    }
}
