package app.ui10

import androidx.annotation.DrawableRes
import icons.ItemIcon

/**
 * What a settings row shows at its end (WelviViaList.SettingsItem's trailingValue): the current
 * value's [label] followed by the icon [drawableRes].
 */
fun TextItem(label: String, @DrawableRes drawableRes: Int): ItemIcon = ItemIcon(label, drawableRes)
