/*
 * Keeps the resume value and step label for MeldeNorLoader.load while that call is suspended.
 */
package app.notification2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ItemContinuation extends ContinuationImpl {
    public Object value;
    public final MeldeNorLoader owner;
    public int label;

    public ItemContinuation(MeldeNorLoader meldeNorLoader, Continuation continuation) {
        super(continuation);
        this.owner = meldeNorLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the re-entered load call as a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
