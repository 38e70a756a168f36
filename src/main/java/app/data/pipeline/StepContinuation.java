/*
 * Continuation frame for UserRepository's suspending updatePreferredContactChannel. Across
 * suspensions it keeps the contact channel cursor and a repository reference, and on resumption
 * re-enters that method with itself.
 */
package app.data.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import account.ContactChannel;

public final class StepContinuation extends ContinuationImpl
{
	public final UserRepository owner;
	public ContactChannel cursor;
	public int    label;
	public Object result;
	public UserRepository step;

	public StepContinuation(UserRepository owner, Continuation continuation)
	{
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		// The sign bit marks this call as a resumption; the lower bits still carry the step.
		this.label |= Integer.MIN_VALUE;
		Object any = null;
		return owner.updatePreferredContactChannel(any, this);
	}
}
