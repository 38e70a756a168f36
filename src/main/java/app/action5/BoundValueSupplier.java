/*
 * Producer that returns the holder's current value field on each call, reading it again every
 * time.
 */
package app.action5;

import app.action3.Producer;
import app.bound.BoundHolder;

public final class BoundValueSupplier implements Producer {

    public final BoundHolder holder;

    public BoundValueSupplier(BoundHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return this.holder.value;
    }
}
