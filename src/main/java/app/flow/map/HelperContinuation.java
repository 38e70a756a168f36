/*
 * Continuation that lets StateCollector2.handleEvent suspend and resume. It stores the resumed
 * value in result, then calls handleEvent again with itself and a null event.
 */
package app.flow.map;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * cachedHelper and cachedPresenter are left for handleEvent to fill; nothing here writes them.
 */
public final class HelperContinuation extends ContinuationImpl {
    public StateCollector2 cachedHelper;
    public ControlViewModel cachedPresenter;
    public final StateCollector2 this$0;
    public Object result;
    public int flags;

    public HelperContinuation(StateCollector2 stateCollector2, Continuation continuation) {
        super(continuation);
        this.this$0 = stateCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.flags |= 0x80000000;
        return this.this$0.handleEvent(null, this);
    }
}
