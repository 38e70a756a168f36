package app.meldenor.flow;

import app.action3.Producer;
import app.velmetro.prefs.StringHolder;
import kotlin.Unit;

/**
 * Producer that clears the holder's string value (it is given no string) and returns Unit to the caller.
 */
public final class StringStateSetter implements Producer {
    public final StringHolder stringHolder;

    public StringStateSetter(StringHolder stringHolder) {
        this.stringHolder = stringHolder;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.stringHolder.value = null;
        return unit;
    }
}
