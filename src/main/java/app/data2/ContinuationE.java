/*
 * Resumable state for PreferencesRepository.getLong, with only a step label and the last result.
 */
package app.data2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationE extends ContinuationImpl {
    public int label;
    public final PreferencesRepository repository;
    public Object result;

    public ContinuationE(PreferencesRepository preferencesRepository0, Continuation continuation0) {
        super(continuation0);
        this.repository = preferencesRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // Re-enters getLong with a null argument and this object after setting the top bit of
        // label, so step 1 becomes 0x80000001; its return passes straight back.
        return this.repository.getLong(null, this);
    }
}
