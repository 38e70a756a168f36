/*
 * Carries the state of UserRepository.save between suspensions: the PreferencesRepository entry,
 * the key and the value. Each resume stores the result, sets the sign bit of label and calls save
 * again with a null first argument and this object.
 */
package app.flow19;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data2.PreferencesRepository;

import kotlin.coroutines.Continuation;

public final class SaveContinuation extends ContinuationImpl
{
    public PreferencesRepository entry;
    public String key;
    public String value;
    public int label;
    public Object result;
    public final UserRepository owner;

    public SaveContinuation(UserRepository owner, Continuation continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result)
    {
        this.result = result;
        // Only the sign bit is added and the low bits stay, so label 1 becomes Integer.MIN_VALUE +
        // 1.
        label |= Integer.MIN_VALUE;
        return owner.save(null, this);
    }
}
