/*
 * Continuation that stores the resumed value in result, keeps a state label and a saved
 * MessagesLoader in L$0, and on resumption calls MessagesLoader.fetchMessages again, passing
 * itself.
 */
package app.messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends ContinuationImpl {
    public MessagesLoader L$0;
    public Object result;
    public int label;
    public final MessagesLoader this$0;

    public StateMachineContinuation(MessagesLoader $tmp0, Continuation $completion) {
        super($completion);
        this.this$0 = $tmp0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchMessages(this);
    }
}
