/*
 * Producer returning the currentTab field of its EventBus, the field SettingStateSetter assigns.
 */
package app.parking2;

import app.action3.Producer;
import parking.api.EventBus;

public final class StateGetter implements Producer {
    public final EventBus state;
    public StateGetter(EventBus state) { this.state = state; }
    @Override public final Object invoke() { return state.currentTab; }
}
