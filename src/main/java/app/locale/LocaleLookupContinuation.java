/*
 * Resume state for PreferredLanguageStore.saveLanguage: resuming records the result, sets the
 * label's sign bit and calls saveLanguage again, passing null and itself.
 */
package app.locale;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LocaleLookupContinuation extends ContinuationImpl {
    public int label;
    public final PreferredLanguageStore owner;
    public Object result;

    public LocaleLookupContinuation(PreferredLanguageStore _this,
            Continuation continuation) {
        super(continuation);
        this.owner = _this;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveLanguage(null, this);
    }
}
