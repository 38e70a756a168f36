/*
 * Continuation frame for FlowCollectorAdapter's suspending emit. It keeps the step label and
 * result, and on resumption re-enters emit with Unit and itself.
 */
package app.data.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl
{
	public int    label;
	public Object result;
	public final FlowCollectorAdapter owner;

	public LoadContinuation(FlowCollectorAdapter owner, Continuation continuation)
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
		return owner.emit(kotlin.Unit.INSTANCE, this);
	}
}
