/*
 * Continuation frame for StatusForwarder's suspending emitStatus. It keeps the step label and the
 * resumed result, and on resumption re-enters emitStatus with itself.
 */
package app.climate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ForwardContinuation extends ContinuationImpl
{
	public int    label;
	public Object result;
	public final StatusForwarder owner;

	public ForwardContinuation(StatusForwarder owner, Continuation continuation)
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
		Object object = null;
		return owner.emitStatus(object, this);
	}
}
