/*
 * Producer that returns the holder's string at call time; once StringStateSetter clears the same
 * field, this returns null.
 */
package app.meldenor.flow;

import app.action3.Producer;
import app.velmetro.prefs.StringHolder;

public final class StringGetter implements Producer {
    public final StringHolder stringHolderRef;

    public StringGetter(StringHolder stringHolder) {
        this.stringHolderRef = stringHolder;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        return this.stringHolderRef.value;
    }
}
