/*
 * Row model for the favourites list, holding the display text, an optional icon and place, which
 * action icons show, and the charge mode.
 */
package app.places3

import app.places2.ChargeMode
import app.places2.FavouritePlace

public data class FavouriteItem(
    public val name: String,
    public val description: String,
    public val iconResId: Int?,
    public val favouritePlace: FavouritePlace?,
    public val isSettingsIconVisible: Boolean,
    public val isRemoveIconVisible: Boolean,
    public val type: ChargeMode,
)
