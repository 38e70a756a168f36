/*
 * Saved frame for ObstacleArea.run. It keeps the previous area and an Iterator across suspensions
 * so the loop state survives, plus the last resumed value and a label.
 */
package app.flows;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public ObstacleArea previous;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ObstacleArea owner;

    public IteratorContinuation(ObstacleArea obstacleArea, Continuation continuation) {
        super(continuation);
        this.owner = obstacleArea;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then calls run again with this
        // object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
