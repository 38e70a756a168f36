/*
 * Producer that sets the holder's boolean to true and returns Unit; a FlagReader over the same
 * holder then returns true on its next call only.
 */
package app.meldenor.flow;

import app.action3.Producer;
import app.velmetro.prefs.FlagHolder;
import kotlin.Unit;

public final class FlagSetter implements Producer {
    public final FlagHolder flagHolder;

    public FlagSetter(FlagHolder flagHolder) {
        this.flagHolder = flagHolder;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Boolean bool = Boolean.TRUE;
        this.flagHolder.value = bool.booleanValue();
        return Unit.INSTANCE;
    }
}
