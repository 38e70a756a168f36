/*
 * Continuation for a suspended Stage.next: each resumption stores the incoming value in result and
 * re-enters next on the captured stage, passing this object as the continuation.
 */
package app.battery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import pipeline.Stage;

public final class SuspendNextContinuation extends ContinuationImpl {
    public final Stage stage;
    public Object result;
    public int label;
    public Stage currentStage;

    public SuspendNextContinuation(Stage stage, Continuation continuation) {
        super(continuation);
        this.stage = stage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks this call as a resumption.
        label |= Integer.MIN_VALUE;
        return stage.next(this);
    }
}
