/*
 * Carries the result and label of a suspended MappingCollector.emit and resumes it by calling emit
 * with a null value and this object.
 */
package app.charging8;

import app.climate4.MappingCollector;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int labelState;
	public final MappingCollector collector;

	public FlowEmitContinuation2(MappingCollector collector, Continuation continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit changes, so label 1 becomes -2147483647.
		this.labelState |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}
}
