/*
 * Producer returning the model field of its ConfigHolder, which must also be a ModelHolder for the
 * cast to succeed.
 */
package app.parking2;

import app.action3.Producer;
import parking.api.ModelHolder;

public final class ModelGetter implements Producer {
    public final ConfigHolder holder;
    public ModelGetter(ConfigHolder holder) { this.holder = holder; }
    @Override public final Object invoke() {
        ModelHolder target = (ModelHolder) holder;
        return target.model;
    }
}
