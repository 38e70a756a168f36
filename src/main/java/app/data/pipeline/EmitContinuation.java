/*
 * Continuation frame for CollectorWrapper's suspending emit. It keeps the step label and the
 * resumed result, and on resumption re-enters emit with itself and a null value.
 */
package app.data.pipeline;

import app.flow.transform.CollectorWrapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final  class EmitContinuation extends ContinuationImpl
{
	public int  label;
	public Object result;

	public final CollectorWrapper owner;

	public EmitContinuation(CollectorWrapper input, Continuation continuation)
	{
		super(continuation);
		this.owner = input;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		// The sign bit marks this call as a resumption; the lower bits still carry the step.
		this.label |= Integer.MIN_VALUE;
		Object any = null;
		return owner.emit(any, this);
	}
}
