package app.ui10

import androidx.annotation.DrawableRes
import app.textfield.TextItem

/**
 * What a settings row shows at its end (WelviViaList.SettingsItem's trailingValue): the current
 * value's [label] followed by the icon [drawableRes], a [TextItem] (whose second value is the icon's
 * drawable, as DesignComponents' rows draw it).
 */
fun TextItem(label: String, @DrawableRes drawableRes: Int): TextItem = app.textfield.TextItem(label, drawableRes)
