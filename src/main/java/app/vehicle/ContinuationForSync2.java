/*
 * The suspension frame for the static DeviceSecurityViewModel.reduceState. It keeps three untyped
 * slots, the resumed value and a label, and re-enters with the view model, null and this frame.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationForSync2 extends ContinuationImpl {
    public final DeviceSecurityViewModel viewModel;
    public Object first;
    public Object result;
    public Object second;
    public Object value;
    public int label;

    public ContinuationForSync2(DeviceSecurityViewModel deviceSecurityViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = deviceSecurityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the sign bit is added, so label 0 becomes -2147483648; repeating the OR changes
        // nothing.
        this.label |= Integer.MIN_VALUE;
        return DeviceSecurityViewModel.reduceState(this.viewModel, null, this);
    }
}
