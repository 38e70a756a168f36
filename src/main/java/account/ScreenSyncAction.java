package account;

import Bu.D_2;
import Bu.G_2;
import account.profile.UserProfileState;
import app.privorio.detail.G1_2;
import kotlin.coroutines.Continuation;
import mu.a_2;
import mu.p_2;

/**
 * Coroutine body that, while showBottomSheet is set, starts RefreshStateCoroutine in the given
 * scope and then calls onComplete.
 */
public final class ScreenSyncAction extends eu.i_2 implements p_2 {
    public final G1_2 modifier;
    public final D_2 scope;
    public final UserProfileState config;
    public final a_2 onComplete;

    public ScreenSyncAction(UserProfileState userProfileState, Gu.c_2 scope, a_2 onComplete, G1_2 modifier, Continuation continuation) {
        super(2, continuation);
        this.config = userProfileState;
        this.scope = scope;
        this.onComplete = onComplete;
        this.modifier = modifier;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The captured scope and state are passed on unchanged; only the continuation is new.
        return new ScreenSyncAction(this.config, (Gu.c_2) this.scope, this.onComplete, this.modifier, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        du.a_2 coroutineSingletons = du.a_2.COROUTINE_SUSPENDED;
        oa.s_2.d(result);
        // When the flag is false the coroutine does nothing and onComplete is not called.
        if (this.config.showBottomSheet) {
            G_2.D(this.scope, null, null, new RefreshStateCoroutine(this.modifier, null), 3);
            // Called right after the launch rather than when the refresh finishes.
            this.onComplete.invoke();
        }
        return Xt.D_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScreenSyncAction) create((D_2) scope, (Continuation) continuation)).invokeSuspend(Xt.D_2.a);
    }
}
