/*
 * Coroutine body that copies a boolean into Compose state and fires a collapse callback when a
 * pending collapse meets a disabled flag. The coroutine machinery calls invoke with a scope and a
 * continuation. invoke builds a fresh copy through create and runs invokeSuspend, which finishes
 * in one pass without suspending. Both MutableState objects are shared with the code that built
 * this lambda, so writes made here show up there.
 */
package app.flow9;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

public final class CollapseStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final MutableState<Boolean> $enabledState$delegate;
    public final Function0 $onCollapsed;
    public final MutableState<Boolean> $pendingState$delegate;

    public CollapseStateSetter(boolean enabled, Function0 onCollapsed, MutableState<Boolean> enabledState, MutableState<Boolean> pendingState, Continuation continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$onCollapsed = onCollapsed;
        this.$enabledState$delegate = enabledState;
        this.$pendingState$delegate = pendingState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every launch gets its own instance carrying the same captured flag, callback and states,
        // bound to the new continuation.
        return new CollapseStateSetter(this.$enabled, this.$onCollapsed, this.$enabledState$delegate, this.$pendingState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollapseStateSetter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result; otherwise that value plays no
        // further part.
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.$enabled;
        // Written on every run before the pending check, so the state follows enabled even when no
        // collapse fires.
        this.$enabledState$delegate.setValue(Boolean.valueOf(enabled));
        // A pending collapse fires once the enabled flag has turned off.
        if (this.$pendingState$delegate.getValue() && !enabled) {
            // Cleared before the callback runs, so the callback already sees pending as false.
            // Example: pending true and enabled false give one onCollapsed call and leave pending
            // false; a second run with the same inputs calls nothing.
            this.$pendingState$delegate.setValue(Boolean.FALSE);
            this.$onCollapsed.invoke();
        }
        return Unit.INSTANCE;
    }
}
