package icons

import androidx.annotation.DrawableRes

/**
 * What a settings row shows at its side: the current value's text followed by an icon (the
 * appearance row's chosen theme and its chevron, say).
 */
data class ItemIcon(val text: String, @DrawableRes val iconRes: Int)
