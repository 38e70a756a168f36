/*
 * Keeps the paused state of FormRequestBuilder.buildRequest: a saved builder and text, the value
 * it is resumed with and a label. invokeSuspend stores the value, sets the label's sign bit to
 * mark a resumption and re-enters buildRequest with a null text and itself.
 */
package app.booking3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateLauncherContinuation extends ContinuationImpl {
    public FormRequestBuilder savedBuilder;
    public String savedText;
    public Object result;
    public int label;
    public final FormRequestBuilder builder;

    public StateLauncherContinuation(FormRequestBuilder formRequestBuilder, Continuation continuation) {
        super(continuation);
        this.builder = formRequestBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.builder.buildRequest((String) null, this);
    }
}
