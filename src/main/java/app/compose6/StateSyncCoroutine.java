package app.compose6;

import Bu.D_2;
import app.textfield.IconLayoutState;
import app.textfield.SwitchState;
import eu.i_2;
import kotlin.coroutines.Continuation;
import mu.p_2;
import app.result.s_2;
import u0.W_2;

/**
 * Suspend lambda copying the layout's indicator into a state holder.
 */
public final class StateSyncCoroutine extends i_2 implements p_2 {

    public final IconLayoutState layoutState;

    public final W_2 state;

    public StateSyncCoroutine(IconLayoutState iconContainerSpec, W_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.layoutState = iconContainerSpec;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateSyncCoroutine(this.layoutState, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs once on a fresh copy and always reports unit, whatever the body returns.
        StateSyncCoroutine coroutine = (StateSyncCoroutine) create((D_2) obj, (Continuation) obj2);
        Xt.D_2 unit = Xt.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        du.a_2 suspended = du.a_2.COROUTINE_SUSPENDED;
        s_2.d(obj);
        SwitchState indicator = this.layoutState.getIndicator();
        // A null indicator leaves the stored state as it was.
        if (indicator != null) {
            W_2 mutableState = this.state;
            // Writing only on change spares readers of the state a needless update.
            if (indicator != mutableState.getValue()) {
                mutableState.setValue(indicator);
            }
        }
        return Xt.D_2.a;
    }
}
