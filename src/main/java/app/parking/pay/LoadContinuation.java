/*
 * Suspended state for ActionCommandHandler.handleAction. On resume it records the result, flags
 * the resumption and calls handleAction again with itself in place of the original argument.
 */
package app.parking.pay;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    /**
     * Not assigned anywhere in this class, so it stays null unless set from outside.
     */
    public ActionCommandHandler owner;
    public final ActionCommandHandler owner2;

    public Object result;
    public int resultFlags;

    public LoadContinuation(ActionCommandHandler actionCommandHandler, Continuation continuation) {
        super(continuation);
        this.owner2 = actionCommandHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the suspended call as being resumed
        this.resultFlags |= 0x80000000;
        // The null first argument means the resumed call relies on this object's fields rather
        // than on a fresh input.
        return owner2.handleAction(null, this);
    }
}
