/*
 * Continuation that keeps the resumed result and calls DispatchingCollector2.emit again, so a
 * suspended emit can carry on from its saved label.
 */
package app.screen;

import app.poi.DispatchingCollector2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State machine continuation for the collector's suspending emit call. */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector2 this$0;

    public EmitContinuation(DispatchingCollector2 this_, Continuation cont) {
        super(cont);
        this.this$0 = this_;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call. Kotlin suspend state
        // machines use this bit to tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
