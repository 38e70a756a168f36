/*
 * Resume frame for KeyLookup.lookup. On resume it stores the value in result, sets the sign bit of
 * resumeFlags to mark resumption, and re-enters lookup with null and this frame.
 */
package app.lookup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class TextResume extends ContinuationImpl {
    public TextResume(KeyLookup keyLookup, Continuation continuation) {
        super(continuation);
        this.owner = keyLookup;
    }
    /**
     * text is not assigned in this class.
     */
    public String text;
    public final KeyLookup owner;
    public Object result;
    public int resumeFlags;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.lookup(null, this);
    }
}
