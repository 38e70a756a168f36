package app.meldenor.flow;

import app.action3.Producer;
import app.velmetro.prefs.StringHolder;
import kotlin.Unit;

/**
 * Producer that writes Unit into the holder's string value and returns Unit to the caller.
 */
public final class StringStateSetter implements Producer {
    public final StringHolder stringHolder;

    public StringStateSetter(StringHolder stringHolder) {
        this.stringHolder = stringHolder;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.stringHolder.value = (String) (Object) unit;
        return unit;
    }
}
