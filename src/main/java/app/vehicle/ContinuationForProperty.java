/*
 * The suspension frame for the static DeviceSecurityViewModel.checkPlayProtection. It keeps the
 * view model, a ViewMode, the resumed value and a label, and re-enters with the view model, null
 * and this frame.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.settings8.ViewMode;

import kotlin.coroutines.Continuation;

public final class ContinuationForProperty extends ContinuationImpl {
    public final DeviceSecurityViewModel viewModel;
    public ViewMode property;
    public Object value;
    public int label;

    public ContinuationForProperty(DeviceSecurityViewModel deviceSecurityViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = deviceSecurityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit keeps the lower bits, so label 1 becomes -2147483647; ORing again
        // changes nothing.
        this.label |= Integer.MIN_VALUE;
        return DeviceSecurityViewModel.checkPlayProtection(this.viewModel, null, this);
    }
}
