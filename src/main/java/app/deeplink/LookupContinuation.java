/*
 * Resume state for DeepLinkHandler.handleLink: on resume it records the result, marks the label
 * and calls handleLink again with itself.
 */
package app.deeplink;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LookupContinuation extends ContinuationImpl {
    public int label;
    public final DeepLinkHandler owner;
    public Object result;

    public LookupContinuation(DeepLinkHandler _this,
            Continuation continuation) {
        super(continuation);
        this.owner = _this;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so handleLink keeps using this continuation and its label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleLink(null, this);
    }
}
