/*
 * Keeps the key and label of a suspended QuadaRiaRepository.loadProfiles and resumes it through
 * loadProfiles with a null key and this object.
 */
package app.charging8;

import kotlin.coroutines.Continuation;

public final class LoadProfilesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int labelState;
	public String key;
	public final QuadaRiaRepository outer;

	public LoadProfilesContinuation(QuadaRiaRepository outer, Continuation continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit changes; the low label bits are kept.
		this.labelState |= Integer.MIN_VALUE;
		return this.outer.loadProfiles((String)null, this);
	}
}
