/*
 * Resumes MainViewModel.resolveDeepLink: invokeSuspend records the incoming value and flags label.
 * It then re-enters the static resolveDeepLink with the owning view model, null and itself,
 * passing its return value straight back.
 */
package app.checkout2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetupContinuation extends ContinuationImpl {
    public MainViewModel L$0;
    public String L$1;
    public Object result;
    public int label;
    public final MainViewModel this$0;

    public SetupContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object resolveDeepLink;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        resolveDeepLink = MainViewModel.resolveDeepLink(this.this$0, null, this);
        return resolveDeepLink;
    }
}
