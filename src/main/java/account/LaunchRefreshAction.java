/*
 * A suspend lambda that, when run, starts a DialogShower coroutine in the viewModelScope of the
 * captured LoaderViewModel and then finishes with Unit. invoke makes a fresh copy through create,
 * so each call gets its own continuation, and then runs invokeSuspend on that copy.
 */
package account;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import account.profile.DialogShower;
import account.profile.LoaderViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LaunchRefreshAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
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
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LoaderViewModel loaderViewModel = this.loader;
        // getClass throws NullPointerException here if loader is null, before anything is
        // launched.
        loaderViewModel.getClass();
        // launch does not wait, so the dialog coroutine runs later. It is tied to the view model's
        // scope and is cancelled with it when that view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(loaderViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DialogShower(loaderViewModel, null));
        return kotlin.Unit.INSTANCE;
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchRefreshAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
