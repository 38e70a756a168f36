/*
 * Holds the timeout, owner, session, request and Timer2 response of a suspended
 * QuadaRiaRepository.saveAndSync, and resumes it through the static saveAndSync with the outer
 * repository, two null arguments and this object.
 */
package app.charging8;

import app.timer2.Timer2;
import kotlin.coroutines.Continuation;

public final class SaveAndSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int labelState;
	public long timeout;
	public QuadaRiaRepository owner;
	public Object session;
	public Object request;
	public Timer2 response;
	public final QuadaRiaRepository outer;

	public SaveAndSyncContinuation(QuadaRiaRepository outer, Continuation continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit changes; the low label bits are kept.
		this.labelState |= Integer.MIN_VALUE;
		return QuadaRiaRepository.saveAndSync(this.outer, null, null, this);
	}
}
