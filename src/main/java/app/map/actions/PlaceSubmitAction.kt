package app.map.actions

import app.action3.Producer
import app.places2.Favourite
import app.places2.FavouritePlace

class PlaceSubmitAction(private val viewModel: SpinRepositoryImpl, private val saver: StoppingReasonStatus) : Producer<FavouritePlace<*>, Unit> {

    /**
     * Saves the place as a Favourite before dismissing, so the save is issued while the screen is
     * still open.
     */
    override fun invoke(favouritePlace: FavouritePlace) {
        saver(Favourite(favouritePlace))
        viewModel.dismiss()

    }

}
