package app.ui.content;

import kotlin.Unit;

import app.choices.NegativeChoice;
import app.choices.PositiveChoice;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 reports value as a PositiveChoice or NegativeChoice; every other kind passes the negated
 * value as a Boolean, so the toggle flips.
 */
public final class ToggleCallbackAction implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final boolean value;

    public ToggleCallbackAction(int kind, Function1 onResult, boolean value) {
        this.kind = kind;
        this.onResult = onResult;
        this.value = value;
    }

    public ToggleCallbackAction(Function1 onResult, boolean value) {
        // This constructor always produces the choice variant, which PrivorioStatusLambda relies
        // on.
        this.kind = 0;
        this.value = value;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onResult.invoke(this.value 
                    ? PositiveChoice.INSTANCE 
                    : NegativeChoice.INSTANCE);
                return Unit.INSTANCE;

            case 1:
                this.onResult.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;

            case 2:
                this.onResult.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;

            case 3:
                this.onResult.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;

            default:
                Boolean newState = Boolean.valueOf(!this.value);
                this.onResult.invoke(newState);
                return Unit.INSTANCE;
        }
    }
}
