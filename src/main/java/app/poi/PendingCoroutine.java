/*
 * Continuation for PoiDetailViewModel.checkIsSupported. When resumed it records the value, sets
 * label's top bit and calls checkIsSupported(null, this) on the stored view model.
 */
package app.poi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PendingCoroutine extends ContinuationImpl {
    public int label;
    public final PoiDetailViewModel host;
    public Object result;

    public PendingCoroutine(PoiDetailViewModel poiDetailViewModel, Continuation continuation) {
        super(continuation);
        this.host = poiDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.checkIsSupported(null, this);
    }
}
