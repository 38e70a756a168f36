package app.ui4;

import app.account.GradientSpec;

import app.privorio.detail.G1_2;

import kotlin.coroutines.Continuation;

/**
 * Mirrors FirstFlagEffect, but it is gated on secondFlag and starts SecondLoadCoroutine.
 */
public final class SecondFlagEffect extends eu.i_2 implements mu.p_2 {
    public final /* synthetic */ Bu.D_2 $$this$LaunchedEffect;
    public final /* synthetic */ G1_2 $viewModel;
    public final /* synthetic */ mu.a_2 $callback;
    public final /* synthetic */ GradientSpec $state;

    public SecondFlagEffect(GradientSpec gradientSpec, Gu.c_2 scope, mu.a_2 function0, G1_2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.$state = gradientSpec;
        this.$$this$LaunchedEffect = scope;
        this.$callback = function0;
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance is built with the same captured values. Only the continuation changes.
        return new SecondFlagEffect(this.$state, (Gu.c_2) this.$$this$LaunchedEffect, this.$callback, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SecondFlagEffect) create((Bu.D_2) obj, (Continuation) obj2)).invokeSuspend(Xt.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This must run before any work so that a failed prior result is handled first.
        oa.s_2.d(obj);
        if (this.$state.secondFlag) {
            G1_2 viewModel = this.$viewModel;
            SecondLoadCoroutine loadCoroutine = new SecondLoadCoroutine(viewModel, null);
            // The launch does not wait, so the callback runs before the load completes. When
            // secondFlag is false, neither the load nor the callback runs.
            Bu.G_2.D(this.$$this$LaunchedEffect, null, null, loadCoroutine, 3);
            this.$callback.invoke();
        }
        return Xt.D_2.a;
    }
}
