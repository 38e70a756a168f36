/*
 * Collects results into a ChipsViewModel's SearchState, with kind choosing the handling: 0 reacts
 * to a save outcome and any other value to a search outcome. emit never suspends and returns Unit
 * once the state is updated. Both paths throw NoWhenBranchMatchedException for a value outside the
 * cases they handle. The casts to AndroidResources require the view model's stringResources to be
 * one.
 */
package app.places3;

import app.action3.FlowHelper;
import app.favourites.AddFavouritePlace;
import app.flow3.ErrorResult;
import app.flow3.Loading;
import app.flow3.Result;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.polling.AndroidResources;
import app.resources.StringResource;
import app.ui10.ClimateScreens;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
    public final int kind;
    public final ChipsViewModel owner;

    public StateCollector(ChipsViewModel chipsViewModel, int i) {
        this.kind = i;
        this.owner = chipsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Result result = (Result) obj;
                boolean isSuccess = result instanceof SuccessResult;
                ChipsViewModel chipsViewModel = this.owner;
                // On success the error message is cleared first. The favourites action is
                // dispatched only when the state's addFavouritePlace exists and has goToFavourites
                // set, while saveLocation(null) runs on every success.
                if (isSuccess) {
                    chipsViewModel.clearErrorMessage();
                    AddFavouritePlace addFavouritePlace = ((SearchState) chipsViewModel.getState()).getAddFavouritePlace();
                    if (addFavouritePlace != null && addFavouritePlace.goToFavourites) {
                        FlowHelper.dispatch(chipsViewModel.getPoiLocationSource());
                    }
                    chipsViewModel.getNavigationEvents().saveLocation(null);
                } else {
                    // A null result fails both this check and the success check, so it throws too.
                    if (!(result instanceof ErrorResult)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    SearchState searchState = (SearchState) chipsViewModel.getState();
                    ErrorResult errorResult = (ErrorResult) result;
                    Object[] objArr = new Object[0];
                    StringResource stringResource = chipsViewModel.stringResources;
                    // The title, message and button text come from string resources, the first two
                    // with empty format arguments. They go to buildErrorState together with the
                    // error and the resources.
                    String string = ((AndroidResources) stringResource).getString(2131887342, objArr);
                    Object[] objArr2 = new Object[0];
                    AndroidResources androidResources = (AndroidResources) chipsViewModel.stringResources;
                    chipsViewModel.setState(SearchState.copy$default(searchState, null, null, null, false, false, false, false, null, false, ClimateScreens.buildErrorState(errorResult, stringResource, string, androidResources.getString(2131887343, objArr2), androidResources.getString(2131886804), null, false, null, 112), 511));
                }
                return Unit.INSTANCE;
            }
            default: {
                UiEvent uiEvent = (UiEvent) obj;
                ChipsViewModel chipsViewModel = this.owner;
                // A success writes its value, taken as a List, into the state. An error replaces
                // the error state with the one from toErrorState, and Loading changes nothing.
                if (uiEvent instanceof SuccessResult) {
                    chipsViewModel.setState(SearchState.copy$default((SearchState) chipsViewModel.getState(), null, null, (List) ((SuccessResult) uiEvent).value, false, false, false, false, null, false, null, 955));
                } else if (uiEvent instanceof ErrorResult) {
                    chipsViewModel.setState(SearchState.copy$default((SearchState) chipsViewModel.getState(), null, null, null, false, false, false, false, null, false, ClimateScreens.toErrorState((ErrorResult) uiEvent, chipsViewModel.stringResources), 447));
                } else if (!(uiEvent instanceof Loading)) {
                    // Any other event, null included, ends here.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
