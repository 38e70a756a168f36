/*
 * The suspension frame for DeviceSecurityViewModel.checkPositiveStatus. It stores the resumed
 * value, sets the label's sign bit and re-enters the method with itself.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationForLoad3 extends ContinuationImpl {
    public final DeviceSecurityViewModel owner;
    public Object value;
    public DeviceSecurityViewModel viewModel;
    public int label;

    public ContinuationForLoad3(DeviceSecurityViewModel deviceSecurityViewModel, Continuation continuation) {
        super(continuation);
        this.owner = deviceSecurityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only bit 31 is added, so label 2 becomes -2147483646 and the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkPositiveStatus(this);
    }
}
