/*
 * Continuation object for SpinPreviewStateMachine.decrypt: when resumed, it records the result and
 * calls decrypt again with itself.
 */
package app.spin.ui;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kotlin.coroutines.Continuation;

public final class DecryptContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SpinPreviewStateMachine owner;
    public Cipher cipher;
    public Cipher otherCipher;
    public int savedInt;
    public Object result;
    public int label;

    public DecryptContinuation(SpinPreviewStateMachine spinPreviewStateMachine, Continuation continuation) {
        super(continuation);
        this.owner = spinPreviewStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit leaves the lower bits of label unchanged; for example a label
        // of 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.decrypt(this);
    }
}
