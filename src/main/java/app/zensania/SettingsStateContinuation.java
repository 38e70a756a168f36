/*
 * Keeps the paused state of ZensaniaFlowNavigator.navigate, including a navigator and a
 * SettingsState saved across the pause. On resumption it records the input, sets the top bit of
 * label and calls navigate with null and itself.
 */
package app.zensania;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.settings.SettingsState;
import kotlin.coroutines.Continuation;

public final class SettingsStateContinuation extends ContinuationImpl {
    public final ZensaniaFlowNavigator owner;

    public Object input;
    public int label;

    public ZensaniaFlowNavigator navigator;
    public SettingsState state;

    public SettingsStateContinuation(ZensaniaFlowNavigator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.input = value;
        label |= 0x80000000;
        return owner.navigate(null, this);
    }
}
