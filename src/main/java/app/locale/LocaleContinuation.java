/*
 * Resume state for LanguageSwitcher.switchLanguage, keeping the locale and switcher across a
 * suspension; resuming records the result, sets the label's sign bit and calls switchLanguage
 * again with itself.
 */
package app.locale;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LocaleContinuation extends ContinuationImpl {
    public int label;
    public final LanguageSwitcher owner;
    public String locale;
    public LanguageSwitcher switcher;
    public Object result;

    public LocaleContinuation(LanguageSwitcher _this,
            Continuation continuation) {
        super(continuation);
        this.owner = _this;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.switchLanguage(this);
    }
}
