/*
 * A chip for a favourite: a saved place gets ChargeStatusHelper's icon for its type, and one
 * without a place gets the grey location pin.
 */
package app.places3

import app.R

import app.places2.ChargeMode
import app.places2.FavouritePlace
import app.ui9.ChargeStatusHelper

data class FavouriteChip(
    override val label: String, val favouritePlace: FavouritePlace?, val favouritePlaceType: ChargeMode
) : ChipItem(label, if (favouritePlace != null) ChargeStatusHelper.statusIconRes(favouritePlaceType) else R.drawable.ic_location_on_grey_24dp)
