/*
 * Resumable state for PreferencesRepository.getBoolean, with a step label, the last result and a
 * saved boolean.
 */
package app.data2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationD extends ContinuationImpl {
    public boolean savedValue;
    public int label;
    public final PreferencesRepository repository;
    public Object result;

    public ContinuationD(PreferencesRepository preferencesRepository0, Continuation continuation0) {
        super(continuation0);
        this.repository = preferencesRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // Re-enters getBoolean with false, null and this object after setting the top bit of
        // label, so step 1 becomes 0x80000001; its return passes straight back.
        return this.repository.getBoolean(false, null, this);
    }
}
