/*
 * Flow collector that writes Result outcomes into the provider screen's ProviderState. In case 0,
 * an error sets the error state and a success opens the notice dialog. In any other case only
 * errors change the state, and successes pass silently.
 */
package app.charging4;

import kotlinx.coroutines.flow.FlowCollector;
import app.flow3.ErrorResult;
import app.flow3.Result;
import app.flow3.SuccessResult;
import app.ui10.ClimateScreens;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class StateUpdateCollector implements FlowCollector {
    public final int caseIndex;
    public final ChargingSessionViewModel viewModel;

    public StateUpdateCollector(ChargingSessionViewModel plugStatusViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = plugStatusViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ProviderState copy;
        switch (this.caseIndex) {
            case 0:
                Result result = (Result) obj;
                boolean z = result instanceof ErrorResult;
                ChargingSessionViewModel plugStatusViewModel = this.viewModel;
                if (z) {
                    // The error is turned into displayable state with the view model's resources,
                    // which only the provider-screen constructor sets.
                    copy = ((ProviderState) plugStatusViewModel.getState()).withError(ClimateScreens.toErrorState((ErrorResult) result, plugStatusViewModel.resources));
                } else if (result instanceof SuccessResult) {
                    copy = ((ProviderState) plugStatusViewModel.getState()).withNoticeDialog(true);
                } else {
                    // A Result that is neither ErrorResult nor SuccessResult throws here and ends
                    // the collection.
                    throw new IllegalStateException();
                }
                // One setState covers both branches.
                plugStatusViewModel.setState(copy);
                return Unit.INSTANCE;
            default:
                Result result2 = (Result) obj;
                if (result2 instanceof ErrorResult) {
                    ErrorResult errorResult = (ErrorResult) result2;
                    ChargingSessionViewModel plugStatusViewModel2 = this.viewModel;
                    plugStatusViewModel2.setState(((ProviderState) plugStatusViewModel2.getState()).withError(ClimateScreens.toErrorState(errorResult, plugStatusViewModel2.resources)));
                }
                return Unit.INSTANCE;
        }
    }
}
