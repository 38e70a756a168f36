/*
 * Carries the state of UserRepository.load between suspensions, including a saved name. Each
 * resume stores the incoming result, sets the sign bit of label and calls load again with null and
 * this object.
 */
package app.flow19;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl
{
    public String name;
    public int label;
    public Object result;
    public final UserRepository owner;

    public LoadContinuation(UserRepository owner, Continuation continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result)
    {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
