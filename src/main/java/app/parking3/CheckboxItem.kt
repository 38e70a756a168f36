/*
 * One checkable filter option with a title, an optional description and optional drawable
 * resources for an image and an icon.
 */
package app.parking3

import androidx.annotation.DrawableRes
import app.places2.Configurable

data class CheckboxItem(
    val filterOption: Configurable,
    val title: String,
    val description: String?,
    @param:DrawableRes val imageRes: Int?,
    @param:DrawableRes val iconRes: Int?,
    val isChecked: Boolean
)
