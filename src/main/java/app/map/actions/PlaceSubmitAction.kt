/*
 * Emits the chosen favourite place as a Favourite state through the saver's callback, then emits a
 * pop-up event for the map favourites screen through the navigator.
 */
package app.map.actions

import app.analytics3.ActionKind
import app.analytics3.PopUpEvent
import app.flags3.Navigator
import app.places2.Favourite
import app.places2.FavouritePlace

class PlaceSubmitAction(private val viewModel: SpinRepositoryImpl, private val saver: EmitLocationAction) : (FavouritePlace) -> Unit {

    override fun invoke(favouritePlace: FavouritePlace) {
        saver.callback.emitState(Favourite(favouritePlace))
        (viewModel as Navigator).emit(PopUpEvent(ActionKind.MapFavourites, true))

    }

}
