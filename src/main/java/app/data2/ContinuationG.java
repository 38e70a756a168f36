/*
 * Resumable state for PreferencesRepository.getStringSet; besides the label and last result, it
 * keeps two collection slots, an iterator, and a saved repository and key.
 */
package app.data2;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationG extends ContinuationImpl {
    public Collection $mutableStrings;
    public Collection collection;
    public int label;
    public final PreferencesRepository repository;
    public Object result;
    public Iterator values;
    public PreferencesRepository savedRepository;
    public String savedKey;

    public ContinuationG(PreferencesRepository preferencesRepository0, Continuation continuation0) {
        super(continuation0);
        this.repository = preferencesRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        // Re-enters getStringSet with a null argument and this object after setting the top bit of
        // label, which keeps the lower step bits, so step 2 becomes 0x80000002; its return passes
        // straight back.
        return this.repository.getStringSet(null, this);
    }
}
