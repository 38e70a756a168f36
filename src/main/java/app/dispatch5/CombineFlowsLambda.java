/*
 * A two-input suspend combiner whose behaviour depends on kind. invoke builds a fresh instance of
 * the same kind, stores the two UiEvents in first and second, and runs invokeSuspend immediately,
 * with no suspension point. Kinds 0 and 2 and the default return the two events as a Pair. Kind 1
 * merges a charging result with a profiles result into a ChargingWithProfiles.
 * DashboardViewModel.combineFlows passes a kind 0 instance to FlowKt.combine.
 */
package app.dispatch5;

import app.charging3.ChargingWithProfiles;
import app.charging9.Charging;
import app.charging9.ChargingProfiles;
import app.flow3.ErrorResult;
import app.flow3.Loading;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.result.Outcome;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class CombineFlowsLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Per-call inputs, written by invoke on the new instance and read by invokeSuspend.
     */
    public UiEvent first;
    public UiEvent second;

    public final int kind;

    public CombineFlowsLambda(int i, Continuation continuation, int kind) {
        super(i, continuation);
        this.kind = kind;
    }

    /**
     * A new instance per call keeps one emission's inputs apart from the next, because first and
     * second are mutable fields and the instance handed to combine is shared.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                UiEvent event1 = (UiEvent) obj;
                UiEvent event2 = (UiEvent) obj2;
                // The arity 3 passed to the super constructor matches Function3.
                CombineFlowsLambda fVar = new CombineFlowsLambda(3, (Continuation) obj3, 0);
                fVar.first = (UiEvent) event1;
                fVar.second = (UiEvent) event2;
                return fVar.invokeSuspend(Unit.INSTANCE);
            }

            case 1: {
                UiEvent event1 = (UiEvent) obj;
                UiEvent event2 = (UiEvent) obj2;
                CombineFlowsLambda fVar = new CombineFlowsLambda(3, (Continuation) obj3, 1);
                fVar.first = (UiEvent) event1;
                fVar.second = (UiEvent) event2;
                return fVar.invokeSuspend(Unit.INSTANCE);
            }

            case 2: {
                UiEvent event1 = (UiEvent) obj;
                UiEvent event2 = (UiEvent) obj2;
                CombineFlowsLambda fVar = new CombineFlowsLambda(3, (Continuation) obj3, 2);
                fVar.first = (UiEvent) event1;
                fVar.second = (UiEvent) event2;
                return fVar.invokeSuspend(Unit.INSTANCE);
            }

            default: {
                UiEvent event1 = (UiEvent) obj;
                UiEvent event2 = (UiEvent) obj2;
                CombineFlowsLambda fVar = new CombineFlowsLambda(3, (Continuation) obj3, 3);
                fVar.first = (UiEvent) event1;
                fVar.second = (UiEvent) event2;
                return fVar.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                Outcome.throwOnFailure(obj);
                UiEvent event = this.first;
                UiEvent event2 = this.second;
                return new Pair(event, event2);
            }

            case 1: {
                Outcome.throwOnFailure(obj);
                UiEvent event = this.first;
                UiEvent event2 = this.second;
                // For kind 1, ErrorResult and Loading in the charging event are returned
                // unchanged. Any type other than SuccessResult throws
                // NoWhenBranchMatchedException.
                if (!(event instanceof ErrorResult) && !(event instanceof Loading)) {
                    if (!(event instanceof SuccessResult)) {
                        throw new NoWhenBranchMatchedException();
                    } else {
                        // Cases: a null charging gives SuccessResult(null); a charging at a saved
                        // location with a successful second event takes that event's value as
                        // profiles; a second event that is an error or loading gives null
                        // profiles.
                        Charging charging = (Charging) ((SuccessResult) event).value;
                        // Profiles are only attached when the charging happens at a saved location.
                        return charging != null
                                ? (charging.isInSavedLocation()
                                    ? new SuccessResult(new ChargingWithProfiles(charging,
                                    (ChargingProfiles) (event2 instanceof SuccessResult ? ((SuccessResult) event2).value : null)))
                                    : new SuccessResult(new ChargingWithProfiles(charging, null)))
                                : new SuccessResult(null);
                    }
                }
                // The second event is ignored here, so an error or loading state in the charging
                // stream hides any profiles result.
                return event;
            }

            case 2: {
                Outcome.throwOnFailure(obj);
                UiEvent event = this.first;
                UiEvent event2 = this.second;
                return new Pair(event, event2);
            }

            default: {
                Outcome.throwOnFailure(obj);
                UiEvent event = this.first;
                UiEvent event2 = this.second;
                return new Pair(event, event2);
            }
        }
    }
}
