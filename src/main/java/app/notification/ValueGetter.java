/*
 * Producer that returns the listener field of its source, read through the ListenerHolder it is
 * cast to.
 */
package app.notification;

import app.action3.Producer;
import app.di22.ListenerHolder;

public final class ValueGetter implements Producer {
    public final CustomDriveAvailability source;

    public ValueGetter(CustomDriveAvailability source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return ((ListenerHolder) this.source).listener;
    }
}
