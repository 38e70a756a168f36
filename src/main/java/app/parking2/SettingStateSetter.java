/*
 * Producer that assigns the currentTab field of its EventBus through setState and returns Unit;
 * StateGetter reads that same field back.
 */
package app.parking2;

import app.action3.Producer;
import app.fuel.Tab;
import parking.api.EventBus;
import kotlin.Unit;

public final class SettingStateSetter implements Producer {
    public final EventBus target;
    public SettingStateSetter(EventBus target) { this.target = target; }
    public final void setState(Tab state) { target.currentTab = state; }
    @Override public final Object invoke() {
        Unit value = Unit.INSTANCE;
        setState((Tab) (Object) value);
        return value;
    }
}
