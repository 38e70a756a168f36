/*
 * Producer returning the enabled field of its FlagState, the field FlagSetter assigns.
 */
package app.parking2;

import app.action3.Producer;
import parking.api.FlagState;

public final class ValueGetter implements Producer {
    public final FlagState state;
    public ValueGetter(FlagState state) { this.state = state; }
    @Override public final Object invoke() { return state.enabled; }
}
