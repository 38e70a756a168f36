/*
 * One FlowCollector class serving two streams of a DealerViewModel, chosen by index. Index 0 takes
 * location updates, and any other index takes dealer load results as UiEvent values. Both paths
 * write into the view model's SearchState and may call its suspending loaders. They pass the
 * caller's continuation through and return COROUTINE_SUSPENDED untouched, so the collector
 * suspends along with them.
 */
package app.contact;

import kotlinx.coroutines.flow.FlowCollector;
import app.flow3.ErrorResult;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import map.overlay.GeoLocation;
import app.ui10.ClimateScreens;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultEmitter implements FlowCollector {
    public final int index;
    public final DealerViewModel viewModel;

    public ResultEmitter(DealerViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.index) {
            case 0: {
                GeoLocation location = (GeoLocation) value;
                DealerViewModel model = this.viewModel;
                DealerViewModel target = model;
                // Mask 509 is 111111101, so only the second field changes, set to whether a
                // GeoLocation arrived at all.
                SearchState state = SearchState.copy((SearchState) target.getState(),
                        false, location != null, null, null, null,
                        null, false, null, 509);
                target.setState(state);
                Continuation cont;
                // Dealers are loaded only when the updated state reports itself empty; a non-empty
                // state is left as it is.
                if (((SearchState) model.getState()).isEmptyState()) {
                    cont = continuation;
                    Object loadResult = model.loadDealers(cont);
                    if (loadResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return loadResult;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                UiEvent event = (UiEvent) value;
                DealerViewModel model2 = this.viewModel;
                CharSequence searchValue = ((SearchState) model2.getState()).getSearchValue();
                Continuation cont;
                // Events that arrive while the search field holds text are dropped. A UiEvent that
                // is neither a success nor an error is ignored as well.
                if (searchValue.length() == 0) {
                    if (event instanceof SuccessResult) {
                        // The success value must be a List, or this cast throws.
                        List value2 = (List)((SuccessResult) event).value;
                        cont = continuation;
                        Object resultX = DealerViewModel.showDealers(model2, value2, cont);
                        if (resultX == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return resultX;
                        }
                    } else if (event instanceof ErrorResult) {
                        DealerViewModel target2 = model2;
                        // Mask 470 is 111010110, which leaves bits 0, 3 and 5 clear. The first
                        // field becomes false, the fourth null, and the sixth the error built from
                        // the event and the view model's resources.
                        SearchState state = SearchState.copy((SearchState) target2.getState(),
                                false, false, null, null, null,
                                ClimateScreens.toErrorState((ErrorResult) event,
                                        model2.resources),
                                false, null, 470);
                        target2.setState(state);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
