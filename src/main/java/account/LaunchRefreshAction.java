package account;

import Bu.D_2;
import Bu.G_2;
import account.profile.DialogShower;
import account.profile.LoaderViewModel;
import androidx.lifecycle.d0_2;
import kotlin.coroutines.Continuation;
import mu.p_2;

/**
 * Coroutine body that starts the dialog-showing job in the loader's own view-model scope and
 * returns at once.
 */
public final class LaunchRefreshAction extends eu.i_2 implements p_2 {
    public final LoaderViewModel loader;

    public LaunchRefreshAction(LoaderViewModel loaderViewModel, Continuation continuation) {
        super(2, continuation);
        this.loader = loaderViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchRefreshAction(this.loader, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        du.a_2 coroutineSingletons = du.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any work is done.
        oa.s_2.d(result);
        LoaderViewModel loaderViewModel = this.loader;
        loaderViewModel.getClass();
        // Launched as a child of the view-model scope, so it is cancelled together with the loader
        // rather than with this coroutine.
        G_2.D(d0_2.l(loaderViewModel), null, null, new DialogShower(loaderViewModel, null), 3);
        return Xt.D_2.a;
    }

    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create, so concurrent invocations share no
        // state.
        return ((LaunchRefreshAction) create((D_2) scope, (Continuation) continuation)).invokeSuspend(Xt.D_2.a);
    }
}
