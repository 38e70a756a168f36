/*
 * Immutable screen state for the favourites list, holding the rows, the place shown in the bottom
 * sheet, the add and confirm-dialog visibility, and any error.
 */
package app.places3

import app.places2.FavouritePlace
import app.state5.ErrorInfo
import app.state5.Listener

public data class FavouritesState(
    public val favourites: List<FavouriteItem>,
    public val bottomSheetFavouritePlace: FavouritePlace?,
    public val isAddNewVisible: Boolean,
    public val isConfirmDialogVisible: Boolean,
    public val error: ErrorInfo?,
) : Listener {
    /**
     * Prints under the name State rather than the class name.
     */
    override fun toString(): String =
        "State(favourites=$favourites, bottomSheetFavouritePlace=$bottomSheetFavouritePlace, " +
            "isAddNewVisible=$isAddNewVisible, isConfirmDialogVisible=$isConfirmDialogVisible, error=$error)"
}
