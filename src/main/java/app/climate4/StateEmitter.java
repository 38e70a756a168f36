/*
 * Collects flow items into the ThermostatViewModel state, with kind picking the behaviour. Kind 0
 * copies one Boolean into the state, kind 1 resets to a new ViewState, and kind 2 and every other
 * kind take a Result. A SuccessResult sets the consent text through ErrorMappers.withConsentText,
 * with TRUE for kind 2 and FALSE otherwise; an ErrorResult goes to clockSource.handleError, which
 * may suspend.
 */
package app.climate4;

import kotlinx.coroutines.flow.FlowCollector;
import app.flow3.ErrorResult;
import app.flow3.Result;
import app.flow3.SuccessResult;
import app.screens2.ErrorMappers;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateEmitter implements FlowCollector {
    public final int kind;
    public final ThermostatViewModel viewModel;

    public StateEmitter(ThermostatViewModel viewModel, int type) {
        this.kind = type;
        this.viewModel = viewModel;
    }

    public final Object emit(Object obj, Continuation continuation) {
        Object r;
        switch (kind) {
            case 0: {
                // Unboxing throws NullPointerException on a null item.
                boolean b = ((Boolean) obj).booleanValue();
                viewModel.setState(ViewState.copy((ViewState) viewModel.getState(), false, null, null, false, false, null, false, b, false, null, 895));
                return Unit.INSTANCE;
            }
            case 1: {
                // The emitted item is ignored and a new ViewState replaces the current one, so no
                // field, isSilentLoading included, survives.
                viewModel.setState(new ViewState(false, null, null, false, null, false, false, 1023));
                return Unit.INSTANCE;
            }
            case 2: {
                Result r0 = (Result) obj;
                if (r0 instanceof SuccessResult) {
                    // isSilentLoading is read from the current state and passed back, so the
                    // mapper gets the value the screen already holds.
                    boolean b = ((ViewState) viewModel.getState()).isSilentLoading;
                    ViewState vs = (ViewState) viewModel.getState();
                    viewModel.setState(ErrorMappers.withConsentText(vs, viewModel.stringResource, Boolean.TRUE, b));
                    r = Unit.INSTANCE;
                } else if (r0 instanceof ErrorResult) {
                    Object handled = viewModel.clockSource.handleError((ErrorResult) r0, continuation);
                    // When handleError suspends, COROUTINE_SUSPENDED is returned at once so the
                    // collector suspends too; it is resumed later through continuation.
                    if (handled == CoroutineSingletons.COROUTINE_SUSPENDED) return handled;
                    r = Unit.INSTANCE;
                } else {
                    // Reached only by a Result that is neither SuccessResult nor ErrorResult.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return r;
            }
            // Every kind other than 0, 1 and 2 lands here; it matches kind 2 except for the
            // Boolean.FALSE passed to the mapper.
            default: {
                Result r3 = (Result) obj;
                if (r3 instanceof SuccessResult) {
                    boolean b = ((ViewState) viewModel.getState()).isSilentLoading;
                    ViewState vs = (ViewState) viewModel.getState();
                    viewModel.setState(ErrorMappers.withConsentText(vs, viewModel.stringResource, Boolean.FALSE, b));
                    r = Unit.INSTANCE;
                } else if (r3 instanceof ErrorResult) {
                    Object handled = viewModel.clockSource.handleError((ErrorResult) r3, continuation);
                    if (handled == CoroutineSingletons.COROUTINE_SUSPENDED) return handled;
                    r = Unit.INSTANCE;
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return r;
            }
        }
    }
}
