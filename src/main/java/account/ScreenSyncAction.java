package account;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import account.profile.UserProfileState;
import androidx.compose.material3.SheetState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenSyncAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState modifier;
    public final CoroutineScope scope;
    public final UserProfileState config;
    public final Function0 onComplete;

    public ScreenSyncAction(UserProfileState userProfileState, kotlinx.coroutines.CoroutineScope scope, Function0 onComplete, SheetState modifier, Continuation continuation) {
        super(2, continuation);
        this.config = userProfileState;
        this.scope = scope;
        this.onComplete = onComplete;
        // A suspend lambda that acts only when config.getShowBottomSheet() is true. In that case
        // it launches a RefreshStateCoroutine on the stored SheetState and then runs onComplete.
        // It does not suspend itself and finishes with Unit.
        this.modifier = modifier;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value handed to create is dropped. The copy keeps the captured scope, so the sheet
        // coroutine runs there and not in the scope given to invoke.
        return new ScreenSyncAction(this.config, (kotlinx.coroutines.CoroutineScope) this.scope, this.onComplete, this.modifier, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // When this is false, nothing is launched and onComplete is not called.
        if (this.config.getShowBottomSheet()) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshStateCoroutine(this.modifier, null));
            // onComplete runs as soon as launch returns, without waiting for RefreshStateCoroutine
            // to finish, so the sheet work may still be in progress.
            this.onComplete.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScreenSyncAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
