package app.design.listitem

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The colours of a list row (app.design.ListItem): its title, subtitle and trailing content. */
@Immutable
data class ListItemColors(val titleColor: Color, val subtitleColor: Color, val trailingColor: Color)

/** What a list row shows at its end. */
sealed interface ListItemTrailing

/** A text at the row's end (a price, a total). */
data class TextTrailing(val text: String) : ListItemTrailing

/** A small progress indicator at the row's end while its value is worked out. */
class LoadingTrailing : ListItemTrailing

/** A text and an icon at the row's end (an action such as adding a card, and its chevron). */
data class TextIconTrailing(val text: String, @DrawableRes val icon: Int) : ListItemTrailing

/** An icon at the row's end (a chevron). */
data class IconTrailing(@DrawableRes val icon: Int) : ListItemTrailing
