/*
 * Continuation object for SpinPreviewStateMachine.encrypt: when resumed, it records the result and
 * calls encrypt again with itself.
 */
package app.spin.ui;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kotlin.coroutines.Continuation;

public final class EncryptContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String lastText;
    public final SpinPreviewStateMachine owner;
    public Cipher cipher;
    public Cipher otherCipher;
    public int savedInt;
    public Object result;
    public int label;

    public EncryptContinuation(SpinPreviewStateMachine spinPreviewStateMachine, Continuation continuation) {
        super(continuation);
        this.owner = spinPreviewStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument. Setting the sign bit of label leaves its
        // lower bits unchanged, so for example 2 becomes Integer.MIN_VALUE + 2.
        return this.owner.encrypt(null, this);
    }
}
