/*
 * A FlowCollector whose emit behaviour is picked by the branch value given at construction; every
 * branch acts on one PlayerViewModel. For a vehicle identifier, branch 0 collects a result flow
 * inline through a new branch 1 or 2 collector. Any branch above 3 instead launches a loading
 * pipeline in the view model's scope. Branches 1 and 2 turn each UiEvent into a new VehicleState,
 * and branch 3 reacts only to an ErrorResult. A CommissionId draws on urlRepository; any other
 * identifier draws on mediaLoader.
 */
package app.viewmodel2;

import app.action3.FlowHelper;
import app.collect.ChainedFlow;
import app.collect.CombinedFlow;
import app.collect.FlowUtils;
import app.flow3.ErrorResult;
import app.flow3.Loading;
import app.flow3.Result;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.screens2.EnrollmentScreenKt;
import app.ui10.ClimateScreens;
import app.vehicle.delivery.CommissionId;
import app.vehicle.delivery.VehicleIdentifier;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ActionCollector implements FlowCollector {

    /**
     * Selects the case in emit: 0 collects inline, 1 and 2 map UiEvents, 3 handles a Result, and
     * any other value launches the pipeline.
     */
    public final int branch;
    /**
     * View model whose sources, configuration, scope and state the branches use.
     */
    public final PlayerViewModel owner;

    public ActionCollector(PlayerViewModel owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        VehicleState copy;
        switch (branch) {
            case 0: {
                // A CommissionId pairs urlRepository with ResultDispatchFunction 1 and a branch 2
                // collector; any other identifier pairs mediaLoader with function 0 and a branch 1
                // collector.
                boolean isCommission = (VehicleIdentifier) value instanceof CommissionId;
                Object instance = Unit.INSTANCE;
                PlayerViewModel viewModel = this.owner;
                if (isCommission) {
                    Object collect = FlowUtils.transform(FlowHelper.toFlow(viewModel.urlRepository), new ResultDispatchFunction(1, viewModel, null))
                            .collect(new ActionCollector(viewModel, 2), continuation);
                    // collect returns COROUTINE_SUSPENDED when collection paused, and that marker
                    // must be returned unchanged so the caller suspends; any other return value is
                    // replaced by Unit.
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    if (collect != coroutineSingletons) {
                        collect = instance;
                    }
                    if (collect != coroutineSingletons) {
                        return instance;
                    }
                    instance = collect;
                } else {
                    Object collect = FlowUtils.transform(FlowHelper.toFlow(viewModel.mediaLoader), new ResultDispatchFunction(0, viewModel, null))
                            .collect(new ActionCollector(viewModel, 1), continuation);
                    // Same suspension handling as the CommissionId path.
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    if (collect != coroutineSingletons) {
                        collect = instance;
                    }
                    if (collect != coroutineSingletons) {
                        return instance;
                    }
                    instance = collect;
                }
                return instance;
            }
            case 1: {
                // Cases 1 and 2 are identical; each event replaces the whole state with a copy
                // built from the current one.
                UiEvent uiEvent = (UiEvent) value;
                boolean isError = uiEvent instanceof ErrorResult;
                PlayerViewModel viewModel = this.owner;
                if (isError) {
                    // An ErrorResult becomes an error state through ClimateScreens, using the view
                    // model's StringResource, and goes into the copy.
                    copy = VehicleState.copy((VehicleState) viewModel.getState(), ClimateScreens.toErrorState((ErrorResult) uiEvent, viewModel.configuration), false, false, true, null, null, false, 116);
                } else if (uiEvent instanceof Loading) {
                    copy = VehicleState.copy((VehicleState) viewModel.getState(), null, true, false, false, null, null, false, 125);
                } else {
                    if (!(uiEvent instanceof SuccessResult)) {
                        // Only ErrorResult, Loading and SuccessResult are expected; any other
                        // UiEvent throws, as an exhaustive Kotlin when does.
                        throw new NoWhenBranchMatchedException();
                    }
                    // The SuccessResult value is cast to a List and passed into the copy.
                    copy = VehicleState.copy((VehicleState) viewModel.getState(), null, false, false, false, null, (List) ((SuccessResult) uiEvent).value, false, 85);
                }
                viewModel.setState(copy);
                return Unit.INSTANCE;
            }
            case 2: {
                // Same mapping as case 1; this collector serves the CommissionId source.
                UiEvent uiEvent = (UiEvent) value;
                boolean isError = uiEvent instanceof ErrorResult;
                PlayerViewModel viewModel = this.owner;
                if (isError) {
                    copy = VehicleState.copy((VehicleState) viewModel.getState(), ClimateScreens.toErrorState((ErrorResult) uiEvent, viewModel.configuration), false, false, true, null, null, false, 116);
                } else if (uiEvent instanceof Loading) {
                    copy = VehicleState.copy((VehicleState) viewModel.getState(), null, true, false, false, null, null, false, 125);
                } else {
                    if (!(uiEvent instanceof SuccessResult)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    copy = VehicleState.copy((VehicleState) viewModel.getState(), null, false, false, false, null, (List) ((SuccessResult) uiEvent).value, false, 85);
                }
                viewModel.setState(copy);
                return Unit.INSTANCE;
            }
            case 3: {
                Result result = (Result) value;
                // Only an error changes state here; a SuccessResult is accepted and left alone,
                // and anything else throws.
                if (result instanceof ErrorResult) {
                    PlayerViewModel viewModel = this.owner;
                    viewModel.setState(VehicleState.copy((VehicleState) viewModel.getState(), ClimateScreens.toErrorState((ErrorResult) result, viewModel.configuration), false, false, false, null, null, false, 126));
                } else if (!(result instanceof SuccessResult)) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Picks the source as branch 0 does, but with ResultDispatchFunction 2 or 3 and
                // without collecting inline.
                boolean isCommission = (VehicleIdentifier) value instanceof CommissionId;
                PlayerViewModel viewModel = this.owner;
                if (isCommission) {
                    // The transformed flow is chained with InitialStateSetter, wrapped by
                    // withMinimumLoading, combined with ErrorRecovery branch 0 and launched in the
                    // view model scope, so emit returns Unit right away.
                    FlowUtils.launchIn(new CombinedFlow(EnrollmentScreenKt.withMinimumLoading(new ChainedFlow(FlowUtils.transform(FlowHelper.toFlow(viewModel.urlRepository), new ResultDispatchFunction(2, viewModel, null)), new InitialStateSetter(viewModel, null))), new ErrorRecovery(0, viewModel, null)), ViewModelKt.getViewModelScope(viewModel));
                } else {
                    // The mediaLoader path does the same with ShowLoadingState and ErrorRecovery
                    // branch 1.
                    FlowUtils.launchIn(new CombinedFlow(EnrollmentScreenKt.withMinimumLoading(new ChainedFlow(FlowUtils.transform(FlowHelper.toFlow(viewModel.mediaLoader), new ResultDispatchFunction(3, viewModel, null)), new ShowLoadingState(viewModel, null))), new ErrorRecovery(1, viewModel, null)), ViewModelKt.getViewModelScope(viewModel));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
