/*
 * A Producer holding a FormRequestBuilder and a ViewModelHost. Each invoke returns a new Flow2
 * around a RequestFlowCollector that is given this launcher, so both held objects can be reached
 * from it.
 */
package app.booking3;

import app.action3.Producer;
import app.collect.Flow2;
import kotlin.Unit;

public final class StateFlowLauncher implements Producer {
    public final FormRequestBuilder state;
    public final ViewModelHost validator;

    public StateFlowLauncher(FormRequestBuilder state, ViewModelHost validator) {
        this.state = state;
        this.validator = validator;
    }

    @Override
    public final Object invoke() {
        return new Flow2(new RequestFlowCollector(this, null), 3);
    }
}
