/*
 * The suspension frame for DeviceSecurityViewModel.showPlayProtectionDialog. It saves the resumed
 * value and label, then calls that method again with this frame alone.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationForLoad2 extends ContinuationImpl {
    public final DeviceSecurityViewModel owner;
    public Object value;
    public DeviceSecurityViewModel viewModel;
    public int label;

    public ContinuationForLoad2(DeviceSecurityViewModel deviceSecurityViewModel, Continuation continuation) {
        super(continuation);
        this.owner = deviceSecurityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR with Integer.MIN_VALUE turns label 0 into -2147483648, and a repeat leaves it
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.showPlayProtectionDialog(this);
    }
}
