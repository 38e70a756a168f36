/*
 * Holds the locals of FlowDispatcher.emit across a suspension, including an iterator, several
 * collections, a candidate QuadaRiaEntity, a ChargingProfiles item and a sorted list, and resumes
 * emit with a null value and this object.
 */
package app.charging8;

import app.charging5.FlowDispatcher;
import app.charging9.ChargingProfiles;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int labelState;
	public FlowDispatcher collector;
	public kotlinx.coroutines.flow.FlowCollector entry;
	public Collection pending;
	public Iterator iterator;
	public Collection batch;
	public QuadaRiaEntity candidate;
	public ChargingProfiles item;
	public List sorted;
	public final FlowDispatcher outer;

	public FlowEmitContinuation(FlowDispatcher outer, Continuation continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit and keeps the low bits, so label 2 becomes -2147483646.
		this.labelState |= Integer.MIN_VALUE;
		return this.outer.emit(null, this);
	}
}
