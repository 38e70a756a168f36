/*
 * Keeps the resume value and step label for TaskRepository.fetchToken while that call is
 * suspended.
 */
package app.notification2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SaveContinuation extends ContinuationImpl {
    public Object value;
    public final TaskRepository owner;
    public int label;

    public SaveContinuation(TaskRepository taskRepository, Continuation continuation) {
        super(continuation);
        this.owner = taskRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the re-entered fetchToken as a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchToken(this);
    }
}
