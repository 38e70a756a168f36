/*
 * Continuation that lets ControlViewModel.pollVentilation suspend and resume. It records the
 * resumed value and calls pollVentilation again with itself and a null first argument.
 */
package app.flow.map;

import app.ventilation.VentilationStatus;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    /**
     * Nothing here writes item or owner; they are left for pollVentilation to fill.
     */
    public VentilationStatus item;
    public final ControlViewModel this$0;
    public ControlViewModel owner;
    public Object result;
    public int flags;

    public RefreshContinuation(ControlViewModel controlViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = controlViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.flags |= 0x80000000;
        return this.this$0.pollVentilation(null, this);
    }
}
