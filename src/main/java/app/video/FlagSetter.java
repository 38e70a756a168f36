/*
 * No-argument callback that writes a boolean into a Compose MutableState and then runs a wrapped
 * callback, returning Unit. The kind set at construction only decides which value is written:
 * kinds 2, 5 and 8 write true, and every other kind writes false, including unknown kinds through
 * the default branch. The state is always set before the callback runs, so the callback runs after
 * the state already holds the new value.
 */
package app.video;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import theme.Dimens;

public final class FlagSetter implements kotlin.jvm.functions.Function0 {
    /**
     * Branch selector. Values outside 0–9 fall to the default branch, which writes false.
     */
    public final int kind;
    /**
     * Invoked after the state write in every branch.
     */
    public final kotlin.jvm.functions.Function0 callback;
    public final MutableState state;

    public FlagSetter(int kind, kotlin.jvm.functions.Function0 function0, MutableState mutableState) {
        this.kind = kind;
        this.callback = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                float f = Dimens.baseSize;
                this.state.setValue(Boolean.TRUE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                float f2 = Dimens.baseSize;
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                float f3 = Dimens.baseSize;
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind to 0, so invoking writes false and then runs the callback. Its parameter order
     * (state, callback) is the reverse of the first constructor's.
     */
    public FlagSetter(MutableState mutableState, kotlin.jvm.functions.Function0 function0) {
        this.kind = 0;
        this.state = mutableState;
        this.callback = function0;
    }
}
