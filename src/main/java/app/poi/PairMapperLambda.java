/*
 * Suspend function of four arguments that packs its first three into a Triple, in one of two typed
 * modes chosen by $switching_field; the fourth argument is the caller's continuation. invoke
 * copies the arguments into a new instance's L$ slots and runs its body at once, so the Triple
 * comes back directly without ever suspending.
 */
package app.poi;

import app.flow3.UiEvent;
import app.places2.VenueBasics;
import app.result.Outcome;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class PairMapperLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    /**
     * 0 selects a VenueBasics plus two UiEvents; any other value selects three Strings.
     */
    public final int $switching_field;

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$switching_field) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                VenueBasics venueBasics = (VenueBasics) this.L$0;
                UiEvent uiEvent = (UiEvent) this.L$1;
                UiEvent uiEvent2 = (UiEvent) this.L$2;
                // For example, venue v with events a and b yields Triple(v, a, b), keeping the
                // argument order.
                return new Triple(venueBasics, uiEvent, uiEvent2);
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                String str = (String) this.L$0;
                String str2 = (String) this.L$1;
                String str3 = (String) this.L$2;
                return new Triple(str, str2, str3);
            }
        }
    }

    /**
     * i is the arity given to SuspendLambda; invoke always passes 4, matching the Function4 it
     * implements.
     */
    public PairMapperLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.$switching_field = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$switching_field) {
            case 0:
                // A new instance per call keeps each call's arguments in their own slots; the
                // casts throw ClassCastException when the arguments do not fit the mode, such as a
                // String in mode 0.
                PairMapperLambda pairMapperLambda = new PairMapperLambda(4, (Continuation) obj4, 0);
                pairMapperLambda.L$0 = (VenueBasics) obj;
                pairMapperLambda.L$1 = (UiEvent) obj2;
                pairMapperLambda.L$2 = (UiEvent) obj3;
                return pairMapperLambda.invokeSuspend(Unit.INSTANCE);
            default:
                PairMapperLambda pairMapperLambda2 = new PairMapperLambda(4, (Continuation) obj4, 1);
                pairMapperLambda2.L$0 = (String) obj;
                pairMapperLambda2.L$1 = (String) obj2;
                pairMapperLambda2.L$2 = (String) obj3;
                return pairMapperLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }
}
