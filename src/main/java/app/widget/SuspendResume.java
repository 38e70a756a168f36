/*
 * Resume frame for StatusWidgetContent.refresh. It stores the resumed value, sets the top bit of
 * resumeFlags, and calls refresh with this frame. It then returns COROUTINE_SUSPENDED whatever
 * refresh returns.
 */
package app.widget;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

// Continuation helper with suspend capability
public final class SuspendResume extends ContinuationImpl {
    public SuspendResume(StatusWidgetContent statusWidgetContent, Continuation continuation) {
        super(continuation);
        this.owner = statusWidgetContent;
    }
    public final StatusWidgetContent owner;
    public Object result;
    public int resumeFlags;
    /**
     * storeHolder is never set here.
     */
    public ViewModelStoreHolder storeHolder;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        this.owner.refresh(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
