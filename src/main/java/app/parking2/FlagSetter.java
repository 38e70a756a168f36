/*
 * Producer that assigns the enabled field of its FlagState and returns the value it used;
 * ValueGetter reads that field back.
 */
package app.parking2;

import app.action3.Producer;
import parking.api.FlagState;
import kotlin.Unit;

public final class FlagSetter implements Producer {
    public final FlagState holder;
    public FlagSetter(FlagState holder) { this.holder = holder; }
    @Override public final Object invoke() {
        Unit value = Unit.INSTANCE;
        boolean state = (Boolean) (Object) value;
        holder.enabled = state;
        return value;
    }
}
