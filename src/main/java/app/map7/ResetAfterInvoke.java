/*
 * Wraps a two-Integer action so that after it runs, the stored MutableState is set to false.
 */
package app.map7;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetAfterInvoke implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 action;
    public final MutableState state;

    public ResetAfterInvoke(kotlin.jvm.functions.Function2 action, MutableState state) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Integer integer = (Integer) o;
        integer.getClass();
        Integer integer2 = (Integer) o1;
        integer2.getClass();
        this.action.invoke(integer, integer2);
        Boolean b = Boolean.FALSE;
        // The reset happens only after action returns, so if action throws, state keeps its
        // previous value. Both arguments are first checked against null through getClass.
        this.state.setValue(b);
        return Unit.INSTANCE;
    }
}
