/*
 * Reads the holder's current string on each call and wraps it as a Vin.
 */
package app.account2;

import app.action3.Producer;
import app.vehicle.delivery.Vin;
import app.vehicle7.NamedHolder;

public final class HolderReadAction implements Producer {
    public final NamedHolder holder;

    public HolderReadAction(NamedHolder namedHolder) {
        this.holder = namedHolder;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        String str = this.holder.value;
        // An unset holder (null) yields null instead of a Vin.
        if (str != null) {
            return new Vin(str);
        }
        return null;
    }
}
