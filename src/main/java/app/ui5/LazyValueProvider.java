package app.ui5;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import resource.Disposable;

import androidx.compose.runtime.State;

import Yt.t_2;

/**
 * Kind 0 disposes the held value, and any other kind maps it through t_2.v0.
 */
public final class LazyValueProvider implements Function0 {
    public final int kind;
    public final State state;

    public LazyValueProvider(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null state value is allowed and is skipped without disposing anything.
                Disposable disposable = (Disposable) this.state.getValue();
                if (disposable != null) {
                    disposable.dispose();
                }
                return Unit.INSTANCE;
            default:
                // Here the state value must be an Iterable or the cast throws.
                return t_2.v0((Iterable) this.state.getValue());
        }
    }
}
