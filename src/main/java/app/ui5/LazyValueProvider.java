/*
 * Reads a Compose state and acts by kind. Kind 0 disposes the handle the state holds and returns
 * Unit; any other kind returns a list copied from the iterable the state holds.
 */
package app.ui5;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.DisposableHandle;

import androidx.compose.runtime.State;

import kotlin.collections.CollectionsKt;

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
                DisposableHandle disposable = (DisposableHandle) this.state.getValue();
                // A null handle is skipped, so disposing with nothing stored just returns Unit.
                if (disposable != null) {
                    disposable.dispose();
                }
                return Unit.INSTANCE;
            default:
                // The state must hold an Iterable here. toList builds a new list, so later changes
                // to the source do not alter the returned one.
                return CollectionsKt.toList((Iterable) this.state.getValue());
        }
    }
}
