/*
 * Continuation that lets VentilationViewModel.updateStatus suspend and resume. It keeps the
 * resumed value in result and calls updateStatus again with itself and a null status.
 */
package app.flow.map;

import app.ventilation.VentilationStatus;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemContinuation extends ContinuationImpl {
    /**
     * Nothing here writes item or owner; they are left for updateStatus to fill.
     */
    public VentilationStatus item;
    public final VentilationViewModel this$0;
    public VentilationViewModel owner;
    public Object result;
    public int flags;

    public ItemContinuation(VentilationViewModel ventilationViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = ventilationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.flags |= 0x80000000;
        return this.this$0.updateStatus(null, this);
    }
}
