/*
 * Frame for CommandRequestHandler.processCommand across suspension. It holds the resumed value and
 * the position at which to continue.
 */
package app.vehicle.status2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final CommandRequestHandler this$0;

    public StatusContinuationC(CommandRequestHandler commandRequestHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = commandRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the top bit set, processCommand recognises a resume of this frame and continues
        // from label. null replaces the command argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processCommand(null, this);
    }
}
