package country.selection

import app.consents.ConsentsState
import app.consents.model.ConsentChoice
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.UiStateType

/**
 * Builds the consent screen's state from the country selection's four sources. A load state that
 * is not content (loading, error) is shown as it is. While the service offers countries to choose
 * from, the country step shows (with the selected country's name, "" before one is chosen, and
 * whether the country menu is open); once it offers none, the first consent still to answer shows.
 */
class ViewModelHost(
    /** The view model whose sources it combines. */
    val viewModel: CountrySelectionViewModel,
) :
    suspend (LoadingContentState, ConsentSelectionState, ConsentDetail?, Boolean) -> LoadingContentState {

    override suspend fun invoke(
        load: LoadingContentState,
        selection: ConsentSelectionState,
        selectedCountry: ConsentDetail?,
        popupVisible: Boolean,
    ): LoadingContentState {
        if (load.state() != UiStateType.Content) return load
        val step: ConsentItem = if (selection.countrySelection.isNotEmpty()) {
            CountrySelection(selection.countrySelection, selectedCountry?.localizedName.orEmpty(), popupVisible)
        } else {
            // With nothing left to answer the view model has already moved on; the load state stays.
            val document = selection.consents.firstOrNull() ?: return load
            Form(
                document.id,
                document.displayHeadline,
                document.displayMessage,
                ConsentChoice.valueOf(document.secondaryAction.name),
            )
        }
        return LoadingContentState(ConsentsState(step))
    }
}
