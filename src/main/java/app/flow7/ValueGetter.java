/*
 * Producer that casts its source to ValueHolder and returns that holder's current value, so the
 * source must be a ValueHolder.
 */
package app.flow7;

import app.action3.Producer;
import app.state.ValueHolder;

public final class ValueGetter implements Producer {

    public final ValueSource source;

    public ValueGetter(ValueSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return ((ValueHolder) source).value;
    }
}
