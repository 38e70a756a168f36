/*
 * Resumable state for PreferencesRepository.getString, with a step label, the last result, and
 * saved repository and key slots.
 */
package app.data2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF extends ContinuationImpl {
    public final PreferencesRepository repository;
    public PreferencesRepository savedRepository;
    public String savedKey;
    public int label;
    public Object result;

    public ContinuationF(PreferencesRepository preferencesRepository0, Continuation continuation0) {
        super(continuation0);
        this.repository = preferencesRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // Re-enters getString with a null argument and this object after setting the top bit of
        // label, so step 1 becomes 0x80000001; its return passes straight back.
        return this.repository.getString(null, this);
    }
}
