/*
 * On each invoke, returns the eventChannel field of the held StateHolder; the holder must be a
 * ResettableSignal for the cast to succeed.
 */
package map.poi;

import app.action3.Producer;
import app.pairing.ResettableSignal;

public final class StateProvider implements Producer {
    public final StateHolder holder;

    public StateProvider(StateHolder stateHolder) {
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke() {
        return ((ResettableSignal) holder).eventChannel;
    }
}
