/*
 * Holds the suspended state of CountryMatchCheck.isCountrySupported. On resume the incoming value
 * goes into value, not into result, which is typed SuccessResult. label's sign bit is then set,
 * and isCountrySupported is called again with null and this.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow3.SuccessResult;
import kotlin.coroutines.Continuation;

public final class VehicleContinuation extends ContinuationImpl {
    public CountryMatchCheck check;
    public String countryCode;
    public SuccessResult result;
    public Object value;
    public int label;
    public final CountryMatchCheck owner;

    public VehicleContinuation(CountryMatchCheck countryMatchCheck, Continuation continuation) {
        super(continuation);
        this.owner = countryMatchCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isCountrySupported(null, this);
    }
}
