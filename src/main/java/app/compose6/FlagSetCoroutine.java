package app.compose6;

import Bu.D_2;
import eu.i_2;
import kotlin.coroutines.Continuation;
import mu.p_2;
import app.result.s_2;
import u0.W_2;

/**
 * Suspend lambda that sets the held flag to true when started.
 */
public final class FlagSetCoroutine extends i_2 implements p_2 {

    public final W_2 flag;

    public FlagSetCoroutine(W_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.flag = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagSetCoroutine(this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once on a new copy and returns unit.
        FlagSetCoroutine coroutine = (FlagSetCoroutine) create((D_2) obj, (Continuation) obj2);
        Xt.D_2 unit = Xt.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        du.a_2 suspended = du.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before setting the flag.
        s_2.d(obj);
        // Only ever sets true; clearing the flag is left to others.
        this.flag.setValue(Boolean.TRUE);
        return Xt.D_2.a;
    }
}
