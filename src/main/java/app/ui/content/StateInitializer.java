package app.ui.content;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.selection.Selection;

/**
 * Builds a new Selection from mode on each invoke and passes it to block, so each call gets a
 * fresh instance.
 */
public final class StateInitializer implements Function0 {
    public final Function1 block;
    public final int mode;

    public StateInitializer(int mode, Function1 block) {
        this.block = block;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        final Selection state = new Selection(mode);
        block.invoke(state);
        return Unit.INSTANCE;
    }
}
