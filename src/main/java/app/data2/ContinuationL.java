/*
 * Resumable state for PreferencesRepository.setString, with a step label, the last result, and
 * saved repository and key slots.
 */
package app.data2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationL extends ContinuationImpl {
    public final PreferencesRepository repository;
    public PreferencesRepository savedRepository;
    public String savedKey;
    public int label;
    public Object result;

    public ContinuationL(PreferencesRepository preferencesRepository0, Continuation continuation0) {
        super(continuation0);
        this.repository = preferencesRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // Re-enters setString with null arguments and this object after setting the top bit of
        // label, so step 1 becomes 0x80000001; whatever it returns passes straight back.
        return this.repository.setString(null, null, this);
    }
}
