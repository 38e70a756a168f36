/*
 * Continuation frame for CarSessionRepository's suspending handle. Across suspensions it keeps
 * both ciphers, the alias and the step, and when resumed it re-enters handle with itself.
 */
package app.crypto.session;

import javax.crypto.Cipher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CipherStepContinuation extends ContinuationImpl
{
	public final CarSessionRepository owner;
	public Cipher    encryptCipher;
	public Cipher    decryptCipher;
	public int       label;
	public Object    result;
	public String    alias;
	public int       step;

	public CipherStepContinuation(CarSessionRepository owner, Continuation continuation)
	{
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		// The sign bit marks this call as a resumption; the lower bits still carry the step label.
		this.label |= Integer.MIN_VALUE;
		return owner.handle(null, this);
	}
}
