package app.pelvilio;

import app.choices.PositiveChoice;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A remembered button click; kind 9 confirms the callback with a PositiveChoice.
 */
public final class ClickAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ClickAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(PositiveChoice.INSTANCE);
        return Unit.INSTANCE;
    }
}
