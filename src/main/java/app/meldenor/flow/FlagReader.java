/*
 * Producer that consumes a one-shot flag: it returns the holder's current boolean and resets it to
 * false, so a true is returned by one call until set again.
 */
package app.meldenor.flow;

import app.action3.Producer;
import app.velmetro.prefs.FlagHolder;

public final class FlagReader implements Producer {
    public final FlagHolder flagHolderRef;

    public FlagReader(FlagHolder flagHolder) {
        this.flagHolderRef = flagHolder;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        FlagHolder flagHolder = this.flagHolderRef;
        boolean value = flagHolder.value;
        flagHolder.value = false;
        return Boolean.valueOf(value);
    }
}
