/*
 * On each invoke, returns the eventChannel field of the held ViewStateHolder, which must be a
 * ResettableFlow for the cast to succeed.
 */
package map.poi;

import app.action3.Producer;
import app.pairing.ResettableFlow;

public final class ValueProvider implements Producer {
    public final ViewStateHolder holder;

    public ValueProvider(ViewStateHolder viewStateHolder) {
        this.holder = viewStateHolder;
    }

    @Override
    public final Object invoke() {
        return ((ResettableFlow) holder).eventChannel;
    }
}
