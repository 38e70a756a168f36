/*
 * Continuation frame for CarSessionStore's suspending handle. It keeps both ciphers, the key list
 * and the IV across suspensions, and when resumed it re-enters handle with itself.
 */
package app.crypto.session;

import java.util.List;

import javax.crypto.Cipher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class KeyDerivationContinuation extends ContinuationImpl
{
	public int  step;
	public Object result;
	public final CarSessionStore owner;
	public Cipher decryptCipher;
	public Cipher encryptCipher;
	public List   keys;
	public byte[] iv;
	public int resumeState;

	public KeyDerivationContinuation(CarSessionStore owner, Continuation continuation)
	{
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		// resumeState, not step, carries the label here; its sign bit marks a resumption.
		this.resumeState |= Integer.MIN_VALUE;
		return owner.handle(null, this);
	}
}
